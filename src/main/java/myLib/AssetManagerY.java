/*
 * Loads images from the app's assets, scales them to the screen by SizeY's factor, and caches each
 * result under its path through a soft reference, so the runtime can reclaim it under memory
 * pressure. fGetBitmap is the entry point: it returns the cached bitmap if it is still held, and
 * otherwise decodes, scales and caches it again. The constructor reads the asset manager from
 * GameActivityY.SELF, so that activity must exist before an instance is created.
 */
package myLib;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;

import com.YovoGames.paintingdragons.GameActivityY;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class AssetManagerY {

	public static final String MENU_BACK = "menu_back.jpeg";
	public static final String MENU_BUT_PLAY = "menu_but_play.png";
	public static final String MENU_BUT_RATE = "menu_but_rate.png";
	public static final String MENU_BUT_SITE = "menu_but_site.png";

	public static final String PACKAGE_NAME = "com.YovoGames.drawing";

	/**
	 * Keyed by asset path only, so a later request for the same path returns the cached bitmap
	 * whatever mutability flag it passes.
	 */
	private HashMap<String, SoftReference<Bitmap>> mHashMapSoftRef;

	private AssetManager mAssetManager;

	public AssetManagerY() {
		mHashMapSoftRef = new HashMap<String, SoftReference<Bitmap>>();
		mAssetManager = GameActivityY.SELF.getAssets();
	}

	private Bitmap fAddBitmapAndGet(String _path, Config _config, boolean _ImmutableIsFalse) {
		Bitmap _bitmap = fGetScaledBitmap(_path, _config, _ImmutableIsFalse);
		mHashMapSoftRef.put(_path, new SoftReference<Bitmap>(_bitmap));
		return _bitmap;
	}

	private Bitmap fAddBitmapAndGet(String path, boolean _ImmutableIsFalse) {
		return fAddBitmapAndGet(path, Config.ARGB_8888, _ImmutableIsFalse);
	}

	public static String fGetNumPng(int _namber) {
		return _namber + ".png";
	}

	/**
	 * Drops the cache entries only and leaves the bitmaps themselves to the garbage collector.
	 */
	public void fClean() {
		mHashMapSoftRef.clear();
	}

	public AssetManager fGetAssetManager() {
		return mAssetManager;
	}

	public Bitmap fGetBitmap(String _path, boolean _ImmutableIsFalse) {
		Bitmap _bitmap = null;
		if (!mHashMapSoftRef.containsKey(_path))
			_bitmap = fAddBitmapAndGet(_path, Config.ARGB_8888, _ImmutableIsFalse);
		else {
			// A present key can still yield null once the runtime has cleared the soft reference,
			// and then the bitmap is reloaded.
			_bitmap = mHashMapSoftRef.get(_path).get();
			if (_bitmap == null)
				_bitmap = fAddBitmapAndGet(_path, Config.ARGB_8888, _ImmutableIsFalse);
		}
		return _bitmap;
	}

	public String[] fGetList(String path) {
		String[] _list = null;
		try {
			_list = mAssetManager.list(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Returns null when listing fails.
		return _list;
	}

	public Bitmap fGetScaledBitmap(String _path, Config _confige, boolean _ImmutableIsFalse) {

		BitmapFactory.Options _options = new BitmapFactory.Options();
		_options.inSampleSize = 1;
		_options.inMutable = _ImmutableIsFalse;
		Bitmap _bitBitmap = null;
		try {
			InputStream _stream = mAssetManager.open(_path);
			_bitBitmap = BitmapFactory.decodeStream(_stream, null, _options);
			_stream.close();
		} catch (IOException e) {
		}

		// Decoded at full resolution, then resized so each side is multiplied by SizeY.indexScale:
		// a 200-pixel-wide image on a 1920-high display (scale 1.5) becomes 300 wide.
		_bitBitmap = Bitmap.createScaledBitmap(_bitBitmap, SizeY.fGetCurrentSize(_bitBitmap.getWidth()),
				SizeY.fGetCurrentSize(_bitBitmap.getHeight()), true);

		return _bitBitmap;
	}

}

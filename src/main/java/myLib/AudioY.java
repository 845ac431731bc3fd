/*
 * Holds the game's sounds in static fields: two looping media players, one for background music at
 * 30% volume and one for a drawing sound, and a sound pool of short effects. fInit must run once
 * before any effect is played, because it creates the pool and fills mTracks with the loaded sound
 * IDs. fPlayEffect then maps an AU_ index to its ID and plays it unless sound is switched off.
 */
package myLib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import com.YovoGames.paintingdragons.R;

@SuppressLint("NewApi")
public class AudioY {

	/**
	 * Indices into mTracks, which must stay below its length of 10.
	 */
	public static int
		AU_BUT = 0,
		AU_DELETE = 1,
		AU_UP_BUTTONS = 2,
		AU_PAT_0 = 3,
		AU_PAT_1 = 4,
		AU_PAT_2 = 5,
		AU_BUM_0 = 6,
		AU_CAMERA = 7,
		AU_SLIDE = 8;

	public static MediaPlayer mMediaPlayer;
	public static MediaPlayer mMediaDrawing;
	public static SoundPool mSoundPool;
	public static int[] mTracks;

	public static boolean mSoundIsTurnedOn = true;

	public static MediaPlayer[] mMediaFuses = new MediaPlayer[20];

	@SuppressLint("NewApi")
	public static void fInit(Activity _act) {
		mMediaPlayer = MediaPlayer.create(_act, R.raw.back_mus);
		mMediaPlayer.setVolume(0.3f, 0.3f);
		mMediaPlayer.setLooping(true);

		mMediaDrawing = MediaPlayer.create(_act, R.raw.eraser_bar);
		mMediaDrawing.setVolume(1, 1);
		mMediaDrawing.setLooping(true);

		// The builder API exists from API level 21, and older devices use the older constructor
		// with the same 15-stream limit.
		if (Build.VERSION.SDK_INT >= 21) {
			AudioAttributes audioAttributes = new AudioAttributes.Builder()
					.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_GAME).build();
			mSoundPool = new SoundPool.Builder().setMaxStreams(15).setAudioAttributes(audioAttributes).build();
		} else {
			mSoundPool = new SoundPool(15, AudioManager.STREAM_MUSIC, 100);
		}

		// AUDIO for ALL
		mTracks = new int[10];
		mTracks[AU_BUT] = mSoundPool.load(_act, R.raw.but_click, 1);
		mTracks[AU_DELETE] = mSoundPool.load(_act, R.raw.delete, 1);
		mTracks[AU_UP_BUTTONS] = mSoundPool.load(_act, R.raw.up_buttons, 1);
		mTracks[AU_PAT_0] = mSoundPool.load(_act, R.raw.pat0, 1);
		mTracks[AU_PAT_1] = mSoundPool.load(_act, R.raw.pat1, 1);
		mTracks[AU_PAT_2] = mSoundPool.load(_act, R.raw.pat2, 1);
		mTracks[AU_BUM_0] = mSoundPool.load(_act, R.raw.bum0, 1);
		mTracks[AU_CAMERA] = mSoundPool.load(_act, R.raw.camera, 1);
		mTracks[AU_SLIDE] = mSoundPool.load(_act, R.raw.btn_slide, 1);

	}


	public static int fPlayEffect(int index) {
		return fPlayEffect(index, false);
	}

	public static int fPlayEffect(int index, boolean loop) {
		float _leftVolume = 1f, _rightVolume = 1f;
		// Effects from AU_PAT_0 upward play at half volume, except AU_BUM_0, which stays at full.
		// So AU_PAT_0 to AU_PAT_2, AU_CAMERA and AU_SLIDE are halved.
		if (index >= AU_PAT_0) {
			if (index != AU_BUM_0) {
				_leftVolume = .5f;
				_rightVolume = .5f;
			}
		}
		// Returns 0 instead of a stream ID when muted. A loop count of -1 repeats the effect until
		// it is stopped.
		if (!mSoundIsTurnedOn)
			return 0;
		else
			return mSoundPool.play(mTracks[index], _leftVolume, _rightVolume, 0, loop ? -1 : 0, 1f);
	}

	public static void fStopEffect(int streamId) {
			mSoundPool.stop(streamId);
		}

}

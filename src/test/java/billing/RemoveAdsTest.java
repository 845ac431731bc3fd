package billing;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.YovoGames.paintingdragons.AppTestBase;
import com.YovoGames.paintingdragons.GameActivityY;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import myLib.SizeY;
import scenes.SceneManagerY;
import set.AdsTest;

/**
 * Remove-ads once it is paid: the billing stand-in is set to paid before the app starts, so the
 * check at the end of the splash finds it.
 */
public class RemoveAdsTest extends AppTestBase {

	@Before
	@Override
	public void fStartApp() {
		BillingY.sOwned = true;
		super.fStartApp();
	}

	@After
	public void fResetBilling() {
		BillingY.sOwned = false;
	}

	@Test
	public void fPaidStopsTheAdsAndTheBottomPartsSitAtTheScreenBottom() throws Exception {
		assertEquals(0, GameActivityY.fGetViewHeight());
		for (AdView banner : AdsTest.fBanners())
			assertEquals(View.GONE, banner.getVisibility());
		AdsTest.InterWatchY watch = AdsTest.fWatchInter();

		fTap(SizeY.fGetPositionX(0.5f), SizeY.fGetPositionY(0.87f));
		fStep(16);
		assertEquals(SceneManagerY.Scenes.GALLERY, fScene());
		// The gallery's bottom strip fills the screen's bottom, where the banner was.
		Bitmap strip = BitmapFactory.decodeStream(mActivity.getAssets().open("gfx/admob_front.png"));
		assertEquals(strip.getPixel(5, strip.getHeight() - 5), fScreen().getPixel(5, SizeY.DISPLAY_HEIGHT - 5));

		fTap(SizeY.fGetPositionX(0.14f), SizeY.fGetPositionY(0.045f));
		assertEquals(SceneManagerY.Scenes.MENU, fScene());
		assertEquals(0, watch.mOpens);
	}
}

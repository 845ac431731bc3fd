/*
 * Checks the gallery and its viewer against JPEG files that each test writes into MY_IMAGES on
 * external storage, driving the app only by taps at fixed screen points. Results are read back
 * from screen pixels, the scene key and the viewer's PATH. Helpers write numbered pictures in
 * distinct colours, and each tap is followed by one stepped frame so a posted scene change is
 * built. Other helpers probe the screen for the page panel and its arrows. The tests cover paging
 * in tens, a file that fails to decode, reaching the gallery from the draw scene's top bar, and
 * the viewer's share and delete.
 */
package braneRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import com.YovoGames.paintingdragons.AppTestBase;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

import galsaDex.SceneImageInGalleryY;
import scenes.SceneManagerY;
import set.YSDK;

/**
 * The gallery and the viewer, on JPEG files written into MY_IMAGES.
 */
public class SceneGalleryYTest extends AppTestBase {

	// Menu and top bar gallery buttons; tiles in two columns, rows every 384 px; the page panel
	// with its arrows; the back, delete and share buttons of the viewer.
	private static final int MENU_GALLERY_X = 360, MENU_GALLERY_Y = 1112, DONE_X = 626, DONE_Y = 58;
	private static final int LEFT = 180, RIGHT = 540, ROW0 = 384, ROW1 = 768;
	private static final int PREV_X = 270, NEXT_X = 450, ARROW_Y = 1116, PANEL_X = 330, PANEL_Y = 1090;
	private static final int BACK_X = 100, DELETE_X = 360, SHARE_X = 619, VIEWER_TOP_Y = 64;

	private final File mDir = new File(Environment.getExternalStorageDirectory(), "MY_IMAGES");

	/** The picture n in its own colour. */
	private static int fColour(int n) {
		// Red stays 250 while green falls and blue rises by 10 per number, so picture 10 is (250,
		// 150, 100) and each n up to 25 gets its own colour.
		return Color.rgb(250, 250 - n * 10, n * 10);
	}

	private void fSave(String name, int colour) throws Exception {
		mDir.mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(colour);
		try (FileOutputStream out = new FileOutputStream(new File(mDir, name))) {
			// JPEG at quality 95 loses some colour, which is why the viewer's colour check allows
			// 8 per channel.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
	}

	private void fSave(int count) throws Exception {
		for (int n = 0; n < count; n++)
			fSave(n + ".jpg", fColour(n));
	}

	private void fTapAndBuild(int x, int y) {
		fTap(x, y);
		fStep(16);
	}

	private boolean fArrowShown(int x) {
		return Color.blue(fScreen().getPixel(x, ARROW_Y - 31)) == 255;
	}

	private boolean fPanelShown() {
		int colour = fScreen().getPixel(PANEL_X, PANEL_Y);
		return Color.green(colour) < 64 && Color.blue(colour) > 160;
	}

	private void fOpenAndCheck(int x, int y, String name) {
		fTapAndBuild(x, y);
		assertEquals(SceneManagerY.Scenes.IMAGE_IN_GALLERY, fScene());
		// The viewer's target is read from the static PATH, so the check compares absolute paths.
		assertEquals(new File(mDir, name).getAbsolutePath(), SceneImageInGalleryY.PATH);
	}

	@Test
	public void fPagesOfTenInNumberOrderWithArrowsWhereThereIsAPage() throws Exception {
		// 23 numbered pictures give three pages: 0-9, 10-19 and 20-22, with 22.jpg as the third
		// tile on the last page, left column of the second row. x.jpg has no number, and the empty
		// tile after 22.jpg below shows it adds none.
		fSave(23);
		fSave("x.jpg", Color.BLACK);
		fTapAndBuild(MENU_GALLERY_X, MENU_GALLERY_Y);
		assertEquals(SceneManagerY.Scenes.GALLERY, fScene());
		assertTrue(fPanelShown());
		assertFalse(fArrowShown(PREV_X));
		assertTrue(fArrowShown(NEXT_X));

		fTapAndBuild(NEXT_X, ARROW_Y);
		assertTrue(fArrowShown(PREV_X));
		fTapAndBuild(NEXT_X, ARROW_Y);
		assertFalse(fArrowShown(NEXT_X));
		fOpenAndCheck(LEFT, ROW1, "22.jpg");
		// Back from the viewer returns to the last page, where nothing is beside 22.jpg.
		fTapAndBuild(BACK_X, VIEWER_TOP_Y);
		assertEquals(SceneManagerY.Scenes.GALLERY, fScene());
		fTapAndBuild(RIGHT, ROW1);
		assertEquals(SceneManagerY.Scenes.GALLERY, fScene());

		fTapAndBuild(PREV_X, ARROW_Y);
		fOpenAndCheck(LEFT, ROW0, "10.jpg");
		fTapAndBuild(BACK_X, VIEWER_TOP_Y);

		// With the interstitial marked as waited, the gallery's back still reaches the menu within
		// one frame, and the state is checked to end as done.
		YSDK.setInterState(YSDK.IS_WAITED);
		fTapAndBuild(BACK_X, 57);
		assertEquals(SceneManagerY.Scenes.MENU, fScene());
		assertEquals(YSDK.IS_DONE, YSDK.getInterState());
	}

	@Test
	public void fAPictureThatDoesNotDecodeShowsBlankOpensAndIsDeleted() throws Exception {
		fSave(2);
		try (FileOutputStream out = new FileOutputStream(new File(mDir, "2.jpg"))) {
			out.write(new byte[] { 1, 2, 3 });
		}
		fTapAndBuild(MENU_GALLERY_X, MENU_GALLERY_Y);
		assertEquals(SceneManagerY.Scenes.GALLERY, fScene());
		// 0.jpg and 1.jpg fill the first row, so the broken 2.jpg is the left tile of the second
		// row, drawn blank white.
		assertEquals(Color.WHITE, fScreen().getPixel(LEFT, ROW1));
		fOpenAndCheck(LEFT, ROW1, "2.jpg");
		fTapAndBuild(DELETE_X, VIEWER_TOP_Y);
		assertEquals(SceneManagerY.Scenes.GALLERY, fScene());
		assertFalse(new File(mDir, "2.jpg").exists());
	}

	@Test
	public void fTopBarGalleryOpensTheLastPage() throws Exception {
		fSave(12);
		// These two taps, the menu button and the right-hand chooser image, reach the draw scene.
		fTapAndBuild(190, 403);
		fTapAndBuild(RIGHT, 320);
		assertEquals(SceneManagerY.Scenes.DRAW, fScene());
		// Done saves 12.jpg, then the gallery button takes its place.
		fTapAndBuild(DONE_X, DONE_Y);
		fTapAndBuild(DONE_X, DONE_Y);
		assertEquals(SceneManagerY.Scenes.GALLERY, fScene());
		// 0.jpg to 12.jpg make 13 pictures, so the last page holds 10, 11 and 12, and 12.jpg is
		// its third tile.
		fOpenAndCheck(LEFT, ROW1, "12.jpg");
	}

	@Test
	public void fViewerShowsSharesAndDeletesThePicture() throws Exception {
		fSave(11);
		fTapAndBuild(MENU_GALLERY_X, MENU_GALLERY_Y);
		// 11 pictures put 10.jpg alone on the second page, as its first tile.
		fTapAndBuild(NEXT_X, ARROW_Y);
		fOpenAndCheck(LEFT, ROW0, "10.jpg");
		// A point in the middle of the viewer's picture is compared per channel with the written
		// colour.
		int shown = fScreen().getPixel(360, 280);
		int colour = fColour(10);
		assertEquals(Color.red(colour), Color.red(shown), 8);
		assertEquals(Color.green(colour), Color.green(shown), 8);
		assertEquals(Color.blue(colour), Color.blue(shown), 8);

		fTapAndBuild(SHARE_X, VIEWER_TOP_Y);
		Intent chooser = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/*", share.getType());
		assertEquals(Uri.fromFile(new File(mDir, "10.jpg")), share.getParcelableExtra(Intent.EXTRA_STREAM));

		// Deleting the only picture of page 1 goes back to page 0, a single page.
		fTapAndBuild(DELETE_X, VIEWER_TOP_Y);
		assertEquals(SceneManagerY.Scenes.GALLERY, fScene());
		assertFalse(new File(mDir, "10.jpg").exists());
		// Ten files remain, 0.jpg to 9.jpg, which fit on one page.
		assertEquals(10, mDir.list().length);
		assertFalse(fPanelShown());
		assertFalse(fArrowShown(PREV_X));
		assertFalse(fArrowShown(NEXT_X));
		fOpenAndCheck(LEFT, ROW0, "0.jpg");
	}
}

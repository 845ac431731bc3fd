/*
 * The top bar of the drawing scene, with buttons to leave, to wipe the field, to cycle the
 * background colour, to save the picture and to open the gallery. Each button kind is kept in
 * mViewButtons under the BUT_ constants. The colour slot holds several stacked buttons, and only
 * the one showing the next colour is visible. Done and gallery sit at the same spot and
 * fTurnOnButton shows one of them at a time, so saving swaps the done button for the gallery
 * button. Most actions first ask the scene's submenus to slide shut.
 */
package lorviVan;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.YovoGames.paintingdragons.GameActivityY;

import dalleTia.DownMenuY;

import garroNor.SubDownMenuY;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

import myLib.AudioY;
import myLib.SizeY;
import myLib.ViewButtonScaleY;
import myLib.ViewGroupSingleY;
import myLib.ViewSingleY;

import braneRen.SceneGalleryY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

import set.YSDK;

public class UpMenuY extends ViewGroupSingleY {

	public static final int BUT_BACK_TO_MENU = 0;
	public static final int BUT_CLOUD = 1;
	public static final int BUT_CHANGE_BACK_COLOR = 2;
	public static final int BUT_DONE = 3;
	public static final int BUT_GALLERY = 4;
	/**
	 * Indexed by the BUT_ constants. Every slot holds one button except BUT_CHANGE_BACK_COLOR,
	 * which holds the colour buttons chosen for the scene.
	 */
	private ViewButtonScaleY[][] mViewButtons = new ViewButtonScaleY[5][];
	private float delta = -0.01f;

	private GameSceneY mGameSceneY;

	public UpMenuY(GameSceneY gameSceneY, final SceneManagerY.Scenes scene) {
		mGameSceneY = gameSceneY;
		fAddBack();
		fAddButBackToMainMenu(scene);
		fAddButCloud(scene);
		fAddButColor(scene);
		fAddButDone(scene);
		fAddButGallery();
		// fAddButDone and fAddButGallery must both have filled their slots before this call,
		// because fTurnOnButton reads both.
		fTurnOnButton(BUT_DONE);
	}

	private void fAddBack() {
		ViewSingleY back = new ViewSingleY("gfx/up_panel/back.png", false);
		fAddView(back);
		back.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
	}

	/**
	 * Set on the first tap and cleared only after the scene switch runs on the UI thread, so
	 * repeated taps during the wait start no second thread. It is volatile because that callback
	 * writes it after a background thread has run.
	 */
	private volatile boolean mIsGoingBack = false;

	private void fAddButBackToMainMenu(final SceneManagerY.Scenes scene) {
		ViewButtonScaleY button = new ViewButtonScaleY("gfx/up_panel/but_back.png") {

			@Override
			public void fAction() {
				if (mIsGoingBack == false) {
					mIsGoingBack = true;

					// Each non-null entry of AudioY.mMediaFuses is stopped, released and set to
					// null, so a later pass skips entries already freed.
					if (AudioY.mMediaFuses != null)
						for (int i = 0; i < AudioY.mMediaFuses.length; i++) {
							if (AudioY.mMediaFuses[i] == null)
								continue;
							AudioY.mMediaFuses[i].stop();
							AudioY.mMediaFuses[i].release();
							AudioY.mMediaFuses[i] = null;
						}
					if (mGameSceneY.mSubDownMenuY != null) {
						mGameSceneY.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
					}
					if (mGameSceneY.mDownMenuY != null) {
						mGameSceneY.mDownMenuY.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
					}

					// The state is set to IS_WAITED before fShowInterstitional is called, so the
					// thread below waits for that call to reach IS_DONE rather than seeing an
					// older result.
					YSDK.setInterState(YSDK.IS_WAITED);
					
					GameActivityY.SELF.fShowInterstitional();
					// This thread polls every 20 ms until YSDK reports IS_DONE, then posts the
					// scene switch to the UI thread. As a daemon it does not keep the process
					// alive.
					Thread thread = new Thread(new Runnable() {
						@Override
						public void run() {
							while (YSDK.getInterState() != YSDK.IS_DONE) {
								try {
									Thread.sleep(20);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
							GameActivityY.SELF.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									// The scene switch maps drawing and painting scenes to
									// CHOOSE_IMAGE, LAZER and FIRE_WORK to MENU, and
									// TEACH_DRAW_NEON to CHOOSE_NEON_IMAGE. Any other scene stays
									// put, but mIsGoingBack is still cleared.
									switch (scene) {
								
									case DRAW_FREE:
									case DRAW:
										GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.CHOOSE_IMAGE);
										break;

									case PAINT:
										GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.CHOOSE_IMAGE);
										break;
									case LAZER:
									case FIRE_WORK:
										GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.MENU);
										break;
									case TEACH_DRAW_NEON:
										GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.CHOOSE_NEON_IMAGE);
										break;

									default:
										break;
									}
									mIsGoingBack = false;
								}
							});
						}
					});
					thread.setDaemon(true);
					thread.start();

				}
			}

			@Override
			protected void fActionTouchDown() {
				super.fActionTouchDown();
				AudioY.fPlayEffect(AudioY.AU_BUT);
			}
		};
		button.fSetXYCenter(SizeY.fGetPositionX(0.14f), SizeY.fGetPositionY(0.045f));
		fAddView(button);
		mViewButtons[BUT_BACK_TO_MENU] = new ViewButtonScaleY[] { button };
	}

	private void fAddButCloud(SceneManagerY.Scenes scene) {
		ViewButtonScaleY button = new ViewButtonScaleY("gfx/up_panel/but_cloud.png") {

			@Override
			public void fAction() {
				if (mGameSceneY.mSubDownMenuY != null) {
					mGameSceneY.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
				}
				if (mGameSceneY.mDownMenuY != null) {
					mGameSceneY.mDownMenuY.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
				}
				// The wipe runs after both menus are told to close, whether or not each menu
				// exists.
				mGameSceneY.mEraseRainY.fRun();
			}

			@Override
			protected void fActionTouchDown() {
				super.fActionTouchDown();
				AudioY.fPlayEffect(AudioY.AU_UP_BUTTONS);
			}
		};
		button.fSetXYCenter(SizeY.fGetPositionX(0.627f), SizeY.fGetPositionY(0.045f));
		fAddView(button);
		mViewButtons[BUT_CLOUD] = new ViewButtonScaleY[] { button };
	}

	private void fAddButColor(SceneManagerY.Scenes scene) {
		// The palette depends on the scene. Neon scenes get four dark colours, TEACH_DRAW_NEON
		// gets two identical near-black buttons, and the rest get four light colours. Each
		// numColor matches the button's index in its array.
		switch (scene) {
		case LAZER:
		case FIRE_WORK:
			mViewButtons[BUT_CHANGE_BACK_COLOR] = new ViewButtonScaleY[] {
					new ViewButtonChangeColorY("gfx/up_panel/paint_roll/neon/but_black.png", Color.argb(255, 15, 15, 15), 0),
					new ViewButtonChangeColorY("gfx/up_panel/paint_roll/neon/but_blue.png", Color.argb(255, 0, 0, 50), 1),
					new ViewButtonChangeColorY("gfx/up_panel/paint_roll/neon/but_green.png", Color.argb(255, 0, 30, 0), 2),
					new ViewButtonChangeColorY("gfx/up_panel/paint_roll/neon/but_purple.png", Color.argb(255, 40, 0, 50), 3) };
			break;
			
		case TEACH_DRAW_NEON:
			mViewButtons[BUT_CHANGE_BACK_COLOR] = new ViewButtonScaleY[] {
					new ViewButtonChangeColorY("gfx/up_panel/paint_roll/neon/but_black.png", Color.argb(255, 5, 5, 5), 0),
					new ViewButtonChangeColorY("gfx/up_panel/paint_roll/neon/but_black.png", Color.argb(255, 5, 5, 5), 0) };
			break;

		default:
			mViewButtons[BUT_CHANGE_BACK_COLOR] = new ViewButtonScaleY[] {
					new ViewButtonChangeColorY("gfx/up_panel/paint_roll/standart/but_blue.png", Color.argb(255, 80, 190, 255), 0),
					new ViewButtonChangeColorY("gfx/up_panel/paint_roll/standart/but_green.png", Color.argb(255, 30, 150, 30), 1),
					new ViewButtonChangeColorY("gfx/up_panel/paint_roll/standart/but_white.png", Color.argb(255, 255, 255, 255), 2),
					new ViewButtonChangeColorY("gfx/up_panel/paint_roll/standart/but_yellow.png", Color.argb(255, 255, 240, 100), 3) };
			break;
		}
		// All colour buttons share one spot, so fSetColorForChangeBackNext decides which single
		// one shows.
		for (ViewButtonScaleY buttonScaleY : mViewButtons[BUT_CHANGE_BACK_COLOR]) {
			buttonScaleY.fSetXYCenter(SizeY.fGetPositionX(0.38f), SizeY.fGetPositionY(0.045f));
			fAddView(buttonScaleY);
		}
		// The start index picks which button shows first. In LAZER, 1 makes index 2 (green)
		// visible. In other scenes 2 makes index 3 (yellow) visible, or, with the two-button
		// TEACH_DRAW_NEON array, 3 % 2 = 1.
		switch (scene) {
	
		case LAZER:
		case FIRE_WORK:
			fSetColorForChangeBackNext(1);
			break;

		default:
			fSetColorForChangeBackNext(2);
			break;
		}
	}

	private void fAddButDone(SceneManagerY.Scenes scene) {
		ViewButtonScaleY button = new ViewButtonScaleY("gfx/up_panel/but_done.png") {

			@Override
			public void fAction() {
				fTurnOnButton(BUT_GALLERY);
				String root = Environment.getExternalStorageDirectory().getAbsolutePath();
				File myDir = new File(root + "/MY_IMAGES");
				// listFiles returns null if the folder is missing, which leaves files2 null and
				// the name at 0.jpg.
				File[] files = myDir.listFiles();
				File[] files2 = null;
				int count = 0;
				if (files != null) {
					for (int i = 0; i < files.length; i++) {
						try {
							// Entries whose name, before the first match of ".jpg", does not parse
							// as an integer are set to null and counted, so files2 can be sized
							// exactly.
							Integer.valueOf(files[i].getName().split(".jpg")[0]);
						} catch (NumberFormatException e) {
							files[i] = null;
							count++;
						}
					}
					files2 = new File[files.length - count];
					int j = 0;
					for (int i = 0; i < files.length; i++) {
						if (files[i] != null) {
							files2[j] = files[i];
							j++;
						}
					}
				}
				if (files2 != null) {
					// Sorting by the parsed number rather than by the text puts 10.jpg after
					// 9.jpg, so the last entry holds the highest number.
					Arrays.sort(files2, new Comparator<File>() {
						public int compare(File f1, File f2) {
							return Integer.valueOf(f1.getName().split(".jpg")[0]).compareTo(Integer.valueOf(f2.getName().split(".jpg")[0]));
						}
					});
				}

				String fileName = "0.jpg";
				if (files2 == null) {
					fileName = "0.jpg";
				} else if (files2.length == 0) {
					fileName = "0.jpg";
				} else {
					// The new name is one above the highest. For example, 0.jpg, 3.jpg and 7.jpg
					// give 8.jpg, while an empty or missing folder gives 0.jpg.
					String s = files2[files2.length - 1].getAbsolutePath();
					String[] arr = s.split("/");
					fileName = arr[arr.length - 1].split(".jpg")[0];
					fileName = String.valueOf(Integer.valueOf(fileName) + 1) + ".jpg";
				}
				String root1 = Environment.getExternalStorageDirectory().toString();
				File myDir1 = new File(root1 + "/MY_IMAGES");
				myDir1.mkdirs();

				File file1 = new File(myDir1, fileName);
				try {
					FileOutputStream out = new FileOutputStream(file1);
					// The field bitmap is written as JPEG at quality 90. An IOException is only
					// printed, and the gallery button already shows by then.
					mGameSceneY.mViewFieldY.fGetFieldBitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			@Override
			protected void fActionTouchDown() {
				super.fActionTouchDown();
				AudioY.fPlayEffect(AudioY.AU_CAMERA);
			}
		};
		button.fSetXYCenter(SizeY.fGetPositionX(0.87f), SizeY.fGetPositionY(0.046f));
		fAddView(button);
		mViewButtons[BUT_DONE] = new ViewButtonScaleY[] { button };
	}

	private void fAddButGallery() {
		ViewButtonScaleY button = new ViewButtonScaleY("gfx/up_panel/but_gallery.png") {

			@Override
			public void fAction() {
				// The same media release as the back button runs here, before the gallery page is
				// reset to -1 and the scene switches to GALLERY.
				if (AudioY.mMediaFuses != null)
					for (int i = 0; i < AudioY.mMediaFuses.length; i++) {
						if (AudioY.mMediaFuses[i] == null)
							continue;
						AudioY.mMediaFuses[i].stop();
						AudioY.mMediaFuses[i].release();
						AudioY.mMediaFuses[i] = null;
					}
				SceneGalleryY.CURRENT_PAGE = -1;
				GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.GALLERY);
			}

			@Override
			protected void fActionTouchDown() {
				super.fActionTouchDown();
				AudioY.fPlayEffect(AudioY.AU_BUT);
			}
		};
		button.fSetXYCenter(SizeY.fGetPositionX(0.87f), SizeY.fGetPositionY(0.046f));
		fAddView(button);
		mViewButtons[BUT_GALLERY] = new ViewButtonScaleY[] { button };
	}
	
	/**
	 * Only the button after numColor, wrapping around, stays visible. In a four-button palette,
	 * numColor 3 gives (3 + 1) % 4 = 0, so the first button shows again.
	 */
	private void fSetColorForChangeBackNext(int numColor) {
		ViewButtonScaleY[] buttons = mViewButtons[BUT_CHANGE_BACK_COLOR];
		int next = (numColor + 1) % buttons.length;
		for (int i = 0; i < buttons.length; i++) {
			if (i == next)
				buttons[i].fSetVisible(true);
			else
				buttons[i].fSetVisible(false);
		}
	}

	/**
	 * Any value other than BUT_GALLERY or BUT_DONE changes nothing.
	 */
	public void fTurnOnButton(int button) {
		if (button == BUT_GALLERY) {
			mViewButtons[BUT_GALLERY][0].fSetVisible(true);
			mViewButtons[BUT_DONE][0].fSetVisible(false);
		} else if (button == BUT_DONE) {
			mViewButtons[BUT_GALLERY][0].fSetVisible(false);
			mViewButtons[BUT_DONE][0].fSetVisible(true);
		}
	}

	/**
	 * A palette button that closes the menus, sets the field background to its colour, runs the
	 * star effect, and then hands the visible slot to the next button through its mNumColor.
	 */
	class ViewButtonChangeColorY extends ViewButtonScaleY {

		private int mColor;

		private int mNumColor;

		public ViewButtonChangeColorY(String fileName, int color, int numColor) {
			super(fileName);
			mColor = color;
			mNumColor = numColor;
		}

		@Override
		public void fAction() {
			if (mGameSceneY.mSubDownMenuY != null) {
				mGameSceneY.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
			}
			if (mGameSceneY.mDownMenuY != null) {
				mGameSceneY.mDownMenuY.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
			}
			mGameSceneY.mViewFieldY.fSetBackColor(mColor);
			mGameSceneY.mPourColorMagicY.fRun();
			fSetColorForChangeBackNext(mNumColor);
		}

		@Override
		protected void fActionTouchDown() {
			super.fActionTouchDown();
			AudioY.fPlayEffect(AudioY.AU_UP_BUTTONS);
		}
	}
}

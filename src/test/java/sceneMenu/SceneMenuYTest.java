/*
 * Drives the menu's top bar through taps on the running app and checks the results. The sound
 * button flips AudioY's flag and music player, and its colour, read from one screen pixel, tells
 * its state. The rate button starts a view intent for the market page only after Robolectric's
 * package manager has an activity registered to resolve it.
 */
package sceneMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;

import com.YovoGames.paintingdragons.AppTestBase;

import org.junit.Test;

import myLib.AudioY;

public class SceneMenuYTest extends AppTestBase {

	// Centres of the rate and sound buttons on the 720x1280 screen; the sound colour is read
	// above its word.
	private static final int RATE_X = 260, SOUND_X = 460, TOP_Y = 108, SOUND_COLOUR_Y = 70;

	@Test
	public void fSoundButtonTogglesTheMusicAndShowsItsState() {
		// Read before any tap, so the second tap can be checked to bring back exactly this colour.
		int on = fScreen().getPixel(SOUND_X, SOUND_COLOUR_Y);
		assertTrue(AudioY.mMediaPlayer.isPlaying());

		fTap(SOUND_X, TOP_Y);
		int off = fScreen().getPixel(SOUND_X, SOUND_COLOUR_Y);
		assertFalse(AudioY.mSoundIsTurnedOn);
		assertFalse(AudioY.mMediaPlayer.isPlaying());
		assertNotEquals(on, off);
		// The "off" button is grey, the "on" one is not.
		assertEquals(Color.red(off), Color.green(off));

		fTap(SOUND_X, TOP_Y);
		assertTrue(AudioY.mSoundIsTurnedOn);
		assertTrue(AudioY.mMediaPlayer.isPlaying());
		assertEquals(on, fScreen().getPixel(SOUND_X, SOUND_COLOUR_Y));
	}

	@Test
	public void fRateOpensTheStorePageOnlyWhereSomethingResolvesIt() {
		fTap(RATE_X, TOP_Y);
		// Nothing resolves the market URI yet, so the tap must start no activity.
		assertNull(shadowOf(mActivity).getNextStartedActivity());

		Uri page = Uri.parse("market://details?id=com.YovoGames.paintingdragons");
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "store";
		store.activityInfo.name = "store.StoreActivity";
		// A resolver for the same action and URI makes the intent resolvable, so the next tap
		// should start it.
		shadowOf(mActivity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), store);

		fTap(RATE_X, TOP_Y);
		Intent started = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(page, started.getData());
	}
}

/*
 * Checks that after the base's startup steps the current scene is the menu, with the menu view on
 * the content frame and no splash view left.
 */
package com.YovoGames.paintingdragons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import sceneMenu.SceneMenuY;
import scenes.SceneManagerY;
import talnoRex.ScenePreloadY;

public class GameActivityYTest extends AppTestBase {

	@Test
	public void fStartShowsTheMenuAfterTheSplash() {
		assertEquals(SceneManagerY.Scenes.MENU, fScene());
		assertNotNull(fFind(SceneMenuY.class));
		assertNull(fFind(ScenePreloadY.class));
	}
}

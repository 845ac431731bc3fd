package com.YovoGames.paintingdragons;

import java.io.FileOutputStream;

import android.graphics.Bitmap;

import org.junit.Test;

/**
 * The start (README): launches the app through the splash into the menu and writes the screen
 * to target/screen.png. Left out of the default test run.
 */
public class StartY extends AppTestBase {

	@Test
	public void fStart() throws Exception {
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			fScreen().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Scene: " + fScene() + ", screen written to target/screen.png");
	}
}

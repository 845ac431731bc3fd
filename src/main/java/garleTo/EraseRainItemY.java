/*
 * Falling rain image whose downward speed is fixed once at 25–35% of display height per unit of
 * deltaTime.
 */
package garleTo;

import myLib.SizeY;
import myLib.ViewY;

public class EraseRainItemY extends ViewY{

	public EraseRainItemY(String path) {
		super(path, false);
		mSpeedY=SizeY.DISPLAY_HEIGHT*SizeY.fNextFloat(0.25F, 0.35F);
	}
	
	@Override
	public void fUpdate(float deltaTime) {
		fSetY(fGetY()+mSpeedY*deltaTime);
	}
	

}

/*
 * Plays a short rain effect over the field that ends by erasing the field. fRun scatters twenty
 * items, resets their alpha, shows the group, flags the scene's cloud erase as running and asks
 * the scene animator to restart. fUpdate then counts down 0.9 time units and fades the items over
 * the last 0.5. When the countdown ends, it hides the group, calls fEraseByCloud, clears the flag
 * and asks the animator to stop.
 */
package garleTo;

import myLib.SizeY;
import myLib.ViewGroupY;

import scenes.GameSceneY;

public class EraseRainY extends ViewGroupY{

	private EraseRainItemY[] mItems;
	private float mTime;
	public float mAlpha=1F;
	private GameSceneY mGameSceneY;
	
	public EraseRainY(GameSceneY gameSceneY) {
		this.mGameSceneY=gameSceneY;
		fCreateItems();
		
		fSetVisible(false);
	}
	
	private void fCreateItems(){
		mItems=new EraseRainItemY[20];
		for (int i = 0; i < mItems.length; i++) {
			// i/5 gives four images, 0.png to 3.png, each used by five items.
			mItems[i]=new EraseRainItemY("gfx/game/field_draw/rain/"+String.valueOf(i/5)+".png");
			fAddView(mItems[i]);
		}
	}
	
	private void fSetItemPositions(){
		for (int i = 0; i < mItems.length; i++) {
			mItems[i].fSetXYCenter(SizeY.fNextInt(SizeY.DISPLAY_WIDTH), SizeY.fNextInt(SizeY.DISPLAY_HEIGHT));
		}
	}
	
	
	public void fRun(){
		mTime=0.9F;
		mAlpha=1F;
		for (int i = 0; i < mItems.length; i++) {
			mItems[i].setAlpha(mAlpha);
		}
		fSetItemPositions();
		fSetVisible(true);
		mGameSceneY.mIsCloudEraseRunning=true;
		mGameSceneY.fAnimatorTryToRestart();
	}

	@Override
	public void fUpdate(float deltaTime) {
		mTime-=deltaTime;
		
		if(mTime<0F){
			fSetVisible(false);
			mGameSceneY.mViewFieldY.fEraseByCloud();
			mGameSceneY.mIsCloudEraseRunning=false;
			mGameSceneY.fAnimatorTryToStop();
		}else if(mTime<0.5F){
			// Alpha falls 2 per time unit, so starting at 1 it reaches 0 in 0.5, matching the fade
			// window. The check keeps a negative alpha from being applied.
			mAlpha-=2F*deltaTime;
			if(mAlpha>=0F){
				for (int i = 0; i < mItems.length; i++) {
					mItems[i].setAlpha(mAlpha);
				}
			}
			
		}
		
	}
	
}

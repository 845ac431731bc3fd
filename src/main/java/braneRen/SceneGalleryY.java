/*
 * Gallery scene: stacks, in draw order, a scrolling background, the thumbnail group, a top panel,
 * a back button, an overlay and a page switcher. The static fields keep state between builds: the
 * arrows change CURRENT_PAGE and ask the scene manager for GALLERY again. The thumbnail group is
 * created before the switcher views because its constructor sets BUT_PREV_VISIBLE and
 * BUT_NEXT_VISIBLE, which those views read.
 */
package braneRen;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.AudioY;
import myLib.SceneY;
import myLib.SizeY;
import myLib.ViewButtonScaleY;
import myLib.ViewSingleY;

import evdaRen.SceneChooseImageY;

import sceneMenu.ViewButtonMenuY;

import scenes.SceneManagerY;

public class SceneGalleryY extends SceneY
{
	public static int CURRENT_IMAGE_NUM;
	public static SceneChooseImageY.ChooseFor FOR_SCENE;
	/**
	 * Zero-based page index; -1 tells GroupButtonsGalleryY to open on the last page.
	 */
	public static int CURRENT_PAGE = 0;
	public static boolean BUT_PREV_VISIBLE = false;
	public static boolean BUT_NEXT_VISIBLE = false;
	
	/**
	 * Public so the scroll background can move it and pass taps to it.
	 */
	public GroupButtonsGalleryY mGroupButtons;
	
	
	public SceneGalleryY()
	{
		super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
		fCreateViews();
		fAnimatorRun();
	}
	
	
	
	private void fCreateViews()
	{
		//scroll back:
		{
			// Receives this scene and reads mGroupButtons only in its update and touch handlers,
			// which run after this method has assigned it.
			ViewChooseScrollGalleryY viewChooseScrollGallery = new ViewChooseScrollGalleryY("gfx/chooseimage/back.png", this);
			fAddView(viewChooseScrollGallery);
			viewChooseScrollGallery.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);
		}
		
		//gallery buttons:
		{
			mGroupButtons = new GroupButtonsGalleryY();
			fAddView(mGroupButtons);
		}
		
		//top panel:
		{
			// Added after the group, so thumbnails scrolled upward pass beneath the panel.
			ViewSingleY viewTopPanel = new ViewSingleY("gfx/chooseimage/top_panel.png", false);
			fAddView(viewTopPanel);
			viewTopPanel.setY(0);
			viewTopPanel.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
		}
		
		//back button:
		{
			ViewButtonMenuY viewButtonMenu = new ViewButtonMenuY("gfx/up_panel/but_back.png")
			{
				@Override
				public void fAction()
				{
					// Shows the interstitial before switching to the menu scene.
					GameActivityY.SELF.fShowInterstitional();
					GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.MENU);
				}
			};
			fAddView(viewButtonMenu);
			viewButtonMenu.fSetXYCenter(SizeY.fGetPositionX(0.14f), SizeY.fGetPositionY(0.045f));
		}
		
		//admob front:
	    {
	    	ViewSingleY viewAdmobFront = new ViewSingleY("gfx/admob_front.png", false);
	    	fAddView(viewAdmobFront);
	    	// Placed 0.945 of the screen height down, raised by GameActivityY.fGetViewHeight().
	    	viewAdmobFront.setY(SizeY.fGetPositionY(0.945f) - GameActivityY.fGetViewHeight());
	    	viewAdmobFront.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
	    	
	    }
		
		//switcher panel back:
		{
			ViewSingleY viewBack = new ViewSingleY("gfx/gallery/back.png", false);
			fAddView(viewBack);
			viewBack.fSetXYCenter(SizeY.fGetPositionX(0.5f), SizeY.fGetPositionY(0.95f) - GameActivityY.fGetViewHeight());
			// The switcher background shows whenever at least one arrow does.
			viewBack.fSetVisible(BUT_NEXT_VISIBLE || BUT_PREV_VISIBLE);
		}
		
		//prev button:
		{
			ViewButtonScaleY viewButtonScale = new ViewButtonScaleY("gfx/gallery/left.png")
			{
				@Override
				public void fAction()
				{
					// Only visible when the page is above 0, so this decrement cannot go below 0
					// through the button.
					SceneGalleryY.CURRENT_PAGE--;
					GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.GALLERY);
				}
				@Override
				protected void fActionTouchDown()
				{
					super.fActionTouchDown();
					// The slide sound plays on press, before the action on release.
					AudioY.fPlayEffect(AudioY.AU_SLIDE);
				}
			};
			fAddView(viewButtonScale);
			viewButtonScale.fSetXYCenter(SizeY.fGetPositionX(0.5f) - SizeY.fGetCurrentSize(90), SizeY.fGetPositionY(0.95f) - GameActivityY.fGetViewHeight());
			viewButtonScale.fSetVisible(BUT_PREV_VISIBLE);
		}
		
		//next button:
		{
			ViewButtonScaleY viewButtonScale = new ViewButtonScaleY("gfx/gallery/right.png")
			{
				@Override
				public void fAction()
				{
					// Only visible when a later page exists; an out-of-range page would still be
					// clamped back by GroupButtonsGalleryY.
					SceneGalleryY.CURRENT_PAGE++;
					GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.GALLERY);
				}
				@Override
				protected void fActionTouchDown()
				{
					super.fActionTouchDown();
					AudioY.fPlayEffect(AudioY.AU_SLIDE);
				}
			};
			fAddView(viewButtonScale);
			viewButtonScale.fSetXYCenter(SizeY.fGetPositionX(0.5f) + SizeY.fGetCurrentSize(90), SizeY.fGetPositionY(0.95f) - GameActivityY.fGetViewHeight());
			viewButtonScale.fSetVisible(BUT_NEXT_VISIBLE);
		}
	}
	
}

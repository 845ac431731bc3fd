/*
 * Builds the main menu scene over a centered full-screen background. Most buttons set a shared
 * static selector where needed and then switch scenes through the activity's scene manager. Other
 * buttons exit the process, open the store page, clear ads or toggle sound. The sound toggle is
 * two buttons at one spot. fSetSound shows the one that matches AudioY.mSoundIsTurnedOn and starts
 * or pauses the shared media player to match. fShowButtons re-shows the rate button and the
 * optional logo, then syncs the toggle again.
 */
package sceneMenu;

import android.content.Intent;
import android.net.Uri;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.AudioY;
import myLib.SceneY;
import myLib.SizeY;
import myLib.ViewButtonScaleY;
import myLib.ViewSingleY;

import evdaRen.SceneChooseImageY;

import braneRen.SceneGalleryY;

import scenes.SceneManagerY;

public class SceneMenuY extends SceneY

{    
    /**
     * These buttons are kept as fields because fSetSound and fShowButtons change their visibility
     * after creation. mMenuLogo is only used behind a null check.
     */
    private ViewButtonMenuY mMenuLogo, mMenuRate, mMenuSoundOff, mMenuSoundOn;

    
    
    public SceneMenuY()
    {
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
        fCreateViews();
        fAnimatorRun();        
    }
    
    
    
    private void fCreateViews()
    {
        ViewSingleY back = new ViewSingleY("gfx/menu/back.png", false);
        fAddView(back);
        back.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);
        
        // The draw and paint buttons both open the same image-chooser scene. FOR_SCENE is set
        // before the switch, so the chooser knows which mode it serves.
        ViewButtonMenuY draw = new ViewButtonMenuY("gfx/menu/but_draw.png")
        {
            public void fAction()
            {
                SceneChooseImageY.FOR_SCENE = SceneChooseImageY.ChooseFor.DRAW_DRAWFREE;
                GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.CHOOSE_IMAGE);
            }
        };
        fAddView(draw);
        // The four mode buttons form a two-by-two grid around the horizontal center. They sit 170
        // scaled units to each side, with rows at about 31.5% and 63.5% of the display height.
        draw.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(170), SizeY.fGetPositionY(0.315f));
        
        ViewButtonMenuY paint = new ViewButtonMenuY("gfx/menu/but_paint.png")
        {
            public void fAction()
            {
                SceneChooseImageY.FOR_SCENE = SceneChooseImageY.ChooseFor.PAINT;
                GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.CHOOSE_IMAGE);
            }
        };
        fAddView(paint);
        paint.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(170), SizeY.fGetPositionY(0.315f));
        
        ViewButtonMenuY lazer = new ViewButtonMenuY("gfx/menu/but_lazer.png")
        {
            public void fAction()
            {
                GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.CHOOSE_NEON_IMAGE);
            }
        };
        fAddView(lazer);
        lazer.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(170), SizeY.fGetPositionY(0.634f));
        
        ViewButtonMenuY firework = new ViewButtonMenuY("gfx/menu/but_firework.png")
        {
            public void fAction()
            {
                GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.FIRE_WORK);
            }
        };
        fAddView(firework);
        firework.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(170), SizeY.fGetPositionY(0.639f));
        
        ViewButtonScaleY exit = new ViewButtonScaleY("gfx/menu/but_exit.png")
        {
            public void fAction()
            {
                // Ends the whole process with status 0 rather than going to another scene.
                System.exit(0);
            }
        };
        fAddView(exit);
        // Sits 50 scaled units in from the top-left corner.
        exit.fSetXYCenter(SizeY.fGetCurrentSize(50), SizeY.fGetCurrentSize(50));
        
        
        
        mMenuRate = new ViewButtonMenuY("gfx/menu/but_rate.png")
        {
            public void fAction()
            {
                // The store app's market link is tried first. If building or starting that intent
                // throws, the web store page is tried instead. Each intent is started only when
                // some activity can handle it.
                try
                {
                    Uri uri = Uri.parse("market://details?id=com.YovoGames.paintingdragons");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(GameActivityY.SELF.getPackageManager()) != null)
                    {
                        GameActivityY.SELF.startActivity(intent);
                    }
                }
                catch (Exception excep) 
                {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.YovoGames.paintingdragons");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(GameActivityY.SELF.getPackageManager()) != null)
                    {
                        GameActivityY.SELF.startActivity(intent);
                    }
                }
            }
        };
        fAddView(mMenuRate);
        // The rate button sits 100 scaled units left of center, mirroring the sound toggle on the
        // right.
        mMenuRate.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(100), SizeY.fGetPositionY(0.085f));

        mMenuSoundOff = new ViewButtonMenuY("gfx/menu/but_sound_off.png")
        {
            public void fAction()
            {
                // This button is visible while sound is off, so pressing it turns sound on.
                // fSetSound then hides it and shows the on-button.
                AudioY.mSoundIsTurnedOn = true;
                fSetSound();
            }
        };
        fAddView(mMenuSoundOff);
        mMenuSoundOff.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(100), SizeY.fGetPositionY(0.085f));

        mMenuSoundOn = new ViewButtonMenuY("gfx/menu/but_sound_on.png")
        {
            public void fAction()
            {
                // The reverse of the off-button: sound is turned off and the buttons swap back.
                AudioY.mSoundIsTurnedOn = false;
                fSetSound();
            }
        };
        fAddView(mMenuSoundOn);
        // Both sound buttons share one position, and fSetSound keeps exactly one of them visible.
        mMenuSoundOn.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(100), SizeY.fGetPositionY(0.085f));

        ViewButtonMenuY gallery = new ViewButtonMenuY("gfx/menu/but_gallery.png")
        {
            public void fAction()
            {
                // Opening the gallery always starts at page 0.
                SceneGalleryY.CURRENT_PAGE = 0;
                GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.GALLERY);
            }
        };
        fAddView(gallery);
        // Lift the button above the bottom view area if it would overlap it
        float y = SizeY.fGetPositionY(0.87f);
        // If the button's bottom edge reaches into the bottom view area, move it up by 1.25 times
        // the overlap. With display height 1000, view height 100, y 870 and button height 100, the
        // bottom edge is 920 against a limit of 900. The overlap is 20, so y becomes 845 and the
        // bottom edge 895.
        if (y + gallery.fGetHeight() / 2 > SizeY.DISPLAY_HEIGHT - GameActivityY.fGetViewHeight())
        {
            y -= 1.25f * (y + gallery.fGetHeight() / 2 - (SizeY.DISPLAY_HEIGHT - GameActivityY.fGetViewHeight()));
        }
        gallery.fSetXYCenter(SizeY.fGetPositionX(0.5f), y);
        
        
        
        ViewButtonScaleY noAd = new ViewButtonScaleY("gfx/menu/but_no_ads.png")
        {
            public void fAction()
            {
                GameActivityY.SELF.removeAds();
            }
        };
        fAddView(noAd);
        // Only the X center is set here, so the Y position is left as the view's default.
        noAd.fSetXCenter(SizeY.DISPLAY_WIDTH - SizeY.fGetCurrentSize(100));
        
        
        
        // Syncs the toggle and player with the current sound flag. This must come after both sound
        // buttons exist, since fSetSound dereferences them.
        fSetSound();
    }
    
    
    
    /**
     * Applies AudioY.mSoundIsTurnedOn to both the toggle's visibility and the shared media player.
     */
    private void fSetSound()
    {
        if (AudioY.mSoundIsTurnedOn)
        {
            mMenuSoundOff.fSetVisible(false);
            mMenuSoundOn.fSetVisible(true);
            // A null player is skipped. The isPlaying checks mean a running player is not
            // restarted and a paused one is not paused again.
            if (AudioY.mMediaPlayer != null)
            {
                if (!AudioY.mMediaPlayer.isPlaying())
                {
                    AudioY.mMediaPlayer.start();
                }
            }
        }
        else
        {
            mMenuSoundOff.fSetVisible(true);
            mMenuSoundOn.fSetVisible(false);
            if (AudioY.mMediaPlayer != null)
            {
                if (AudioY.mMediaPlayer.isPlaying())
                {
                    AudioY.mMediaPlayer.pause();
                }
            }
        }
    }
    
    
    
    /**
     * Re-shows the logo if there is one, and the rate button. It then calls fSetSound so only the
     * correct sound button is visible.
     */
    public void fShowButtons()
    {
        if (mMenuLogo != null)
        {
            mMenuLogo.fSetVisible(true);
        }
        mMenuRate.fSetVisible(true);
        fSetSound();
    }
}

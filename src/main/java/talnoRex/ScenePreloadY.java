/*
 * A brief white start screen that fills the display with a white view. It runs a 900 ms linear
 * animator whose values are not read here. When that animator ends, it switches to the menu scene
 * and asks the activity to check ad removal.
 */
package talnoRex;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.animation.LinearInterpolator;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.SceneY;
import myLib.SizeY;
import myLib.ViewSingleY;

import scenes.SceneManagerY;

public class ScenePreloadY extends SceneY {
    private float mTime;

    //---- CONSTRUCTOR -----------------------
    public ScenePreloadY() {
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
        //---Background-----------------------------------------
        Bitmap background = Bitmap.createBitmap(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT,
                Bitmap.Config.ARGB_8888);
        Canvas backCan = new Canvas(background);
        backCan.drawColor(Color.WHITE);

        final ViewSingleY view = new ViewSingleY(background);
        fAddView(view);
        view.fSetXYCenter(SizeY.DISPLAY_WIDTH/2, SizeY.DISPLAY_HEIGHT/2);

        fAnimatorRun();
    }

    @Override
    public void fAnimatorCreate() {
        // The 0 to 100 range only gives the animator something to run; its end is what matters.
        mAnimator = ValueAnimator.ofFloat(0, 100);
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
            @Override
            public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationEnd(Animator animation) {
                GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.MENU);
                GameActivityY.SELF.fCheckOnRemoveAds();
            }
        });

        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(900);
    }

    /**
     * Nothing is released here; the manager's next switch removes all views from the layout
     * itself.
     */
    @Override
    public void fFinilize() {

    }

    @Override
    public void fUpdate(float aTpf) {
        super.fUpdate(aTpf);
    }
}

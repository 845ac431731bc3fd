/*
 * Switches the app between scenes, with each enum key mapped to one scene class. A switch
 * finalizes the old scene at once, but the new one is built later on the activity's handler. The
 * constructor starts at the preload scene. The key from fGetCurrentScene changes immediately, so
 * for a short time it names a scene that does not exist yet while mCurrentScene is null.
 */
package scenes;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.SceneY;

import evdaRen.SceneChooseImageY;

import welbeVo.SceneChooseNeonImageY;

import sollaRix.SceneDrawY;

import telteRo.SceneDrawFreeY;

import evmeVan.SceneFireWorkY;

import braneRen.SceneGalleryY;

import galsaDex.SceneImageInGalleryY;

import gallaLor.SceneLazerY;

import sceneMenu.SceneMenuY;

import telnoFen.ScenePaintY;

import talnoRex.ScenePreloadY;

import melbeRio.SceneTeachDrawNeonY;

public class SceneManagerY {
    // SCENES
    //----------------------------------
    public enum Scenes {PRELOAD, MENU, GALLERY, IMAGE_IN_GALLERY, CHOOSE_IMAGE, DRAW_FREE,
        DRAW, PAINT, LAZER, FIRE_WORK, CHOOSE_NEON_IMAGE, TEACH_DRAW_NEON}

    //---- FIELDS-----------------------------
    private Scenes mEnumScene;
    /**
     * Null from the moment fSetScene runs until its posted work builds the new scene.
     */
    private SceneY mCurrentScene;

    //---- CONSTRUCTOR -----------------------
    public SceneManagerY() {
        fInit();
    }

    //---- GETTERS ---------------------------
    public Scenes fGetCurrentScene() {
        return mEnumScene;
    }

    //---- METHODS ---------------------------
    public void fInit() {
        // Creating the manager therefore posts construction of the preload scene.
        fSetScene(Scenes.PRELOAD);
    }

    public void fSetScene(final Scenes aKey) {
        mEnumScene = aKey;

        // This is skipped on the first call, and also when an earlier switch is still waiting on
        // the handler. In that case the scene the pending post builds is then overwritten by this
        // switch's post without fFinilize being called on it.
        if (mCurrentScene != null) {
            mCurrentScene.fFinilize();
            mCurrentScene = null;
        }

        // Deferred to the handler, so this method returns before the new scene exists. Inside the
        // post, assets are cleaned and every view is removed from the frame layout before the new
        // scene's constructor runs.
        GameActivityY.fGetHandlerY().post(new Runnable() {
            @Override
            public void run() {
                GameActivityY.fGetAssetManager().fClean();
                GameActivityY.fGetFrameLayout().removeAllViews();

                // Create the scene for the requested key
                switch (aKey) {
                    case PRELOAD:
                        mCurrentScene = new ScenePreloadY();
                        break;

                    case MENU:
                        mCurrentScene = new SceneMenuY();
                        break;

                    case GALLERY:
                        // Only GALLERY, the drawing, painting and effect scenes, and the neon
                        // scenes log an analytics event. PRELOAD, MENU, IMAGE_IN_GALLERY and
                        // CHOOSE_IMAGE log none.
                        GameActivityY.fFirebaseAnalyticsLogEvent("GALLERY");
                        mCurrentScene = new SceneGalleryY();
                        break;

                    case IMAGE_IN_GALLERY:
                        mCurrentScene = new SceneImageInGalleryY();
                        break;

                    case CHOOSE_IMAGE:
                        mCurrentScene = new SceneChooseImageY();
                        break;

                    case DRAW_FREE:
                        GameActivityY.fFirebaseAnalyticsLogEvent("DRAW_FREE");
                        mCurrentScene = new SceneDrawFreeY();
                        break;

                    case DRAW:
                        GameActivityY.fFirebaseAnalyticsLogEvent("DRAW");
                        mCurrentScene = new SceneDrawY();
                        break;

                    case PAINT:
                        GameActivityY.fFirebaseAnalyticsLogEvent("PAINT");
                        mCurrentScene = new ScenePaintY();
                        break;

                    case LAZER:
                        GameActivityY.fFirebaseAnalyticsLogEvent("LAZER");
                        mCurrentScene = new SceneLazerY();
                        break;

                    case FIRE_WORK:
                        GameActivityY.fFirebaseAnalyticsLogEvent("FIRE_WORK");
                        mCurrentScene = new SceneFireWorkY();
                        break;

                    case CHOOSE_NEON_IMAGE:
                        GameActivityY.fFirebaseAnalyticsLogEvent("CHOOSE_NEON_IMAGE");
                        mCurrentScene = new SceneChooseNeonImageY();
                        break;

                    case TEACH_DRAW_NEON:
                        GameActivityY.fFirebaseAnalyticsLogEvent("TEACH_DRAW_NEON");
                        mCurrentScene = new SceneTeachDrawNeonY();
                        break;

                    // Every enum value has a case, so this is reached only if a value is added
                    // without one, which leaves mCurrentScene null.
                    default:
                        break;
                }
            }
        });

    }
}

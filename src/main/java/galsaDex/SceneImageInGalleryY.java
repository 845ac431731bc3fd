/*
 * Shows one saved picture decoded from the file at the static PATH, with three buttons in a row at
 * the top. Back returns to the gallery scene, remove deletes the file and then returns to the
 * gallery, and share hands the file to other apps through a chooser. PATH must be set before the
 * scene is constructed, because the constructor decodes the file at once, and the remove and share
 * buttons read it again when pressed.
 */
package galsaDex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.YovoGames.paintingdragons.GameActivityY;

import java.io.File;

import myLib.AudioY;
import myLib.SceneY;
import myLib.SizeY;
import myLib.ViewButtonScaleY;
import myLib.ViewSingleY;

import scenes.SceneManagerY;

public class SceneImageInGalleryY extends SceneY {
    /**
     * Absolute path of the image file, read at construction and again by the remove and share
     * buttons.
     */
    public static String PATH;
    
    public SceneImageInGalleryY() {
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
        fCreateViews();
    }

    private void fCreateViews() {
        //
        // back
        //
        ViewSingleY tViewSingleY = new ViewSingleY("gfx/chooseimage/back.png", false);
        fAddView(tViewSingleY);
        tViewSingleY.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);

        //
        // image
        //
        Bitmap tBitmap = fGetBitmap(PATH);
        // A file that does not decode leaves the picture's place empty.
        tViewSingleY = tBitmap != null ? new ViewSingleY(tBitmap) : new ViewSingleY();
        fAddView(tViewSingleY);
        tViewSingleY.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
        // The picture is centered horizontally, with its top at fGetPositionY(0.105f).
        tViewSingleY.fSetY(SizeY.fGetPositionY(0.105f));

        //
        // but back
        //
        final ViewButtonScaleY tButBackY = new ViewButtonScaleY("gfx/up_panel/but_back.png") {
            @Override
            public void fAction() {
                GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.GALLERY);
            }

            @Override
            protected void fActionTouchDown() {
                // Calls super first to keep the button's base touch-down behavior, then plays the
                // click sound.
                super.fActionTouchDown();
                
                // audio "touch"
                AudioY.fPlayEffect(AudioY.AU_BUT);
            }
        };
        tButBackY.fSetXYCenter(SizeY.fGetPositionX(0.14f), SizeY.fGetPositionY(0.05f));
        fAddView(tButBackY);                
                
        //
        // but remove
        //
        final ViewButtonScaleY tButRemoveY = new ViewButtonScaleY("gfx/image_in_gallery/but_remove.png") {
            @Override
            public void fAction() {
                //
                // remove file
                //
                final File tFile = new File(SceneImageInGalleryY.PATH);
                // The exists check skips the delete for a missing file, and the scene returns to
                // the gallery either way.
                if (tFile.exists()) {
                    tFile.delete();
                }

                //
                // go to gallery scene
                //
                GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.GALLERY);
            }

            @Override
            protected void fActionTouchDown() {
                super.fActionTouchDown();
                
                // audio "delete"
                AudioY.fPlayEffect(AudioY.AU_DELETE);
            }
        };
        tButRemoveY.fSetXYCenter(SizeY.fGetPositionX(0.5f), SizeY.fGetPositionY(0.05f));
        fAddView(tButRemoveY);

        
        //
        // but share
        //
        final ViewButtonScaleY tButShareY = new ViewButtonScaleY("gfx/image_in_gallery/but_share.png") {
            @Override
            public void fAction() {
                Intent share = new Intent(Intent.ACTION_SEND);
                // The generic image type lets any app that accepts image sends appear in the
                // chooser.
                share.setType("image/*");

                final File tFile = new File(SceneImageInGalleryY.PATH);
                // If the file is gone, no chooser opens and the press does nothing.
                if (tFile.exists()) {
                    final Uri tUri = Uri.fromFile(tFile);
                    share.putExtra(Intent.EXTRA_STREAM, tUri);
                    GameActivityY.SELF.startActivity(Intent.createChooser(share, "Share Image!"));
                }
            }

            @Override
            protected void fActionTouchDown() {
                super.fActionTouchDown();
                
                // audio "touch"
                AudioY.fPlayEffect(AudioY.AU_BUT);
            }
        };
        tButShareY.fSetXYCenter(SizeY.fGetPositionX(0.86f), SizeY.fGetPositionY(0.05f));
        fAddView(tButShareY);

        
        //
        // admob
        //
        tViewSingleY = new ViewSingleY("gfx/admob_front.png", false);
        fAddView(tViewSingleY);  
        // to down
        tViewSingleY.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
        // Centered horizontally, with its y set to fGetPositionY(0.945f) minus the activity's view
        // height, as in the laser scene.
        tViewSingleY.setY(SizeY.fGetPositionY(0.945f) - GameActivityY.fGetViewHeight());
    }
    
    private Bitmap fGetBitmap(final String pFileName) {
        BitmapFactory.Options tOptions = new BitmapFactory.Options();
        // A sample size of 1 decodes at full resolution, and inMutable false asks for a read-only
        // bitmap since it is only displayed. decodeFile returns null when the file is missing or
        // cannot be decoded.
        tOptions.inSampleSize = 1;
        tOptions.inMutable = false;
        tOptions.inPreferQualityOverSpeed = true;
        
        return BitmapFactory.decodeFile(pFileName, tOptions);
    }
}

/*
 * Base for menu buttons that plays the shared button sound effect after the scale button's own
 * touch-down handling.
 */
package sceneMenu;

import myLib.AudioY;
import myLib.ViewButtonScaleY;

public abstract class ViewButtonMenuY extends ViewButtonScaleY

{    
    public ViewButtonMenuY(String fileName)
    {
        super(fileName);
    }
    
    

    protected void fActionTouchDown()
    {
        super.fActionTouchDown();
        AudioY.fPlayEffect(AudioY.AU_BUT);
    }
}

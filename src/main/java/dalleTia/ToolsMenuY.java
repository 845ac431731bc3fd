/*
 * Builds a menu panel with a background, an optional button that opens or closes the down menu,
 * and rows of tool buttons chosen by the current scene. The constructor picks which tool groups to
 * load for the scene. Each loader returns a ToolY array and passes each tool its own index.
 * fSetPencilsOnPositions then spreads every group across the same scaled 720-unit strip and adds
 * the tools to this view group. Afterwards, fChoosePencil shows only the chosen group, opens the
 * tool at the given index and starts closing any other tool in that group that is open or opening.
 */
package dalleTia;

import garroNor.SubDownMenuY;

import java.util.EnumMap;

import myLib.AudioY;
import myLib.GoogleAnalyticsY;
import myLib.SizeY;
import myLib.ViewButtonScaleY;
import myLib.ViewGroupSingleY;
import myLib.ViewSingleY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

public class ToolsMenuY extends ViewGroupSingleY{
	
	/**
	 * Slot indices for loaders whose groups start with an eraser and a multi-colour tool. From
	 * TOOL_POS_ELSE_COLOR on, the image name is the index minus 2, so index 2 loads "0.png".
	 */
	public final static int TOOL_POS_ERASER=0;
	public final static int TOOL_POS_MULTI_COLOR=1;
	public final static int TOOL_POS_ELSE_COLOR=2;
	/**
	 * Holds one tool array per tool group of the scene. EnumMap iterates in the enum's declaration
	 * order, which sets the order in which groups are added. Groups share the same x positions and
	 * overlap, so fChoosePencil's visibility settings decide which group shows.
	 */
	private EnumMap<DownMenuY.DownMenuTools, ToolY[]> mPencils=new EnumMap<>(DownMenuY.DownMenuTools.class);

	public ToolsMenuY(final GameSceneY gameScene, final SceneManagerY.Scenes scene) {
		// The background is added before the button and the tools, so it comes first among the
		// group's children.
		fCreateBack();
		// FIRE_WORK and TEACH_DRAW_NEON scenes get no up button.
		if(scene!=SceneManagerY.Scenes.FIRE_WORK&&scene!=SceneManagerY.Scenes.TEACH_DRAW_NEON)fCreateButtonUp(gameScene, scene);
		fCreatePencils(gameScene, scene);
	}
	
	private void fCreateBack(){
		ViewSingleY back=new ViewSingleY("gfx/game/down_menu/tools_menu/back.png", false);
		fAddView(back);
		back.fSetXCenter(SizeY.DISPLAY_WIDTH/2);
	}
	
	private void fCreateButtonUp(final GameSceneY gameScene, SceneManagerY.Scenes scene){
		ViewButtonScaleY button=new ViewButtonScaleY("gfx/game/down_menu/but_up.png"){
			@Override
			public void fAction() {
				GoogleAnalyticsY.f_SendEventsScene("BUT_UP");
				// The sub down menu may be null, so it is told to close only when it exists.
				if(gameScene.mSubDownMenuY!=null){
					gameScene.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
				}
				DownMenuY.DownMenuState state=gameScene.mDownMenuY.fGetState();
				// Opened or opening starts closing, and closed or closing starts opening, so a tap
				// during an animation reverses it.
				if(state==DownMenuY.DownMenuState.OPENED||state==DownMenuY.DownMenuState.MOVING_FROM_CLOSE_TO_OPENED){
					gameScene.mDownMenuY.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
				}else{
					gameScene.mDownMenuY.fSetState(DownMenuY.DownMenuState.MOVING_FROM_CLOSE_TO_OPENED);
				}
			}
			@Override
			protected void fActionTouchDown() {
				super.fActionTouchDown();
				// The click sound plays on touch down, after the base touch-down behaviour has
				// run.
				AudioY.fPlayEffect(AudioY.AU_BUT);
			};
		};
		button.fSetY(SizeY.fGetPositionY(-0.0653F));
		// LAZER uses an offset of 418 instead of 425 scaled units, which places the button 7 units
		// further right than in other scenes.
		if(scene==SceneManagerY.Scenes.LAZER){
			button.fSetX(SizeY.DISPLAY_WIDTH/2-SizeY.fGetCurrentSize(418F));
		}else{
			button.fSetX(SizeY.DISPLAY_WIDTH/2-SizeY.fGetCurrentSize(425F));
		}
		fAddView(button);
	}
	
	private void fCreatePencils(final GameSceneY gameScene, SceneManagerY.Scenes scene){
		// Scenes not listed leave the map empty, so no tools are added and fChoosePencil has no
		// group to show.
		switch (scene) {
			case DRAW:
			case DRAW_FREE:
				mPencils.put(DownMenuY.DownMenuTools.PENCILS, fLoadPencils(gameScene));
				mPencils.put(DownMenuY.DownMenuTools.BRUSHES, fLoadBrushes(gameScene));
				mPencils.put(DownMenuY.DownMenuTools.SHAPES, fLoadShapes(gameScene));
				break;
			case TEACH_DRAW_NEON:
				mPencils.put(DownMenuY.DownMenuTools.LAZERS, fLoadLazers(gameScene));
				break;
			case PAINT:
				mPencils.put(DownMenuY.DownMenuTools.TUBES, fLoadTubes(gameScene));
				mPencils.put(DownMenuY.DownMenuTools.SHAPES, fLoadShapes(gameScene));
				break;
			case LAZER:
				mPencils.put(DownMenuY.DownMenuTools.LAZERS, fLoadLazers(gameScene));
				mPencils.put(DownMenuY.DownMenuTools.NEON_SHAPES, fLoadNeonShapes(gameScene));
				break;
			case FIRE_WORK:
				mPencils.put(DownMenuY.DownMenuTools.FIREWORKS, fLoadFireWorks(gameScene));
				break;
			default:
				break;
		}
		// Positioning runs once, after every group for the scene has been loaded.
		fSetPencilsOnPositions();
	}
	private ToolY[] fLoadBrushes(GameSceneY gameScene) {
		// Nine slots: the eraser, the multi-colour tool, then seven colours loaded from 0.png to
		// 6.png.
		ToolY[] items=new ToolY[9];
		for (int i = 0; i < items.length; i++) {
			if(i==TOOL_POS_ERASER)items[i]=new ToolY(gameScene, "gfx/game/down_menu/tools_menu/brushes/eraser.png", DownMenuY.DownMenuTools.BRUSHES, i);
			else if(i==TOOL_POS_MULTI_COLOR)items[i]=new ToolY(gameScene, "gfx/game/down_menu/tools_menu/brushes/multi.png", DownMenuY.DownMenuTools.BRUSHES, i);
			else items[i]=new ToolY(gameScene, "gfx/game/down_menu/tools_menu/brushes/"+String.valueOf(i-TOOL_POS_ELSE_COLOR)+".png", DownMenuY.DownMenuTools.BRUSHES, i);
		}
		return items;
	}
	private ToolY[] fLoadFireWorks(GameSceneY gameScene) {
		// Fireworks have no eraser or multi slot, so index i loads i.png directly, from 0 to 6.
		ToolY[] items=new ToolY[7];
		for (int i = 0; i < items.length; i++) {
			items[i]=new ToolY(gameScene, "gfx/game/down_menu/tools_menu/fireworks/"+String.valueOf(i)+".png", DownMenuY.DownMenuTools.FIREWORKS, i);
		}
		return items;
	}
	private ToolY[] fLoadLazers(GameSceneY gameScene) {
		// Eight slots: the eraser, the multi-colour tool, then colours 0.png to 5.png.
		ToolY[] items=new ToolY[8];
		for (int i = 0; i < items.length; i++) {
			if(i==TOOL_POS_ERASER)items[i]=new ToolY(gameScene, "gfx/game/down_menu/tools_menu/lazers/eraser.png", DownMenuY.DownMenuTools.LAZERS, i);
			else if(i==TOOL_POS_MULTI_COLOR)items[i]=new ToolY(gameScene, "gfx/game/down_menu/tools_menu/lazers/multi.png", DownMenuY.DownMenuTools.LAZERS, i);
			else items[i]=new ToolY(gameScene, "gfx/game/down_menu/tools_menu/lazers/"+String.valueOf(i-TOOL_POS_ELSE_COLOR)+".png", DownMenuY.DownMenuTools.LAZERS, i);
		}
		return items;
	}
	private ToolY[] fLoadNeonShapes(GameSceneY gameScene) {
		// Neon shapes map index i straight to i.png, from 0 to 5, with no eraser slot.
		ToolY[] items=new ToolY[6];
		for (int i = 0; i < items.length; i++) {
			items[i]=new ToolY(gameScene, "gfx/game/down_menu/tools_menu/neon_shapes/"+String.valueOf(i)+".png", DownMenuY.DownMenuTools.NEON_SHAPES, i);
		}
		return items;
	}
	private ToolY[] fLoadPencils(GameSceneY gameScene) {
		// Same layout as the brushes: the eraser, the multi-colour tool, then colours 0.png to
		// 6.png.
		ToolY[] items=new ToolY[9];
		for (int i = 0; i < items.length; i++) {
			if(i==TOOL_POS_ERASER)items[i]=new ToolY(gameScene, "gfx/game/down_menu/tools_menu/pencils/eraser.png", DownMenuY.DownMenuTools.PENCILS, i);
			else if(i==TOOL_POS_MULTI_COLOR)items[i]=new ToolY(gameScene, "gfx/game/down_menu/tools_menu/pencils/multi.png", DownMenuY.DownMenuTools.PENCILS, i);
			else items[i]=new ToolY(gameScene, "gfx/game/down_menu/tools_menu/pencils/"+String.valueOf(i-TOOL_POS_ELSE_COLOR)+".png", DownMenuY.DownMenuTools.PENCILS, i);
		}
		return items;
	}
	private ToolY[] fLoadShapes(GameSceneY gameScene) {
		// Five shapes, 0.png to 4.png, with index and file name equal.
		ToolY[] items=new ToolY[5];
		for (int i = 0; i < items.length; i++) {
			items[i]=new ToolY(gameScene, "gfx/game/down_menu/tools_menu/shapes/"+String.valueOf(i)+".png", DownMenuY.DownMenuTools.SHAPES, i);
		}
		return items;
	}
	private ToolY[] fLoadTubes(GameSceneY gameScene) {
		// Same nine-slot layout as pencils and brushes, from the tubes folder.
		ToolY[] items=new ToolY[9];
		for (int i = 0; i < items.length; i++) {
			if(i==TOOL_POS_ERASER)items[i]=new ToolY(gameScene, "gfx/game/down_menu/tools_menu/tubes/eraser.png", DownMenuY.DownMenuTools.TUBES, i);
			else if(i==TOOL_POS_MULTI_COLOR)items[i]=new ToolY(gameScene, "gfx/game/down_menu/tools_menu/tubes/multi.png", DownMenuY.DownMenuTools.TUBES, i);
			else items[i]=new ToolY(gameScene, "gfx/game/down_menu/tools_menu/tubes/"+String.valueOf(i-TOOL_POS_ELSE_COLOR)+".png", DownMenuY.DownMenuTools.TUBES, i);
		}
		return items;
	}
	
	
	
	private void fSetPencilsOnPositions(){
		
		for(ToolY[] itemArray:mPencils.values()){
			// Each tool gets an equal share of the scaled 720-unit strip, so a group of nine gets
			// 80 scaled units per slot.
			float frameWidth=(float)SizeY.fGetCurrentSize(720F)/itemArray.length;
			// items are spread evenly, centred on the screen
			float startPositionX=SizeY.DISPLAY_WIDTH/2-(itemArray.length/2F-0.5F)*frameWidth;
			// With 9 items the start is centre minus 4 slot widths, so index 4 lands on the
			// centre. With 8 items it is centre minus 3.5 widths, so the two middle items straddle
			// the centre.
			float positionX=startPositionX;
			for(int i=0; i<itemArray.length;i++){
				itemArray[i].fSetXCenter(positionX);
				positionX+=frameWidth;
				// Every tool of every group becomes a child here, at construction, whether or not
				// it is shown.
				fAddView(itemArray[i]);
			}
		}
		
		
	}
	
	
	/**
	 * Shows only the group matching pencil and hides all others. If pencil has no group, every
	 * group is hidden. If index is outside the array, no tool opens, but the open tools in that
	 * group still start closing.
	 */
	public void fChoosePencil(DownMenuY.DownMenuTools pencil, int index){
		
		
		for(DownMenuY.DownMenuTools keyPencil:mPencils.keySet()){
			if(keyPencil==pencil){
				ToolY[] items=mPencils.get(keyPencil);
				for (int i = 0; i < items.length; i++) {
					ToolY view=items[i];
					// Tools that are closed or already closing are left as they are.
					if(i!=index){
						if(view.fGetState()==ToolY.ViewButtonDownMenuState.OPENED||view.fGetState()==ToolY.ViewButtonDownMenuState.MOVING_FROM_CLOSE_TO_OPENED){
							view.fSetState(ToolY.ViewButtonDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
						}
					}else{
						// The chosen tool runs fDo and then starts opening, even if it was already
						// open.
						view.fDo();
						view.fSetState(ToolY.ViewButtonDownMenuState.MOVING_FROM_CLOSE_TO_OPENED);
					}
					
					view.fSetVisible(true);
				}
				
				
				
			}else{
				ToolY[] items=mPencils.get(keyPencil);
				for (int i = 0; i < items.length; i++) {
					items[i].fSetVisible(false);
				}
			}
		}
		
	}
	
}

/*
 * Shows the help image over a road that scrolls down in a loop, and returns to the main menu when
 * a touch is released in the lower part of the screen.
 */
package com.milerio.dodgeitcar;

import com.milerio.framework.Game;
import com.milerio.framework.Graphics;
import com.milerio.framework.Input;
import com.milerio.framework.Screen;

import java.util.List;

public class HelpScreen extends Screen
{
	//road texture variables
	public static final double BACKGROUND_SCALE_X=0.297;
	public static final double BACKGROUND_SCALE_Y=0.25;
	public static final float CAR_SPEED=0.5f;
	float totalTime=0;
	
	
	public HelpScreen(Game game) 
	{
		super(game);
	}

	@Override
	public void update(float deltaTime) 
	{
		List<Input.TouchEvent> touchEvents= game.getInput().getTouchEvents();
		//drain pending key events
		game.getInput().getKeyEvents();
		
		int len= touchEvents.size();
		
		for(int i=0; i<len; i++)
		{
			Input.TouchEvent event=touchEvents.get(i);
			
			// Only releases count; the first release below y 360 switches screens and skips the
			// rest of that frame's events.
			if(event.type!=Input.TouchEvent.TOUCH_UP)
			{
				continue;
			}

			//click on "Back to main menu" button.
			if(event.y>360)
			{
				MainMenuScreen.open(game, new MainMenuScreen(game));
				break;
			}
			
		}
	}

	@Override
	public void present(float deltaTime) 
	{
		Graphics g=game.getGraphics();
		
		//scrolling down road
		totalTime=totalTime+deltaTime;
		// The timer wraps every 0.5 s, so y_value runs from -480 up to 0; at totalTime 0.25 it is
		// -240.
		if(totalTime>=CAR_SPEED)
		{
			totalTime=totalTime-CAR_SPEED;
		}
		double y_value=-480+480*(totalTime/CAR_SPEED);
		g.drawPixmap(Assets.road, 0, (int) y_value, 0,0,320,960,1.05,1.05);
		
		g.drawPixmap(Assets.background_darkness, 0, 0);

		g.drawPixmap(Assets.helpScreen, 0, 0);

	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() 
	{
		MainMenuScreen.playMusicAsSet();
	}

	@Override
	public void dispose() {
		
	}

}

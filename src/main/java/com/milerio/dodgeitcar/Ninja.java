/*
 * Holds the player's car, which sits in a fixed row near the bottom and switches between three
 * lanes one at a time through turnLeft and turnRight. Its car3 texture is picked at random with
 * about equal odds. The lane is stored both as currentLane and as x, and getLane recovers it from
 * x. draw toggles booleanSwitchFrame once deltaTimeSwitchFrame reaches the running or idle frame
 * time for the current direction.
 */
package com.milerio.dodgeitcar;

import com.milerio.framework.Graphics;
import com.milerio.framework.Pixmap;

public class Ninja
{
	//Ninja directions
	public static final int LEFT=0;
	public static final int RIGHT=1;
	public static final int IDLE_LEFT=2;
	public static final int IDLE_RIGHT=3;
	
	//constants
	public static final int LEFT_LANE=0;
	public static final int MID_LANE=1;
	public static final int RIGHT_LANE=2;
	public static final int LEFT_LANE_X=0;
	public static final int MID_LANE_X=107;
	public static final int RIGHT_LANE_X=214;
	public static final int DISTANCE_FROM_GROUND=345;
	public static final double NINJA_SCALE=0.15;
	public static final float RUNNING_FRAME_TIME=0.15f;
	public static final float IDLE_FRAME_TIME=1f;

	public static final float SPEED = 400;
	public int currentLane;
	
	public int direction=LEFT;
	public int height=72;
	public int width=64;
	public int centerX=width/2;
	
	public float y=DISTANCE_FROM_GROUND;
	/**
	 * Starts centred at 160 - 32 = 128, which getLane maps to the middle lane.
	 */
	public float x=160-width/2; //x is the left corner
	
	public float deltaTimeSwitchFrame=0;
	public boolean booleanSwitchFrame=false;
	
	public boolean isPaused=false;
	public int halfOfWidth=width/2;
	
	public Pixmap car;
	public Ninja()
	{
		currentLane=MID_LANE;
		
		double randomCarNumber=Math.random()*4;
		if(randomCarNumber<=1)
		{
			car=Assets.car3red;
		}
		else if(randomCarNumber<=2)
		{
			car=Assets.car3blue;
		}
		else if(randomCarNumber<=3)
		{
			car=Assets.car3green;
		}
		else
		{
			car=Assets.car3purple;
		}
	}
	
	public void turnLeft()
	{
		if(currentLane==MID_LANE)
		{
			// x is half the width plus the lane's left edge: 32 for left, 139 for middle and 246
			// for right. Once the car has moved to LEFT the next test fails, so one call shifts
			// one lane, and a call in the left lane does nothing.
			x=halfOfWidth+LEFT_LANE_X;
			currentLane=LEFT_LANE;
		}
		if(currentLane==RIGHT_LANE)
		{
			x=halfOfWidth+MID_LANE_X;
			currentLane=MID_LANE;
		}
	}
	public void turnRight()
	{
		if(currentLane==MID_LANE)
		{
			x=halfOfWidth+RIGHT_LANE_X;
			currentLane=RIGHT_LANE;
		}
		if(currentLane==LEFT_LANE)
		{
			x=halfOfWidth+MID_LANE_X;
			currentLane=MID_LANE;
		}
	}

	public void turnIdle()
	{
		if(direction!=IDLE_LEFT&&direction!=IDLE_RIGHT)
		{
			deltaTimeSwitchFrame=0;
		}
		
		if(direction==LEFT)
		{
			direction=IDLE_LEFT;
		}
		else
		{
			direction=IDLE_RIGHT;
		}
	}
	
	public void draw(Graphics g)
	{
			g.drawPixmap(car,
				(int)x,(int)y,
				0,0,
				253,706,
				NINJA_SCALE,NINJA_SCALE);
		
		//toggle animation frame
		if((direction!=IDLE_LEFT&&direction!=IDLE_RIGHT)&&deltaTimeSwitchFrame>=RUNNING_FRAME_TIME)
		{
			deltaTimeSwitchFrame=0;
			booleanSwitchFrame=!booleanSwitchFrame;
		}
		if((direction==IDLE_LEFT||direction==IDLE_RIGHT)&&deltaTimeSwitchFrame>=IDLE_FRAME_TIME)
		{
			deltaTimeSwitchFrame=0;
			booleanSwitchFrame=!booleanSwitchFrame;
		}
	}
	
	public int getLane()
	{
		// Checks the car's centre: at x 139 the centre is 171, past 107 but not past 214, so the
		// lane is MID_LANE.
		if(x+width/2<=MID_LANE_X)
		{
			return LEFT_LANE;
		}
		else if(x+width/2<=RIGHT_LANE_X)
		{
			return MID_LANE;
		}
		else
		{
			return RIGHT_LANE;
		}
	}
	
	public void update(float deltaTime)
	{
		
	}
}

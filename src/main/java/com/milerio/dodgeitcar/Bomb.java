/*
 * A falling car obstacle in one of three lanes. The constructor picks a random car texture, update
 * moves the car down by total elapsed time and sets two flags, and draw places it at its lane's x.
 * After each update, callers read isOffScreen to recycle the bomb and isCollisionBoundary to test
 * for a hit.
 */
package com.milerio.dodgeitcar;

import com.milerio.framework.Graphics;
import com.milerio.framework.Pixmap;

public class Bomb
{
	//constants
	public static final int LEFT_LANE=0;
	public static final int MID_LANE=1;
	public static final int RIGHT_LANE=2;
	public static final int LEFT_LANE_X=0;
	public static final int MID_LANE_X=107;
	public static final int RIGHT_LANE_X=214;
	public static final int DISTANCE_FROM_GROUND=345;
	public static final int SCREEN_Y=480;
	public static final float ORIGINAL_X=265;
	public static final float ORIGINAL_Y=214;
	public static final float SCALE_X=0.4f;
	public static final float SCALE_Y=0.42f;
	public static final float SCALE_X1=0.194f;
	public static final float SCALE_Y1=0.194f;
	public static final float SCALE_X2=0.400f;
	public static final float SCALE_Y2=0.145f;
	public static final int NINJA_HEIGHT=72;
	/**
	 * Seconds to cover one 480-pixel screen height; it is static and non-final, so changing it
	 * changes the speed of every bomb at once.
	 */
	public static float BOMB_FALL_TIME=1;
	
	public static int BOMB_COUNT=0;
	
	public Pixmap carTexture;
	
	//indicating where it is at the moment
	public int currentLane;
	public boolean isCar1Type;
	
	//object information
	public int height=89;
	public float totalTime=0;
	public float y=-height;
	
	//whether it is offscreen and is safe to be recycled
	public boolean isOffScreen;
	public boolean isCollisionBoundary;
	public Bomb(int currentLane)
	{
		
		this.currentLane=currentLane;
		isOffScreen=false;
		isCollisionBoundary=false;
		// The value lies in [0,8) and each branch covers a span of one, so each of the eight
		// textures has about a one in eight chance and the car1 and car2 types are split evenly.
		double randomValue=Math.random()*8;
		
		if(randomValue<=1)
		{
			carTexture=Assets.car1red;
			isCar1Type=true;
		}
		else if(randomValue<=2)
		{
			carTexture=Assets.car1blue;
			isCar1Type=true;
		}
		else if(randomValue<=3)
		{
			carTexture=Assets.car1yellow;
			isCar1Type=true;
		}
		else if(randomValue<=4)
		{
			carTexture=Assets.car1purple;
			isCar1Type=true;
		}
		else if(randomValue<=5)
		{
			carTexture=Assets.car2red;
			isCar1Type=false;
		}
		else if(randomValue<=6)
		{
			carTexture=Assets.car2blue;
			isCar1Type=false;
		}
		else if(randomValue<=7)
		{
			carTexture=Assets.car2yellow;
			isCar1Type=false;
		}
		else
		{
			carTexture=Assets.car2purple;
			isCar1Type=false;
		}
	}

	
	public void update(float deltaTime)
	{
		totalTime=totalTime+deltaTime;
		// Computed from total time, not from the previous y: with a fall time of 1, after 0.5 s y
		// = 240 - 89 = 151.
		y=(totalTime*SCREEN_Y)/BOMB_FALL_TIME-height;
		// With height 89 this means y >= 569, reached after (569 + 89) / 480 ≈ 1.37 s at a fall
		// time of 1.
		if(y>=(height+SCREEN_Y))
		{
			isOffScreen=true;
		}
		updateCollisionFlag();
	}
	
	public void updateCollisionFlag()
	{
		//collides while overlapping the player's row
		if(y>=(DISTANCE_FROM_GROUND-NINJA_HEIGHT) && y<=(DISTANCE_FROM_GROUND+NINJA_HEIGHT))
		{
			isCollisionBoundary=true;
		}
		else
		{
			isCollisionBoundary=false;
		}
	}
	
	public void draw(Graphics g)
	{
		if(isCar1Type)
		{
			if(currentLane==LEFT_LANE)
			{
				g.drawPixmap(carTexture,
						  LEFT_LANE_X+20,(int)y,
						  0,0,
						  207,464,SCALE_X1,SCALE_Y1); 
			}
			else if(currentLane==MID_LANE)
			{
				g.drawPixmap(carTexture,
						  MID_LANE_X+20,(int)y,
						  0,0,
						  207,464,SCALE_X1,SCALE_Y1);
			}
			else
			{
				g.drawPixmap(carTexture,
						  RIGHT_LANE_X+20,(int)y,
						  0,0,
						  207,464,SCALE_X1,SCALE_Y1);
			}
		}
		else
		{
			if(currentLane==LEFT_LANE)
			{
				g.drawPixmap(carTexture,
						  LEFT_LANE_X+21,(int)y,
						  0,0,
						  292,621,SCALE_Y2,SCALE_Y2);
			}
			else if(currentLane==MID_LANE)
			{
				g.drawPixmap(carTexture,
						  MID_LANE_X+21,(int)y,
						  0,0,
						  292,621,SCALE_Y2,SCALE_Y2);
			}
			else
			{
				g.drawPixmap(carTexture,
						  RIGHT_LANE_X+21,(int)y,
						  0,0,
						  292,621,SCALE_Y2,SCALE_Y2);
			}
			
		}
	}
}

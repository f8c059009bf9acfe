/*
 * Listener callbacks add events on the UI thread while screens take them on the render thread, so
 * both go through synchronized methods on this object. Each get call takes every queued event of
 * its kind and empties that queue.
 */
package com.milerio.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.milerio.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view's touches, scaled to frame-buffer coordinates, and its keys until a screen asks
 * for them.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener
{
	List<TouchEvent> touchEvents=new ArrayList<TouchEvent>();
	List<KeyEvent> keyEvents=new ArrayList<KeyEvent>();

	public AndroidInput(View view)
	{
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		// Focus lets the view receive key events.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		int action=event.getActionMasked();
		// Only ACTION_DOWN and ACTION_UP, the first finger down and the last finger up, are
		// queued; moves and other fingers are ignored.
		if(action==MotionEvent.ACTION_DOWN || action==MotionEvent.ACTION_UP)
		{
			TouchEvent touchEvent=new TouchEvent();
			touchEvent.type=action==MotionEvent.ACTION_DOWN ? TouchEvent.TOUCH_DOWN : TouchEvent.TOUCH_UP;
			// On a 1080-wide view, x 540 maps to 540*320/1080 = 160.
			touchEvent.x=(int)(event.getX()*AndroidGame.FRAME_BUFFER_WIDTH/view.getWidth());
			touchEvent.y=(int)(event.getY()*AndroidGame.FRAME_BUFFER_HEIGHT/view.getHeight());
			add(touchEvents, touchEvent);
		}
		// Returning true claims the gesture, so the view keeps receiving its later events.
		return true;
	}

	@Override
	public boolean onKey(View view, int keyCode, android.view.KeyEvent event)
	{
		KeyEvent keyEvent=new KeyEvent();
		keyEvent.type=event.getAction()==android.view.KeyEvent.ACTION_DOWN ? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
		keyEvent.keyCode=keyCode;
		add(keyEvents, keyEvent);
		// Not consumed, so the back key still leaves the game.
		return false;
	}

	@Override
	public List<TouchEvent> getTouchEvents()
	{
		return handOver(touchEvents);
	}

	@Override
	public List<KeyEvent> getKeyEvents()
	{
		return handOver(keyEvents);
	}

	synchronized <T> void add(List<T> events, T event)
	{
		events.add(event);
	}

	synchronized <T> List<T> handOver(List<T> events)
	{
		// The copy goes out and the queue is cleared in one locked step, so each event is handed
		// out once.
		List<T> handed=new ArrayList<T>(events);
		events.clear();
		return handed;
	}
}

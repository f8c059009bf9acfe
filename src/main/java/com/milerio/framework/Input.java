package com.milerio.framework;

import java.util.List;

public interface Input
{
	public static class KeyEvent
	{
		public static final int KEY_DOWN=0;
		public static final int KEY_UP=1;

		public int type;
		public int keyCode;
	}

	// x and y are in frame-buffer coordinates.
	public static class TouchEvent
	{
		public static final int TOUCH_DOWN=0;
		public static final int TOUCH_UP=1;

		public int type;
		public int x, y;
	}

	// Each hands over the events that arrived since its last call.
	public List<TouchEvent> getTouchEvents();

	public List<KeyEvent> getKeyEvents();
}

package com.milerio.framework;

public abstract class Screen
{
	protected final Game game;

	public Screen(Game game)
	{
		this.game=game;
	}

	/**
	 * Called once a frame before present; deltaTime is the time since the last frame, in seconds.
	 */
	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();
}

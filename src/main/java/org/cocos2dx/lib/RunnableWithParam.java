package org.cocos2dx.lib;

/** A Runnable that carries the parameters of the call that posted it. */
public abstract class RunnableWithParam implements Runnable {
	protected final String[] params;

	public RunnableWithParam(String... params) {
		this.params = params;
	}
}

/*
 * Holds only a log tag and a static shared-instance slot, initially null.
 */
package org.cocos2dx.lib;

public class LifoFiveRocksConnect
{
	private static final String		TAG				= "LifoFiveRocksConnect";

	static LifoFiveRocksConnect		sharedConnect	= null;
}

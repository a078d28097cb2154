// Stand-in for SKT's ARM licence library (a licence server, not rebuilt).
package com.skt.arm;

public interface ArmListener {
	void onArmResult();
}

/*
 * Runnable that keeps a reference to the ZPushesManagerOL that builds it as its onPauseTask.
 */
package com.zf.pushes;

class PauseTask implements Runnable 
{
	final ZPushesManagerOL manager;

	PauseTask(ZPushesManagerOL pMgr) {
		manager = pMgr;
	}

	@Override
	public void run() {

	}
}

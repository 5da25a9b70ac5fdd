package com.zf.pushes;

/**
 * Runnable holding a manager reference; running it has no effect.
 */
class PushesManagerTask implements Runnable 
{
	final ZPushesManagerOL manager;

	PushesManagerTask(ZPushesManagerOL pMgr) {
		manager = pMgr;
	}

	@Override
	public void run() {

	}
}

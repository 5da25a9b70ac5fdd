/*
 * Runnable that keeps the ZPushesManagerOL instance passed to its constructor.
 */
package com.zf.pushes;

class ResumeTask implements Runnable 
{
	final ZPushesManagerOL manager;

	ResumeTask(ZPushesManagerOL pMgr) {
		manager = pMgr;
	}

	@Override
	public void run() {

	}
}

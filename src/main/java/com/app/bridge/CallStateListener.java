/*
 * Tracks phone calls so the game view and sound player pause once when a call starts and resume
 * once when it ends. The callActive flag turns repeated start states into no-ops, and ZView reads
 * it through isCallActive to hold off its own pause and resume during a call.
 */
package com.app.bridge;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.app.logging.Logger;

public class CallStateListener extends PhoneStateListener{
	private static final String TAG = "PhoneStateListener";
	/**
	 * True from the first ringing or off-hook state until the next idle state.
	 */
	private boolean callActive = false;
	private ZSoundPlayer player;
	private ZView view;
	
	public boolean isCallActive(){
		return callActive;
	}
	
	public CallStateListener(ZView view, ZSoundPlayer player){
		this.player = player;
		this.view = view;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber){
		switch (state) {
	      case TelephonyManager.CALL_STATE_IDLE:
	    	Logger.info(TAG, "CALL_STATE_IDLE");
	        if (!callActive) break; // no call ended
	        callActive = false;
	        view.resumeAfterCall();
            player.callFinished();
	        break;
	      case TelephonyManager.CALL_STATE_RINGING:
	    	Logger.info(TAG, "CALL_STATE_RINGING");
	        if (callActive) break; // the call already paused
	        callActive = true;
	        view.pauseForCall();
	        player.callStarted();
	        break;
	      // A call answered after ringing arrives here with callActive already set, so ringing,
	      // then off-hook, then idle pauses and resumes exactly once.
	      case TelephonyManager.CALL_STATE_OFFHOOK:
	    	Logger.info(TAG, "CALL_STATE_OFFHOOK");
	        if (callActive) break; // the call already paused
	        callActive = true;
	        view.pauseForCall();
	        player.callStarted();
	        break;
	    }

	}
}

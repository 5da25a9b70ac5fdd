/*
 * Base GL renderer that feeds a native engine. On each frame it creates the native view once,
 * drains the queued touch events per pointer, passes the latest accelerometer reading and draws
 * with the time since the last frame. Touches from onTouchEvent go into one static queue per
 * pointer id, up to five, and sensor readings are remapped to screen axes in onSensorChanged, so
 * both wait for the next onDrawFrame. Surface creation and size changes go straight to native
 * code, and setFps can cap the frame rate by sleeping after each draw.
 */
package com.app.bridge;

import android.content.res.AssetManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;

import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class ZRenderer implements GLSurfaceView.Renderer {
	public AssetManager assetManager;
	
	protected static int MAX_FPS = 62;
	/**
	 * Integer division: 1000/62 gives 16 ms.
	 */
	protected static long FRAME_LENGTH = 1000/MAX_FPS;
	/**
	 * The literal does not contain debug, so this is false and the native view is created on the
	 * first frame with no wait.
	 */
	protected static final boolean delayedDebug = "release_optimized".contains("debug");
	protected static final int delayedFrames = 200;
	protected static final int MAX_TOUCHES = 5;
	
	
	/**
	 * Static, so every renderer shares these queues; the array index is the pointer id.
	 */
	protected static TouchEventQueue[] touchsequences = new TouchEventQueue[MAX_TOUCHES];
	static 
	{
		for(int i=0; i<touchsequences.length; i++)
			touchsequences[i] = new TouchEventQueue();
	}
	
	static long mills;
	static long oldmills;
	static long dt;
	
	protected float[] accelerometerValues = {0.0f, 0.0f, 0.0f};
	
	public int width;
	public int height;
	
	public ZJNIManager jniManager;
	
    static void canonicalOrientationToScreenOrientation(int screenOrientation, float[] canonical, float[] out) {
		// Each row, chosen by screen orientation 0 to 3, holds the x sign, the y sign, and the
		// canonical indices for out x and out y; z is copied as is. For example, row 1 {-1,-1,1,0}
		// gives out x = -canonical y and out y = -canonical x. An index outside 0 to 3 throws
		// ArrayIndexOutOfBoundsException.
		int[][] tbl = {{1, -1, 0, 1},{-1, -1, 1, 0},{-1, 1, 0, 1},{1, 1, 1, 0}};		
		int[] ort = tbl[screenOrientation];
			
		out[0] = canonical[ort[2]] * ort[0];
		out[1] = canonical[ort[3]] * ort[1];
		out[2] = canonical[2];
	}
	
    private native void nativeDrawFrame(long dt2);

	private native void nativeSurfaceCreated();
	
	private native void nativeSurfaceChanged(long width, long height);

	private native void nativeViewCreated(final ZJNIManager m, final AssetManager assetManager);

	private native void nativePassAccelerometer(float x, float y, float z);
	
	private native void nativePassTouch(float x, float y, int zeroIndex, int ordinal);
	
	protected void addEventToTouchSequences(int i, MotionEvent event, TouchPhase phase)
	{
		int iid = MotionEventCompat.getPointerId(event, i);

		// Pointer ids of five or more are dropped, since there is no queue for them.
		if (iid < MAX_TOUCHES)
		{
			TouchEventQueue toq = touchsequences[iid];
			toq.addEvent(phase, MotionEventCompat.getX(event, i), MotionEventCompat.getY(event, i));
		}
	}
	
	public void clearTouchQueue()
	{
		for (int i=0; i<MAX_TOUCHES; i++)
		{
			TouchEventQueue toq = touchsequences[i];
			toq.cancel();
		}
	}

	public native boolean nativeBackPressed();
	
	public native void nativeEmulateResolution (int width, int height);
	
	public native boolean nativeMenuPressed();
	
	public native void nativeOnDestroy();
	
	public native void nativeOnPause();

	public native void nativeOnResume();

	public native void nativeResetEmulatedResolution();
	
	public native void nativeRestoreState(final Bundle instate);
	
	public native void nativeSaveState(final Bundle outstate);
	
	int delay = 0;
	
	@Override
	public void onDrawFrame(final GL10 gl) {
		boolean rendering = true;
		oldmills = mills;
		mills = System.currentTimeMillis();
		// On the very first frame oldmills is 0, so it is set to now and dt comes out 0 instead of
		// the whole clock value.
		if(0 == oldmills) {
			oldmills = mills;
		}
		dt = mills - oldmills;
		
		if(delayedDebug) {
			delay++;
			if (delay == delayedFrames) {
				nativeViewCreated(this.jniManager, this.assetManager);
			}		
			rendering = delay > delayedFrames;
		} else if(0 == delay) {
			nativeViewCreated(this.jniManager, this.assetManager);
			delay++;
		}
	
		if(rendering) {
			for (int i=0; i<MAX_TOUCHES; i++)
			{
				TouchEventQueue toq = touchsequences[i];
				if (toq.hasEvents())
				{
					List<TouchEvent> tes = toq.drain();
					// Each event is sent with its queue index as the pointer number and its phase
					// ordinal as the event type.
					for (TouchEvent te: tes)
						nativePassTouch(te.x, te.y, i, te.phase.ordinal());
				}
			}
			nativePassAccelerometer(accelerometerValues[0], accelerometerValues[1], accelerometerValues[2]);
			this.drawFrame(dt);
		}
	}

	private void drawFrame(long dt) {
		nativeDrawFrame(dt);
		// Sleeps only when the cap is below 60, so the default 62 never sleeps. For example,
		// setFps(30) makes FRAME_LENGTH 33, and a frame that took 10 ms since onDrawFrame began
		// then sleeps 23 ms.
		if (MAX_FPS < 60)
		{
			long diff = System.currentTimeMillis() - mills;
			if (diff < FRAME_LENGTH)
			{
				try
				{
					Thread.sleep(FRAME_LENGTH - diff);
				} catch (InterruptedException e)
				{
				}
			}
		}
	}

	public void onSensorChanged(SensorEvent event, int rotation) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
		{
			canonicalOrientationToScreenOrientation(rotation, event.values, accelerometerValues);
		}
	}

	@Override
	public void onSurfaceChanged(final GL10 gl, final int width, final int height) {
		this.width = width;
		this.height = height;
		nativeSurfaceChanged(width, height);
	}

	@Override
	public void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
		nativeSurfaceCreated();
	}

	public boolean onTouchEvent(MotionEvent event) {
		
		switch (MotionEventCompat.getActionMasked(event))
		{
		// DOWN and UP carry the primary pointer at index 0, MOVE and CANCEL cover every pointer,
		// and POINTER_DOWN and POINTER_UP use the index of the pointer that changed.
		case MotionEvent.ACTION_DOWN:
			addEventToTouchSequences(0, event, TouchPhase.DOWN);
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < MotionEventCompat.getPointerCount(event); i++)
			{
				addEventToTouchSequences(i, event, TouchPhase.MOVE);
			}
			break;
		case MotionEvent.ACTION_UP:
			addEventToTouchSequences(0, event, TouchPhase.UP);
			break;
		case MotionEvent.ACTION_CANCEL:

			for (int i = 0; i < MotionEventCompat.getPointerCount(event); i++)
			{
				addEventToTouchSequences(i, event, TouchPhase.CANCEL);
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			addEventToTouchSequences(MotionEventCompat.getActionIndex(event), event, TouchPhase.DOWN);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			addEventToTouchSequences(MotionEventCompat.getActionIndex(event), event, TouchPhase.UP);
			break;
		default:
			break;
		}
		// Every event is reported as handled, even the ones the switch ignores.
		return true;
	}
	
	/**
	 * A value of 0 throws ArithmeticException from the division after MAX_FPS has already been set
	 * to 0.
	 */
	public void setFps(int fps) {
		ZRenderer.MAX_FPS = fps;
		ZRenderer.FRAME_LENGTH = 1000/ZRenderer.MAX_FPS;
	}
}

package com.app.bridge;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Hosts the game view made by createView and hands it the activity's lifecycle, saved state,
 * activity results, back and menu keys and, while resumed, accelerometer events.
 */
public abstract class ZActivity extends FragmentActivity implements SensorEventListener {
	protected ZView glView;

	protected abstract ZView createView(RelativeLayout layout);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);
		glView = createView(layout);
		layout.addView(glView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setContentView(layout);
	}

	@Override
	protected void onStart() {
		super.onStart();
		glView.startAnalytics();
	}

	@Override
	protected void onResume() {
		super.onResume();
		glView.onResume();
		SensorManager sensors = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	/**
	 * Pending preference writes and cloud saves are flushed after the view pauses.
	 */
	@Override
	protected void onPause() {
		((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
		glView.onPause();
		glView.flushSaves();
		super.onPause();
	}

	@Override
	protected void onStop() {
		glView.stopAnalytics();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		glView.destroyNative();
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		glView.saveState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		glView.restoreState(savedInstanceState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		glView.dispatchActivityResult(requestCode, resultCode, data);
	}

	/**
	 * super is not called: the game decides, and BackPressedRunnable finishes the activity when
	 * the game does not take the key.
	 */
	@Override
	public void onBackPressed() {
		glView.queueBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			glView.queueMenuPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onSensorChanged(SensorEvent event) {
		glView.forwardSensorEvent(event, getWindowManager().getDefaultDisplay().getRotation());
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}

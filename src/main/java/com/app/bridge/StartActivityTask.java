/*
 * Starts the given activity class from the activities object's activity; any exception, such as a
 * missing manifest entry, is printed and dropped so the caller carries on.
 */
package com.app.bridge;

import android.content.Intent;

class StartActivityTask implements Runnable {
    final Class activityClass;
    final ZActivities activities;

    StartActivityTask(ZActivities owner, Class targetClass) {
        activities = owner;
        activityClass = targetClass;
    }

    public void run() {
        try {
            activities.activity.startActivity(new Intent(activities.activity, activityClass));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

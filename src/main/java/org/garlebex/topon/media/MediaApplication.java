/*
 * Hands the application to TopOnMediaManager as soon as the application is created.
 */
package org.garlebex.topon.media;

import android.app.Application;

public class MediaApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		TopOnMediaManager.onApplicationCreate(this);
	}
}

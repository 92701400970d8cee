/*
 * Holds the screen-off receiver registration for the service's lifetime, registering in onCreate
 * and unregistering in onDestroy. START_STICKY asks the system to restart the service after its
 * process is killed, and onBind returns null, so clients cannot bind to it.
 */
package com.calrorio.screenlockpassword.receivers;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class ScreenLockService extends Service {

	private ScreenLockReceiver mScreenLockReceiver = new ScreenLockReceiver();

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(mScreenLockReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(mScreenLockReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

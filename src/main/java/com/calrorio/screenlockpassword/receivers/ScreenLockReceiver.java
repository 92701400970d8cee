/*
 * Starts LockScreenActivity each time the screen turns off, and offers static helpers around
 * ScreenLockService: a running check by class name, plus start and stop by explicit intent.
 * SCREEN_OFF cannot be received through a manifest declaration, so this fires only while
 * ScreenLockService has it registered.
 */
package com.calrorio.screenlockpassword.receivers;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calrorio.screenlockpassword.LockScreenActivity;

public class ScreenLockReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// NEW_TASK is needed because this context is not an activity; Android rejects
		// startActivity from such a context without that flag.
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()))
			context.startActivity(new Intent(context, LockScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	public static boolean isServiceWorked(Context mContext) {
		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo info : activityManager.getRunningServices(Integer.MAX_VALUE))
			if (ScreenLockService.class.getName().equals(info.service.getClassName()))
				return true;
		return false;
	}

	public static void StartService(Context mContext) {
		mContext.startService(new Intent(mContext, ScreenLockService.class));
	}

	public static void StopService(Context mContext) {
		mContext.stopService(new Intent(mContext, ScreenLockService.class));
	}
}

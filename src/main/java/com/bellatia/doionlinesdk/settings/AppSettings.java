/*
 * Stores three on/off display flags in one private SharedPreferences file, with a static save
 * method and a static read method for each flag. The string fields name the preference keys. A
 * read falls back to its own default when nothing has been saved for that key. Each save writes
 * with commit(), so the value is persisted before the method returns.
 */
package com.bellatia.doionlinesdk.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSettings {
	
	/**
	 * The preferences file is named after the class's simple name. Renaming the class would point
	 * every read at a different file, so flags saved earlier would read back as defaults.
	 */
	private static String TAG = AppSettings.class.getSimpleName();
	
	private static String isEnableSocialNetwork = "isEnableSocialNetwork";
	
	private static String isEnableRotateScreen = "isEnableRotateScreen";
	
	private static String isEnableFullScreen = "isEnableFullScreen";

	public static void vSaveEnableSocialNetwork(Context context,
			boolean mIsEnable) {
		SharedPreferences sp = context.getSharedPreferences(TAG,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(isEnableSocialNetwork, mIsEnable);
		// commit() writes synchronously on the calling thread; its boolean success result is
		// ignored.
		editor.commit();
	}

	public static boolean isEnableSocialNetwork(Context context) {
		SharedPreferences sp = context.getSharedPreferences(TAG,
				Context.MODE_PRIVATE);
		// With nothing saved, social network reads as enabled, so only an explicit save of false
		// turns it off.
		return sp.getBoolean(isEnableSocialNetwork, true);
	}
	
	public static void vSaveEnableRotateScreen(Context context,
			boolean mIsEnable) {
		SharedPreferences sp = context.getSharedPreferences(TAG,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(isEnableRotateScreen, mIsEnable);
		editor.commit();
	}
	
	public static boolean isEnableRotateScreen(Context context) {
		SharedPreferences sp = context.getSharedPreferences(TAG,
				Context.MODE_PRIVATE);
		// Unlike the other two flags, rotation defaults to off until saved as true.
		return sp.getBoolean(isEnableRotateScreen, false);
	}
	
	public static void vSaveEnableFullScreen(Context context,
			boolean mIsEnable) {
		SharedPreferences sp = context.getSharedPreferences(TAG,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(isEnableFullScreen, mIsEnable);
		editor.commit();
	}
	
	public static boolean isEnableFullScreen(Context context) {
		SharedPreferences sp = context.getSharedPreferences(TAG,
				Context.MODE_PRIVATE);
		// Full screen defaults to on, like social network.
		return sp.getBoolean(isEnableFullScreen, true);
	}
}

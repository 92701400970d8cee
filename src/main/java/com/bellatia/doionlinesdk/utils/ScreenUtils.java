/*
 * Reads the window's live full-screen flag, whoever set it, not the AppSettings value.
 */
package com.bellatia.doionlinesdk.utils;

import android.app.Activity;
import android.view.WindowManager;

public class ScreenUtils {

	public static boolean isFullScreen(Activity mActivity) {
		return (mActivity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
	}
}

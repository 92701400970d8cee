/*
 * True when no fragment holds the tag, so callers can skip showing the same tagged dialog twice.
 */
package com.bellatia.doionlinesdk.utils;

import android.support.v4.app.FragmentManager;

public class DialogUtils {

	public static boolean isEnableShowDialogFragment(FragmentManager mFragmentManager, String mTag) {
		return mFragmentManager.findFragmentByTag(mTag) == null;
	}
}

/*
 * Starts Play Store intents built on the STORE prefix: vAdsMoreApps views the developer page for
 * the developerName string, and vShareApp offers plain text of the app name, a space and this
 * package's details link through a chooser titled textviewShareApp.
 */
package com.bellatia.doionlinesdk.controller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bellatia.doionlinesdk.R;

public class IntentController {

	private static String STORE = "https://play.google.com/store/apps/";

	public static void vAdsMoreApps(Activity mActivity) {
		mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(STORE + "developer?id=" + mActivity.getString(R.string.developerName))));
	}

	public static void vShareApp(Activity mActivity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, mActivity.getString(R.string.appName) + " "
				+ STORE + "details?id=" + mActivity.getPackageName());
		mActivity.startActivity(Intent.createChooser(intent, mActivity.getString(R.string.textviewShareApp)));
	}
}

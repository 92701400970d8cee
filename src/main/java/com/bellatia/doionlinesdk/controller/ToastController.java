/*
 * Shows the text as a short toast; show() only queues it, so this returns without waiting.
 */
package com.bellatia.doionlinesdk.controller;

import android.content.Context;
import android.widget.Toast;

public class ToastController {

	public static void vToastShort(Context mContext, String mMessage) {
		Toast.makeText(mContext, mMessage, Toast.LENGTH_SHORT).show();
	}
}

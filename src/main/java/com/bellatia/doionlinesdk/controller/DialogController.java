/*
 * Keeps at most one dialog in the static mDialog: vDialogNormal first dismisses any current one,
 * then builds a dialog_normal dialog with a message, an OK button that runs the caller's listener,
 * and a Cancel button that dismisses it and shows only on request. OK does not dismiss by itself,
 * so listeners call vDialogNormalDismiss first, as the feedback one does before opening a mail
 * composer for the feedbackEmail string. Dismissing with no dialog, or twice, only clears mDialog.
 */
package com.bellatia.doionlinesdk.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.bellatia.doionlinesdk.R;

public class DialogController {

	private static Dialog mDialog;

	public static void vDialogNormal(Activity mActivity, String mTitle, String mMessage, boolean mIsShowCancel,
			View.OnClickListener mOnOkClickListener) {
		vDialogNormalDismiss();
		mDialog = new Dialog(mActivity);
		mDialog.setTitle(mTitle);
		mDialog.setContentView(R.layout.dialog_normal);
		((TextView) mDialog.findViewById(R.id.tvMessage)).setText(mMessage);
		mDialog.findViewById(R.id.btOk).setOnClickListener(mOnOkClickListener);
		View btCancel = mDialog.findViewById(R.id.btCancel);
		btCancel.setVisibility(mIsShowCancel ? View.VISIBLE : View.GONE);
		btCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vDialogNormalDismiss();
			}
		});
		mDialog.show();
	}

	public static void vDialogNormalDismiss() {
		if (mDialog != null && mDialog.isShowing())
			mDialog.dismiss();
		mDialog = null;
	}

	public static void vDialogConfirmFeedback(final Activity mActivity) {
		vDialogNormal(mActivity, mActivity.getString(R.string.textviewFeedback),
				mActivity.getString(R.string.textviewFeedbackTips), true, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						vDialogNormalDismiss();
						mActivity.startActivity(new Intent(Intent.ACTION_SENDTO,
								Uri.parse("mailto:" + mActivity.getString(R.string.feedbackEmail))));
					}
				});
	}
}

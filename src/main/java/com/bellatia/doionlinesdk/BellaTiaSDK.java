/*
 * Ties a host activity to shared settings: its btSocialNetwork button opens a share chooser, and
 * each onResume shows or hides that button and sets or clears the window's full-screen flag from
 * AppSettings. vConfirmFullScreen asks first, then flips the stored full-screen setting and
 * recreates the activity, so the new instance applies it when resumed. onCreate must follow the
 * host's setContentView, since it looks the button up there; onPause closes whatever dialog
 * DialogController holds.
 */
package com.bellatia.doionlinesdk;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.WindowManager;

import com.bellatia.doionlinesdk.controller.DialogController;
import com.bellatia.doionlinesdk.controller.IntentController;
import com.bellatia.doionlinesdk.settings.AppSettings;

public class BellaTiaSDK implements View.OnClickListener {

	private Activity mActivity;

	public BellaTiaSDK(Activity mActivity, FragmentManager mFragmentManager) {
		this.mActivity = mActivity;
	}

	public void onCreate() {
		mActivity.findViewById(R.id.btSocialNetwork).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		IntentController.vShareApp(mActivity);
	}

	public void vRefresh() {
		mActivity.findViewById(R.id.btSocialNetwork).setVisibility(
				AppSettings.isEnableSocialNetwork(mActivity) ? View.VISIBLE : View.GONE);
	}

	public void vRefreshScreenFull() {
		// The mask limits the change to FLAG_FULLSCREEN, so passing 0 clears that bit alone and
		// other window flags stay as they are.
		mActivity.getWindow().setFlags(AppSettings.isEnableFullScreen(mActivity) ? WindowManager.LayoutParams.FLAG_FULLSCREEN : 0,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public void vConfirmFullScreen() {
		DialogController.vDialogNormal(mActivity, mActivity.getString(R.string.textviewEnableFullScreen),
				mActivity.getString(R.string.textviewFullScreenTips), true, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						DialogController.vDialogNormalDismiss();
						AppSettings.vSaveEnableFullScreen(mActivity, !AppSettings.isEnableFullScreen(mActivity));
						mActivity.recreate();
					}
				});
	}

	public void onResume() {
		vRefresh();
		vRefreshScreenFull();
	}

	public void onPause() {
		DialogController.vDialogNormalDismiss();
	}
}

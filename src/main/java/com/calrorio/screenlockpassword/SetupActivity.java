/*
 * Settings screen for the screen lock: it turns the ScreenLockReceiver service on and off, toggles
 * vibration, opens the password setup dialog and hosts a navigation drawer of SDK options.
 * onCreate builds the views first, then syncs both checkboxes with stored state and restarts the
 * lock service if its stored flag is on, and only then creates the SDK. Each onResume requests a
 * banner ad; every banner load replaces inAds with a newly loading interstitial, which the back
 * key hands to the exit-ad call. The screen-lock and vibrate flags live in a preferences file
 * named by TAG, and the static isEnableVibrate lets any Context read the vibrate flag.
 */
package com.calrorio.screenlockpassword;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellatia.doionlinesdk.BellaTiaSDK;
import com.bellatia.doionlinesdk.adapters.OptionAdapter;
import com.bellatia.doionlinesdk.adapters.items.OptionItem;
import com.bellatia.doionlinesdk.ads.BellaTiaAds;
import com.bellatia.doionlinesdk.controller.DialogController;
import com.bellatia.doionlinesdk.controller.IntentController;
import com.bellatia.doionlinesdk.settings.AppSettings;
import com.bellatia.doionlinesdk.utils.DialogUtils;
import com.calrorio.screenlockpassword.dialogs.DialogSetupPassword;
import com.calrorio.screenlockpassword.receivers.ScreenLockReceiver;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SetupActivity extends FragmentActivity implements View.OnClickListener {
	
	/**
	 * TAG is the preferences file name for both flags here, so changing it makes stored values
	 * read back as defaults.
	 */
	private static String TAG = "SetupActivity";
	
	private Activity mActivity = this;
	
	private String isEnableScreenLock = "isEnableScreenLock";
	
	private static String isEnableVibrate = "isEnableVibrate";
	
	private ImageView ivEnableLock, ivEnableVibrate;
	
	private BellaTiaSDK mBellaTiaSDK;
	
	private AdView adView;
	
	private InterstitialAd inAds;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		vInitUI();
		vInitEnableScreenLock();
		vInitEnableVibrate();
		vInitLeft();
		// The drawer listener set up above only uses mBellaTiaSDK when a row is tapped, after
		// this assignment.
		mBellaTiaSDK = new BellaTiaSDK(mActivity,getSupportFragmentManager());
		mBellaTiaSDK.onCreate();
		// This unconfigured instance keeps inAds non-null for onKeyDown until a banner's
		// onAdLoaded replaces it.
		inAds = new InterstitialAd(mActivity);
	}

	/**
	 * Must run before the other init methods, which use ivEnableLock and ivEnableVibrate looked up
	 * here.
	 */
	private void vInitUI() {
		setContentView(R.layout.activity_setup);

		ImageButton ibHeaderLeft = findViewById(R.id.ibHeaderLeft);
		ImageButton ibHeaderRight = findViewById(R.id.ibHeaderRight);
		
		ibHeaderLeft.setImageResource(R.drawable.ic_menu_white);
		ibHeaderRight.setImageResource(R.drawable.ic_heart_white);
		
		TextView tvHeaderTitle = findViewById(R.id.tvHeaderTitle);
		tvHeaderTitle.setText(getString(R.string.appName));
		
		ivEnableVibrate = findViewById(R.id.ivEnableVibrate);
		ivEnableLock = findViewById(R.id.ivEnableLock);
		
		ibHeaderLeft.setOnClickListener(this);
		ibHeaderRight.setOnClickListener(this);
		findViewById(R.id.rlSetupPassword).setOnClickListener(this);
		findViewById(R.id.rlEnableVibrate).setOnClickListener(this);
		findViewById(R.id.rlEnableLock).setOnClickListener(this);
		findViewById(R.id.rlResetDefault).setOnClickListener(this);
	}
	
	private void vInitEnableScreenLock(){
		// The checkbox first mirrors whether the service is actually running.
		if(ScreenLockReceiver.isServiceWorked(mActivity))
    		ivEnableLock.setImageResource(R.drawable.ic_checkbox_checked_blueb);
    	else
    		ivEnableLock.setImageResource(R.drawable.ic_checkbox_unchecked_blueb);
		
		// On a fresh install no key is stored, so isEnableScreenLock() returns true and the
		// service is started and the box checked.
		if(isEnableScreenLock() && !ScreenLockReceiver.isServiceWorked(mActivity)){
			ScreenLockReceiver.StartService(mActivity);
			ivEnableLock.setImageResource(R.drawable.ic_checkbox_checked_blueb);
		}
	}
	
	/**
	 * Vibrate defaults to false, so a fresh install shows the box unchecked.
	 */
	private void vInitEnableVibrate(){
		if(isEnableVibrate(getApplicationContext()))
    		ivEnableVibrate.setImageResource(R.drawable.ic_checkbox_checked_blueb);
    	else
    		ivEnableVibrate.setImageResource(R.drawable.ic_checkbox_unchecked_blueb);
	}
	
	/**
	 * Rebuilds the adapter and listener from scratch; it is called again after a toggle so the
	 * row's checkbox shows the new value.
	 */
	private void vInitLeft(){
		final DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);
		
		OptionAdapter optionAdapter = new OptionAdapter(mActivity);
		// Rows are matched by index in the click listener, so adding or reordering rows here means
		// updating the switch cases as well.
		optionAdapter.add(new OptionItem(getString(R.string.textviewSettings), true, false,false,false,false,false));
		optionAdapter.add(new OptionItem(getString(R.string.textviewEnableSocialNetwork), false, false, true,AppSettings.isEnableSocialNetwork(mActivity),true,false));
		optionAdapter.add(new OptionItem(getString(R.string.textviewEnableFullScreen), false, false, true,AppSettings.isEnableFullScreen(mActivity),false,true));
		optionAdapter.add(new OptionItem(getString(R.string.textviewMoreOptions), true, false,false,false,false,false));
		optionAdapter.add(new OptionItem(getString(R.string.textviewGreatApp), false, false,false,false,true,false));
		optionAdapter.add(new OptionItem(getString(R.string.textviewShareApp), false, false,false,false,false,false));
		optionAdapter.add(new OptionItem(getString(R.string.textviewFeedback), false, false,false,false,false,true));
		
		ListView lvLeft = findViewById(R.id.lvLeft);
		lvLeft.setAdapter(optionAdapter);
		lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows 0 and 3 are the header rows (second constructor argument true); tapping
				// them does nothing and leaves the drawer open.
				if(position!=0 && position!=3)
					drawerLayout.closeDrawers();
				
				switch (position) {
					case 1:
						// Reads the current flag and saves its negation; for example, stored true
						// (or unset) becomes false.
						AppSettings.vSaveEnableSocialNetwork(mActivity, !AppSettings.isEnableSocialNetwork(mActivity));
						mBellaTiaSDK.vRefresh();
						vInitLeft();
						break;
					case 2:
						// Full screen is not saved here; the change goes through the SDK's
						// confirmation.
						mBellaTiaSDK.vConfirmFullScreen();
						break;
					case 4:
						IntentController.vAdsMoreApps(mActivity);
						break;
					case 5:
						IntentController.vShareApp(mActivity);
						break;
					case 6:
						DialogController.vDialogConfirmFeedback(mActivity);
						break;
				}
			}
		});
	}
	/**
	 * config GoogleAdmob
	 */
	private void vInitAdmob() {
		adView = findViewById(R.id.adView);
		// The listener is attached before loadAd so the first load is not missed; each load also
		// creates and starts loading a fresh interstitial using the resource ad unit id.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
				mBellaTiaSDK.vRefreshScreenFull();
				inAds = new InterstitialAd(mActivity);
				inAds.setAdUnitId(mActivity.getString(R.string.adsIdInterstitial));
				inAds.loadAd( new AdRequest.Builder().build());
			}
		});
		adView.loadAd(new AdRequest.Builder().build());
	}
	
	@Override
	public void onResume() {
		// Runs on every resume, so each return re-requests a banner; it also assigns adView before
		// the null check below.
		vInitAdmob();
		if (adView != null) {
			adView.resume();
		}
		// mBellaTiaSDK is assigned in onCreate, which always precedes onResume.
		mBellaTiaSDK.onResume();
		super.onResume();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		mBellaTiaSDK.onPause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rlSetupPassword:
				// A tips dialog is shown first; the password dialog opens only from that dialog's
				// button.
				DialogController.vDialogNormal(mActivity, getString(R.string.textviewSetupPassword), getString(R.string.textviewSetupPasswordTips), true, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						DialogController.vDialogNormalDismiss();
						// The fragment is shown under its simple class name, the same tag passed
						// to the check, so both must keep using one tag.
						if (DialogUtils.isEnableShowDialogFragment(getSupportFragmentManager(), DialogSetupPassword.class.getSimpleName())) {
			    			DialogSetupPassword dialog = new DialogSetupPassword();
			    			dialog.show(getSupportFragmentManager(), DialogSetupPassword.class.getSimpleName());
						}
					}
				});
				break;
				
			case R.id.rlEnableVibrate:
				// Flips the stored vibrate flag and redraws the checkbox to match.
				if(isEnableVibrate(getApplicationContext())){
					vSaveEnableVibrateStatus(false);
					ivEnableVibrate.setImageResource(R.drawable.ic_checkbox_unchecked_blueb);
				}else{
					vSaveEnableVibrateStatus(true);
					ivEnableVibrate.setImageResource(R.drawable.ic_checkbox_checked_blueb);
				}
				break;
				
			case R.id.rlEnableLock:
				// The toggle follows whether the service is running rather than the stored flag,
				// then stores the new state so the next onCreate restores it; for example, a
				// stopped service is started and true is saved.
				if(!ScreenLockReceiver.isServiceWorked(mActivity)){
					ScreenLockReceiver.StartService(mActivity);
					vSaveEnableScreenLockStatus(true);
					ivEnableLock.setImageResource(R.drawable.ic_checkbox_checked_blueb);
				}else{
					if(ScreenLockReceiver.isServiceWorked(mActivity)){
						ScreenLockReceiver.StopService(mActivity);
						vSaveEnableScreenLockStatus(false);
						ivEnableLock.setImageResource(R.drawable.ic_checkbox_unchecked_blueb);
					}
				}
				break;
				
			// Reset only clears vibrate to false; then vInitEnableVibrate redraws the box from
			// preferences. The screen-lock state is left unchanged.
			case R.id.rlResetDefault:
				vSaveEnableVibrateStatus(false);
				vInitEnableVibrate();
				break;
				
		    case R.id.ibHeaderRight:
		    	DialogController.vDialogConfirmFeedback(mActivity);
		    	break;
		    	
		    case R.id.ibHeaderLeft:
		    	// Opens the drawer panel that holds the option list built in vInitLeft.
		    	final DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);
				final RelativeLayout layoutLeft = findViewById(R.id.layoutLeft);
				drawerLayout.openDrawer(layoutLeft);
		    break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The default key handling runs first; its result is discarded and false is returned for
		// every key.
		super.onKeyDown(keyCode, event);
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// inAds may still be the placeholder from onCreate if no banner has loaded yet.
			BellaTiaAds.vAdsSoftwareWhenExit(mActivity, true, inAds);
		}
		return false;
	}
	
	/**
	 * Saved with commit() so the flag is persisted before vInitEnableScreenLock can read it on a
	 * later create.
	 */
	private void vSaveEnableScreenLockStatus(boolean mIsEnableScreenLock){
		SharedPreferences sp = mActivity.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(isEnableScreenLock,mIsEnableScreenLock);
		editor.commit();
	}
	
	private boolean isEnableScreenLock(){
		SharedPreferences sp = mActivity.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		// Defaults to true, which is why the service is started on first launch.
		return sp.getBoolean(isEnableScreenLock,true);
	}
	
	private void vSaveEnableVibrateStatus(boolean mIsEnableVibrate){
		SharedPreferences sp = mActivity.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(isEnableVibrate,mIsEnableVibrate);
		editor.commit();
	}
	
	/**
	 * Static so any Context can read the flag from the same TAG file without an activity instance;
	 * the default is false.
	 */
	public static boolean isEnableVibrate(Context mContext){
		SharedPreferences sp = mContext.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		return sp.getBoolean(isEnableVibrate,false);
	}
}

/*
 * Robolectric tests that launch SetupActivity the way the launcher does, then drive its rows,
 * dialogs, drawer list and header buttons, and check stored settings, recorded intents, service
 * starts and stops, and the lock screen. click and row idle the main looper after acting so that
 * posted work has run, dialogView reads the newest dialog, and vRunStartedService plays the
 * system's part for the lock service.
 */
package com.calrorio.screenlockpassword;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.Vibrator;
import android.support.v4.widget.DrawerLayout;
import android.view.*;
import android.widget.*;

import com.bellatia.doionlinesdk.settings.AppSettings;
import com.calrorio.screenlockpassword.dialogs.DialogSetupPassword;
import com.calrorio.screenlockpassword.receivers.ScreenLockService;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {

	private static final int CHECKED = R.drawable.ic_checkbox_checked_blueb, UNCHECKED = R.drawable.ic_checkbox_unchecked_blueb,
			FULLSCREEN = WindowManager.LayoutParams.FLAG_FULLSCREEN;

	private Application mApp = RuntimeEnvironment.getApplication();

	/**
	 * Kept so testFullScreen reaches the instance the controller holds after recreate, rather than
	 * the stale one start returned.
	 */
	private ActivityController<? extends Activity> mController;

	/** Starts the manifest's launcher activity, as the launcher does. */
	private Activity start() {
		Intent launch = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
		assertEquals(SetupActivity.class.getName(), launch.getComponent().getClassName());
		mController = Robolectric.buildActivity(SetupActivity.class, launch);
		// setup() runs create, start and resume, so launch-time work such as starting the lock
		// service is done before tests look.
		return mController.setup().get();
	}

	private static void click(View mView) {
		mView.performClick();
		ShadowLooper.idleMainLooper();
	}

	private static View dialogView(int mId) {
		return ShadowDialog.getLatestDialog().findViewById(mId);
	}

	private static int drawable(View mView) {
		return shadowOf(((ImageView) mView).getDrawable()).getCreatedFromResId();
	}

	private SharedPreferences.Editor prefs(String mName) {
		return mApp.getSharedPreferences(mName, Context.MODE_PRIVATE).edit();
	}

	/** The host's part: the started service runs and is listed, or none runs. */
	private void vRunStartedService(boolean mIsRunning) {
		ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
		// Unless the running branch replaces it, this entry never names ScreenLockService, so
		// isServiceWorked finds nothing.
		info.service = new ComponentName("", "");
		if (mIsRunning) {
			// Pops the recorded launch-time start so the list names that component; creating the
			// service runs onCreate, which registers the screen-off receiver testLockScreen relies
			// on.
			info.service = shadowOf(mApp).getNextStartedService().getComponent();
			Robolectric.buildService(ScreenLockService.class).create();
		}
		shadowOf(mApp.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(info));
	}

	private static View row(Activity mActivity, int mPosition, int mId) {
		ListView lvLeft = (ListView) mActivity.findViewById(R.id.lvLeft);
		// The list's item listener gets position and id as for a tap; the row is then bound afresh
		// with no recycled view, so it shows the state after the click.
		lvLeft.performItemClick(null, mPosition, mPosition);
		ShadowLooper.idleMainLooper();
		return lvLeft.getAdapter().getView(mPosition, null, lvLeft).findViewById(mId);
	}

	@Test
	public void testStart() {
		Activity activity = start();
		System.out.println(((TextView) activity.findViewById(R.id.tvHeaderTitle)).getText());
		for (int id : new int[] {R.id.rlSetupPassword, R.id.rlEnableVibrate, R.id.rlEnableLock, R.id.rlResetDefault})
			System.out.println("  " + ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(0)).getText());
		// Launching alone starts ScreenLockService, and the lock row shows as checked.
		assertEquals(new ComponentName(mApp, ScreenLockService.class), shadowOf(mApp).getNextStartedService().getComponent());
		assertEquals(CHECKED, drawable(activity.findViewById(R.id.ivEnableLock)));
		// AdView reports its load from inside loadAd, so the banner must be visible once setup
		// returns.
		assertTrue(activity.findViewById(R.id.adView).isShown());
	}

	@Test
	public void testSetupPassword() {
		Activity activity = start();
		prefs("DialogSetupPassword").putString("password", "old").commit();
		// Cancel and rlParent must close the password dialog and drop 'new', so the next round
		// still shows 'old'; OK with empty text must shake the field and keep the dialog open.
		for (int id : new int[] {R.id.btCancel, R.id.rlParent, R.id.btOk}) {
			click(activity.findViewById(R.id.rlSetupPassword));
			assertEquals("It unlocks the screen.", ((TextView) dialogView(R.id.tvMessage)).getText());
			click(dialogView(R.id.btOk));
			TextView etPassword = (TextView) dialogView(R.id.etPassword);
			assertEquals("old", etPassword.getText().toString());
			etPassword.setText(id == R.id.btOk ? "" : "new");
			dialogView(id).performClick();
			assertEquals(id == R.id.btOk, etPassword.getAnimation() != null);
			assertEquals(id == R.id.btOk, ShadowDialog.getLatestDialog().isShowing());
		}
		((TextView) dialogView(R.id.etPassword)).setText("1234");
		click(dialogView(R.id.btOk));
		assertEquals("1234", DialogSetupPassword.getPassword(mApp));
		assertEquals("Password saved", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void testEnableVibrateAndResetDefault() {
		Activity activity = start();
		// Vibrate starts off, so clicking its row turns it on; reset then turns it off and
		// unchecks the row.
		for (int id : new int[] {R.id.rlEnableVibrate, R.id.rlResetDefault}) {
			click(activity.findViewById(id));
			assertEquals(id == R.id.rlEnableVibrate, SetupActivity.isEnableVibrate(mApp));
			assertEquals(id == R.id.rlEnableVibrate ? CHECKED : UNCHECKED, drawable(activity.findViewById(R.id.ivEnableVibrate)));
		}
	}

	@Test
	public void testEnableLock() {
		Activity activity = start();
		// Running: the click must stop the service and uncheck the row. Not running: it must start
		// the service again, and because the launch-time start was already popped, the start found
		// is this new one.
		for (boolean isRunning : new boolean[] {true, false}) {
			vRunStartedService(isRunning);
			click(activity.findViewById(R.id.rlEnableLock));
			assertNotNull(isRunning ? shadowOf(mApp).getNextStoppedService() : shadowOf(mApp).getNextStartedService());
			assertEquals(isRunning ? UNCHECKED : CHECKED, drawable(activity.findViewById(R.id.ivEnableLock)));
		}
	}

	@Test
	public void testLockScreen() {
		start();
		vRunStartedService(true);
		prefs("DialogSetupPassword").putString("password", "1234").commit();
		mApp.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		Intent lock = shadowOf(mApp).getNextStartedActivity();
		assertEquals(new ComponentName(mApp, LockScreenActivity.class), lock.getComponent());
		Activity activity = Robolectric.buildActivity(LockScreenActivity.class, lock).setup().get();
		TextView etPassword = (TextView) activity.findViewById(R.id.etPassword);
		for (boolean isVibrate : new boolean[] {false, true}) {
			// Written before each wrong try, since the lock screen reads the setting at click
			// time; vibration must match it.
			prefs("SetupActivity").putBoolean("isEnableVibrate", isVibrate).commit();
			etPassword.setText("12");
			activity.findViewById(R.id.btUnlock).performClick();
			assertNotNull(etPassword.getAnimation());
			assertEquals(isVibrate, shadowOf(activity.getSystemService(Vibrator.class)).isVibrating());
		}
		// Back must not close the lock screen; only the right password does.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		etPassword.setText("1234");
		click(activity.findViewById(R.id.btUnlock));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void testFeedback() {
		Activity activity = start();
		// Feedback opens from the right header button and from drawer row 6, and each OK starts
		// the same mail intent; filterEquals compares action and data but not extras, and the loop
		// pops both starts.
		click(activity.findViewById(R.id.ibHeaderRight));
		click(dialogView(R.id.btOk));
		row(activity, 6, R.id.tvTitle);
		click(dialogView(R.id.btOk));
		for (int i = 0; i < 2; i++)
			assertTrue(shadowOf(activity).getNextStartedActivity().filterEquals(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@example.com"))));
	}

	@Test
	public void testDrawer() {
		Activity activity = start();
		DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawerLayout);
		click(activity.findViewById(R.id.ibHeaderLeft));
		// The drawer opens by animation, so the clock is stepped 20 ms at a time with
		// computeScroll, for at most 50 steps.
		for (int i = 0; i < 50 && !drawerLayout.isDrawerOpen(Gravity.START); i++) {
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
			drawerLayout.computeScroll();
		}
		assertTrue(drawerLayout.isDrawerOpen(Gravity.START));
		ListView lvLeft = (ListView) activity.findViewById(R.id.lvLeft);
		String rows = "";
		for (int i = 0; i < lvLeft.getCount(); i++) {
			View row = lvLeft.getAdapter().getView(i, null, lvLeft);
			rows += ((TextView) row.findViewById(R.id.tvTitle)).getText() + (row.findViewById(R.id.ivCheckbox).getVisibility() == View.VISIBLE ? "[x]," : ",");
		}
		// Row positions the other tests use: 1 social network, 2 full screen, 4 Great app, 5
		// share, 6 feedback; only 1 and 2 show checkboxes.
		assertEquals("Settings,Enable social network[x],Enable full screen[x],More options,Great app,Share app,Feedback,", rows);
	}

	@Test
	public void testSocialNetwork() {
		Activity activity = start();
		// The setting starts on, so the first click on row 1 turns it off and the second turns it
		// back on; the button's visibility must follow.
		for (boolean isEnable : new boolean[] {false, true}) {
			assertEquals(isEnable ? CHECKED : UNCHECKED, drawable(row(activity, 1, R.id.ivCheckbox)));
			assertEquals(isEnable, AppSettings.isEnableSocialNetwork(activity));
			assertEquals(isEnable, activity.findViewById(R.id.btSocialNetwork).isShown());
		}
	}

	@Test
	public void testFullScreen() {
		Activity activity = start();
		assertEquals(FULLSCREEN, activity.getWindow().getAttributes().flags & FULLSCREEN);
		row(activity, 2, R.id.tvTitle);
		// OK flips the setting and recreates the activity, so the checks after it use
		// mController's new instance.
		click(dialogView(R.id.btOk));
		assertFalse(AppSettings.isEnableFullScreen(mApp));
		assertEquals(0, mController.get().getWindow().getAttributes().flags & FULLSCREEN);
		assertEquals(UNCHECKED, drawable(row(mController.get(), 2, R.id.ivCheckbox)));
	}

	@Test
	public void testGreatAppAndShareApp() {
		Activity activity = start();
		row(activity, 4, R.id.tvTitle);
		assertTrue(shadowOf(activity).getNextStartedActivity().filterEquals(
				new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=BellaTia"))));
		row(activity, 5, R.id.tvTitle);
		// createChooser wraps the share intent in EXTRA_INTENT; its text is the app name, a space
		// and this package's store link.
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Screen Lock Password https://play.google.com/store/apps/details?id=com.calrorio.screenlockpassword", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void testBackKey() {
		Activity activity = start();
		// Only key-down is sent, and Activity's default onKeyDown waits for key-up before handling
		// back, so finishing here shows the activity acts on key-down itself.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}

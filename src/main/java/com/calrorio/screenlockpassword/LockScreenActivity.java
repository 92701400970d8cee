/*
 * Password gate shown when the screen turns off: btUnlock finishes the activity only when the
 * typed text equals the password DialogSetupPassword returns. A wrong entry shakes the field and,
 * when SetupActivity's vibrate setting is on, vibrates; back presses are swallowed.
 */
package com.calrorio.screenlockpassword;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.calrorio.screenlockpassword.dialogs.DialogSetupPassword;

public class LockScreenActivity extends Activity implements View.OnClickListener {

	private EditText etPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock_screen);
		etPassword = findViewById(R.id.etPassword);
		findViewById(R.id.btUnlock).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (etPassword.getText().toString().equals(DialogSetupPassword.getPassword(this))) {
			finish();
		} else {
			etPassword.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
			// The setting is read on every failed attempt, so a change applies at once; the
			// vibration lasts 300 milliseconds.
			if (SetupActivity.isEnableVibrate(this))
				((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
		}
	}

	@Override
	public void onBackPressed() {
		// The back key does not close the lock screen.
	}
}

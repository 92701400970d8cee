/*
 * Shows a full-window translucent dialog where the user enters a password, which is stored in the
 * app's private SharedPreferences. onCreateDialog builds the dialog to match the host activity's
 * full-screen state, then vInit fills the field from getPassword and sends clicks on the
 * background, OK and Cancel views to onClick. OK saves non-empty text through vSavePassword and
 * then dismisses; empty text only shakes the field. getPassword is static, so other code can read
 * the stored value with just a Context, and it returns an empty string when nothing has been
 * saved.
 */
package com.calrorio.screenlockpassword.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.bellatia.doionlinesdk.controller.ToastController;
import com.bellatia.doionlinesdk.utils.ScreenUtils;
import com.calrorio.screenlockpassword.R;

public class DialogSetupPassword extends DialogFragment implements View.OnClickListener {

    /**
     * Doubles as the SharedPreferences file name, so vSavePassword and getPassword must keep the
     * same name and key to read back what was saved.
     */
    private static String TAG = "DialogSetupPassword";
    private static String password = "password";
    private Activity mActivity;

    private EditText etPassword;

    @Override
    public void onAttach(Activity activity) {
        mActivity = activity;
        super.onAttach(activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog;

        // Chooses the dialog theme by whether the host activity is full screen.
        if (ScreenUtils.isFullScreen(mActivity))
            dialog = new Dialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        else
            dialog = new Dialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);

        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        dialog.setContentView(R.layout.dialog_setup_password);
        dialog.show();
        vInit(dialog);

        return dialog;
    }

    private void vInit(Dialog mDialog) {

        // vInit runs after setContentView, which is why findViewById can find these views here.
        etPassword = mDialog.findViewById(R.id.etPassword);
        etPassword.setText(getPassword(getActivity()));

        mDialog.findViewById(R.id.rlParent).setOnClickListener(this);
        mDialog.findViewById(R.id.btOk).setOnClickListener(this);
        mDialog.findViewById(R.id.btCancel).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rlParent:

                dismiss();
                break;
            case R.id.btCancel:

                dismiss();
                break;
            case R.id.btOk:

                // Only zero-length text is rejected, so a password made only of spaces is still
                // saved.
                if (etPassword.getText().length() > 0) {
                    vSavePassword(getActivity(), etPassword.getText().toString());
                    ToastController.vToastShort(getActivity(), getString(R.string.toastSetupPasswordSuccessful));
                    dismiss();
                } else {

                    etPassword.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
                }
                break;
        }
    }

    private void vSavePassword(Context mContext, String mPassword) {

        mContext.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putString(password, mPassword).commit();
    }

    public static String getPassword(Context mContext) {

        return mContext.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString(password, "");
    }
}

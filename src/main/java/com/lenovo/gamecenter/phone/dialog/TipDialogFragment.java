package com.lenovo.gamecenter.phone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.CustomAlertDialog;

/**
 * Shows a login result tip. The failed flag, passed to newInstance, chooses between the fail
 * text and the success text.
 */
public class TipDialogFragment extends BaseDialogFragment {

    static boolean failed = false;

    public static TipDialogFragment newInstance(boolean isfailed) {
        TipDialogFragment frag = new TipDialogFragment();
        // The flag is kept in the arguments so each instance keeps its own value across recreation.
        Bundle args = new Bundle();
        args.putBoolean("failed", isfailed);
        frag.setArguments(args);
        failed = isfailed;
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        CustomAlertDialog customDialog = new CustomAlertDialog(activity, false, false);
        customDialog.setDialogTitle(R.string.settings_game_update_notify);
        customDialog.setContentLayout(R.layout.dialog_main_set_login);
        TextView textTip = (TextView) customDialog.findViewById(R.id.text_tip);
        Bundle args = getArguments();
        boolean isFailed = args != null ? args.getBoolean("failed", failed) : failed;
        if (isFailed) {
            // The text is set only when the content layout contains text_tip. Otherwise the dialog
            // shows its title alone.
            if (textTip != null) {
                textTip.setText(R.string.login_fail_hint);
            }
        } else {
            if (textTip != null) {
                textTip.setText(R.string.login_success_hint);
            }
        }
        customDialog.show();
        return customDialog;
    }

}

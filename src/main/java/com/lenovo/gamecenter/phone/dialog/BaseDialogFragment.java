/*
 * Base dialog fragment whose only change is to write a fixed key and value into the saved state
 * before the superclass saves it.
 */
package com.lenovo.gamecenter.phone.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // keeps the saved state bundle from being empty
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

}

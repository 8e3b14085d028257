/*
 * Callback for a dialog's confirm and cancel buttons, each given the clicked view.
 */
package com.elraro.game.protocol;

import android.view.View;

public interface BaseDialogClickListener {
    public void performConfirm(View view);

    public void performCancel(View view);
}

/*
 * Dialog click handler for a DeviceAuthDialog. It builds a fresh view with k(false) and sets it as
 * the content of the shown dialog. It then passes the dialog's stored login request, if there is
 * one, to r.
 */
package app.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.LoginClient;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceAuthClickListener implements android.content.DialogInterface.OnClickListener
{
    public final DeviceAuthDialog dialog;

    public void onClick(DialogInterface dialogInterface, int i) {
        DeviceAuthDialog.a_2 companion = com.facebook.login.DeviceAuthDialog.l;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        View view = dialog.k(false);
        Dialog dialog = this.dialog.getDialog();
        // getDialog can return null when no dialog is showing; in that case the view is built but
        // not attached.
        if (dialog != null) {
            dialog.setContentView(view);
        }

        LoginClient.Request request = this.dialog.k;
        if (request != null) {
            this.dialog.r(request);
        }

    }


    public DeviceAuthClickListener(DeviceAuthDialog deviceAuthDialog) {
        dialog = deviceAuthDialog;
    }
}

package app.schedule;

import android.content.DialogInterface;

import kt.NullChecks;

/**
 * Stateless shared listener. It dismisses the dialog whichever button was pressed.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE =  new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NullChecks.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}

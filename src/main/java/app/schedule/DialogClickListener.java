/*
 * A dialog click handler that dispatches on mode: mode 0 hands the dialog to the time picker's
 * static handler, and any other mode passes activity, dialog and button to Utils.a.
 */
package app.schedule;

import android.app.Activity;
import android.content.DialogInterface;

import com.dravirel.module.presentation.time_picker.TimePickerFragment;
import com.lannotix.fortpaymentsdk.utils.Utils;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * The type must match the mode, TimePickerFragment for 0 and Activity otherwise, or the cast
     * in onClick throws ClassCastException.
     */
    public final Object  target;

    public DialogClickListener(Object target, int mode){
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode){
            case 0:
                TimePickerFragment.onTimeSetDialogClick((TimePickerFragment)this.target,dialogInterface);
                return;
            default:
                Utils.a((Activity)this.target,dialogInterface,i);
        }
    }
}

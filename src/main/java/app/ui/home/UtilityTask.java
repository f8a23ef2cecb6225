/*
 * Runnable whose fixed id picks the work: 0 hides the shared loader, any other id shows
 * Utilities.alertDialog.
 */
package app.ui.home;

import app.dialogs.BaseAlertDialog;
import com.dravirel.module.utils.Utilities;

public final class UtilityTask implements Runnable {

    static final public UtilityTask PRIMARY_TASK = new UtilityTask(0);
    static final public UtilityTask SECONDARY_TASK = new UtilityTask(1);

    public final int taskId;

    @Override
    public void run() {

        switch (taskId) {
            case 0:
                Utilities.hideLoader();
                return;

            default:
                // The dialog is read when run executes, not at construction.
                BaseAlertDialog dialog = Utilities.alertDialog;
                dialog.show();
        }

    }

    public UtilityTask(int id) {
        taskId = id;
    }


}

/*
 * Runs once account confirmation finishes. It records the completion with Segment, sets
 * credibility to true in the shared EventManager, then pops the sheet's navigation back stack.
 */
package app.ui.orders;

import androidx.navigation.NavController;

import com.dravirel.module.core.analytics.Segment;
import com.dravirel.module.presentation.profile.UserDetailsSheet;
import com.dravirel.module.ui.model.EventManager;

public final class AccountConfirmationTask implements Runnable {
    public final UserDetailsSheet sheet;

    public AccountConfirmationTask(UserDetailsSheet sheet) {
        this.sheet = sheet;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UserDetailsSheet userDetailsSheet = this.sheet;
        Segment.INSTANCE.accountConfirmationComplete();
        EventManager.Companion.getInstance().checkCredibility(Boolean.TRUE);
        NavController controller = UserDetailsSheet.getController(userDetailsSheet);
        // When the sheet has no controller, the events are still sent but no navigation happens.
        if (controller != null) {
            controller.popBackStack();
        }
    }
}

/*
 * Progress dialog on its own layout, made non-cancelable as soon as it is built so a back press or
 * an outside touch cannot close it.
 */
package app.dialogs;

import androidx.fragment.app.FragmentActivity;

import com.ixvadex.barista.R;

public final class NokProgressDialog extends BaseAlertDialog<NokProgressDialog> {

    public NokProgressDialog(FragmentActivity context) {
        super(context);

        setCancelable2(false);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.nok_alert_progress_layout;
    }
}

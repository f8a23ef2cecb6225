/*
 * Cancel-order popup whose cancel button closes the dialog. The reason field and confirm button
 * are exposed for callers to wire up, and ReasonSubmitListener is the callback that receives a
 * submitted reason.
 */
package app.dialogs;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.home.blocks.ThrottledClickListener;

import com.ixvadex.barista.R;

import kotlin.jvm.internal.Intrinsics;

public final class CancelOrderDialog extends BaseAlertDialog<CancelOrderDialog> {

    public EditText reasonInput;
    public View confirmView;

    @Override
    public final int getLayoutResId() {
        return R.layout.cancel_order_popup;
    }

    public CancelOrderDialog(FragmentActivity context) {
        super(context);

        // Looked up after super(), because the base constructor is what inflates the layout.
        this.reasonInput = (EditText) findViewByIdTyped(R.id.reasonText);
        this.confirmView = findViewByIdTyped(R.id.confirmButton);

        View cancelButton = findViewByIdTyped(R.id.cancelButton);

        cancelButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public final void onThrottledClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                dismissSafely();
            }
        });
    }

    public interface ReasonSubmitListener {
        void onSubmit(String reason);
    }
}

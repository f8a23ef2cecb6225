/*
 * General-purpose alert dialog with a confirm button, a cancel button and an icon, built on
 * nok_alert_layout, which subclasses may replace. Callers set texts and click callbacks through
 * chained setters, and each callback receives the dialog and is followed by dismissSafely. A
 * resource flag picks the confirm text color from the user name and the activity class. A type of
 * 4 turns the dialog into a single dismiss button when it is shown.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.home.blocks.ThrottledClickListener;

import androidx.core.content.ContextCompat;

import com.dravirel.module.pojos.UserInfo;
import com.dravirel.module.ui.model.ServicesModel;
import com.ixvadex.barista.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public class NokAlertDialog extends BaseAlertDialog<NokAlertDialog> {

    /**
     * Defaults to -1. Only the value 4 has an effect, in show().
     */
    public int type;
    public TextView cancelButton;
    public ServicesModel servicesModel;
    public Button confirmButton;
    public ImageView iconImage;

    public NokAlertDialog(FragmentActivity context, int type) {
        super(context);
        this.servicesModel = ServicesModel.Companion.instance();
        this.type = -1;
        this.confirmButton = (Button) findViewByIdTyped(R.id.confirmButton);
        this.cancelButton = (TextView) findViewByIdTyped(R.id.cancelButton);
        this.iconImage = (ImageView) findViewByIdTyped(com.dranebex.ui.R.id.image);

        Intrinsics.checkNotNullParameter(context, "context");

        // With the flag on, the confirm text is primaryColor unless the user name is empty and the
        // host is not MainActivity. For example, an empty name in any other activity gives white.
        if (getContext().getResources().getBoolean(R.bool.showCustomizedColoredNokAlertDialogButtonText)) {
            if (UserInfo.INSTANCE.getName().length() == 0) {
                if (Intrinsics.areEqual(getContext().getClass().getSimpleName(), "MainActivity")) {
                    setButtonTextColor(R.color.primaryColor);
                }
                else {
                    setButtonTextColor(R.color.white);
                }
            }
            else {
                setButtonTextColor(R.color.primaryColor);
            }
        }

        if (this.cancelButton != null) {
            // Default close-only behaviour, which onCancelClick replaces.
            this.cancelButton.setOnClickListener(v -> dismissSafely());
        }

        this.type = type;
    }

    @Override
    public final Dialog show() {
        // Type 4 hides the confirm button and relabels cancel with the dismiss string before the
        // base show runs, so this is applied on every show call.
        if (4 == this.type) {
            View view = this.confirmButton;

            if (view != null) {
                view.setVisibility(View.GONE);
            }

            setCancelText(getContext().getString(R.string.dismiss));
        }

        return super.show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.nok_alert_layout;
    }

    /**
     * Leaves type at -1, so show never applies the single-button form.
     */
    public NokAlertDialog(FragmentActivity context) {
        super(context);
        this.servicesModel = ServicesModel.Companion.instance();
        this.type = -1;
        this.confirmButton = (Button) findViewByIdTyped(R.id.confirmButton);
        this.cancelButton = (TextView) findViewByIdTyped(R.id.cancelButton);
        this.iconImage = (ImageView) findViewByIdTyped(com.dranebex.ui.R.id.image);

        Intrinsics.checkNotNullParameter(context, "context");
        if (getContext().getResources().getBoolean(R.bool.showCustomizedColoredNokAlertDialogButtonText)) {
            if (UserInfo.INSTANCE.getName().length() == 0) {
                if (Intrinsics.areEqual(getContext().getClass().getSimpleName(), "MainActivity")) {
                    setButtonTextColor(R.color.primaryColor);
                }
                else {
                    setButtonTextColor(R.color.white);
                }
            }
            else {
                setButtonTextColor(R.color.primaryColor);
            }
        }

        View view = this.cancelButton;
        if (view != null) {
            view.setOnClickListener(v -> dismissSafely());
        }
    }

    /**
     * colorRes is a color resource id resolved with ContextCompat, not a color value. Does nothing
     * when the layout has no confirm button.
     */
    public final void setButtonTextColor(int colorRes) {
        TextView textView = this.confirmButton;

        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }

    /**
     * Changes visibility only. Unlike ListAlertDialog.setCancelVisible, it leaves the dialog
     * cancelable.
     */
    public final NokAlertDialog setCancelVisible(boolean visible) {
        View view = this.cancelButton;

        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        return this;
    }

    public final NokAlertDialog setConfirmText(String confirmText) {
        TextView textView = this.confirmButton;

        if (textView != null) {
            textView.setText(confirmText);
        }

        return this;
    }

    public final NokAlertDialog setCancelText(String cancelText) {
        TextView textView = this.cancelButton;

        if (textView != null) {
            textView.setText(cancelText);
        }

        return this;
    }

    /**
     * Replaces any previous confirm listener. The callback runs before the dialog closes, so it
     * can still read the dialog's views.
     */
    public final NokAlertDialog onConfirmClick(Function1<? super NokAlertDialog, Unit> onResult) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");

        View view = this.confirmButton;
        if (view != null) {
            view.setOnClickListener(new NokAlertNegativeListener(onResult, this));
        }

        return this;
    }

    /**
     * Replaces the default close-only listener, and the dialog still closes after the callback.
     */
    public final NokAlertDialog onCancelClick(Function1<? super NokAlertDialog, Unit> onResult) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");

        View view = this.cancelButton;
        if (view != null) {
            view.setOnClickListener(new NokAlertPositiveListener(onResult, this));
        }

        return this;
    }

    public final NokAlertDialog hideCancelButton() {
        View view = this.cancelButton;
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * Attached to the confirm button by onConfirmClick.
     */
    private class NokAlertNegativeListener extends ThrottledClickListener {
        private Function1<NokAlertDialog, Unit> onResult;
        private NokAlertDialog dialog;

        @Override
        public final void onThrottledClick(View v) {
            Intrinsics.checkNotNullParameter(v, "v");

            this.onResult.invoke(this.dialog);
            this.dialog.dismissSafely();
        }

        public NokAlertNegativeListener(Function1<? super NokAlertDialog, Unit> onResult, NokAlertDialog dialog) {
            this.onResult = (Function1<NokAlertDialog, Unit>) onResult;
            this.dialog = dialog;
        }
    }

    /**
     * Attached to the cancel button by onCancelClick, and its click behaves the same as the
     * confirm listener's.
     */
    private class NokAlertPositiveListener extends ThrottledClickListener {
        private Function1<NokAlertDialog, Unit> onResult;
        private NokAlertDialog dialog;

        public NokAlertPositiveListener(Function1<? super NokAlertDialog, Unit> onResult, NokAlertDialog dialog) {
            this.onResult = (Function1<NokAlertDialog, Unit>) onResult;
            this.dialog = dialog;
        }

        @Override
        public final void onThrottledClick(View v) {
            Intrinsics.checkNotNullParameter(v, "v");

            this.onResult.invoke(this.dialog);
            this.dialog.dismissSafely();
        }
    }
}

/*
 * Builds an AppCompat alert dialog around a layout that each subclass names through
 * getLayoutResId, and provides chained setters for a shared title and message. The constructor
 * inflates the layout and creates the dialog. It then makes the window transparent and untitled
 * with a 0.75 dim, and looks up the title and message views that later setters write to. The type
 * parameter T is the subclass itself, so each setter returns (T) this and calls chain on the
 * concrete dialog. show and dismissSafely both check that the activity is not finishing before
 * they touch the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.ixvadex.barista.R;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAlertDialog<T> {

    /**
     * Called from this constructor before any subclass constructor body runs, so an override must
     * return a constant and must not read subclass fields.
     */
    public abstract int getLayoutResId();

    public Dialog dialog;
    public View dialogView;

    public TextView titleView;
    public TextView messageView;

    public FragmentActivity context;

    /**
     * Read only inside the constructor, and applied to the title only when it is non-zero.
     */
    public int titleColor;

    public BaseAlertDialog(FragmentActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Inflating with the builder's context gives the view the dialog's theme. With a null
        // parent, the root's layout params from the XML are not applied.
        this.dialogView = LayoutInflater.from(builder.getContext()).inflate(getLayoutResId(), null);
        builder.setView(dialogView);

        this.dialog = builder.create();

        // Each window call fetches and null-checks the window again. The transparent background
        // lets the layout's own shape show, and 0.75 sets how dark the screen behind the dialog
        // gets.
        if (getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            Intrinsics.checkNotNull(window);

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Window window2 = getDialog().getWindow();
            Intrinsics.checkNotNull(window2);
            window2.requestFeature(Window.FEATURE_NO_TITLE);

            Window window3 = getDialog().getWindow();
            Intrinsics.checkNotNull(window3);
            window3.setDimAmount(0.75f);
        }

        // Null when the subclass layout has no view with this id. setTitle tolerates that on its
        // show path, but a non-zero titleColor would fail the check below.
        this.titleView = (TextView) findViewByIdTyped(R.id.dialog_title);

        if (titleColor != 0) {
            Intrinsics.checkNotNull(this.titleView);
            this.titleView.setTextColor(titleColor);
        }

        // May be null like titleView, in which case setMessage does nothing.
        this.messageView = (TextView) findViewByIdTyped(R.id.dialog_message);
        // Assigned last, so getContext() would throw if it were called in any of the steps above.
        this.context = context;
    }

    /**
     * Intrinsics.throwUninitializedProperty always throws, so throw null is never reached. The
     * field is set in the constructor, so this fails only if it is later cleared.
     */
    public final Dialog getDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            return dialog;
        }

        Intrinsics.throwUninitializedProperty("dialog");
        throw null;
    }

    public final boolean isShowing2() {
        return getDialog().isShowing();
    }

    public final FragmentActivity getContext() {
        FragmentActivity activity = this.context;
        if (activity != null) {
            return activity;
        }

        Intrinsics.throwUninitializedProperty("context");
        throw null;
    }

    public final <ViewClass extends View> ViewClass findViewByIdTyped(int id) {
        View view = this.dialogView;
        Intrinsics.checkNotNull(view);

        return view.findViewById(id);
    }

    /**
     * Does nothing when the activity is finishing or the dialog is not showing. An exception from
     * dismiss or hide is logged at debug level and swallowed. The bare getContext() calls act only
     * as checks that the context is set.
     */
    public void dismissSafely() {
        getContext();
        getContext();
        if (getContext().isFinishing()) {
            return;
        }

        if (isShowing2()) {
            try {
                getDialog().dismiss();
                getDialog().hide();
            } catch (Exception exception) {
                Timber.d(" Error removing dialog");
            }
        }
    }

    /**
     * The exact text "hide" hides the title instead of setting it, and any other text, including
     * null, is shown. For example, setTitle("hide") sets the title GONE, and a later
     * setTitle("Order") makes it VISIBLE again. Unlike the show path, the hide path requires
     * titleView to exist.
     */
    public final T setTitle(CharSequence title) {
        if (title == null || !title.equals("hide")) {
            TextView textView = this.titleView;

            if (textView != null) {
                Intrinsics.checkNotNull(textView);
                textView.setText(title);
                textView.setVisibility(View.VISIBLE);
            }

        } else {
            View view = this.titleView;
            Intrinsics.checkNotNull(view);

            view.setVisibility(View.GONE);
        }

        return (T) this;
    }

    /**
     * Resolves the string through the inflated view's context and goes through setTitle, so a
     * resource whose text is "hide" also hides the title.
     */
    public final T setTitleRes(int res) {
        View view = this.dialogView;
        Intrinsics.checkNotNull(view);
        String string = view.getContext().getString(res);

        Intrinsics.checkNotNullExpressionValue(string, "dialogView!!.context.getString(res)");
        setTitle(string);

        return (T) this;
    }

    public final T setMessage(CharSequence msg) {
        if (this.messageView != null) {
            Intrinsics.checkNotNull(this.messageView);
            this.messageView.setText(msg);
            this.messageView.setVisibility(View.VISIBLE);
        }

        return (T) this;
    }

    public final T setMessageRes(int res) {
        View view = this.dialogView;
        Intrinsics.checkNotNull(view);
        String string = view.getContext().getString(res);

        Intrinsics.checkNotNullExpressionValue(string, "dialogView!!.context.getString(res)");
        setMessage(string);

        return (T) this;
    }

    public final T setCancelable2(boolean cancelable) {
        getDialog().setCancelable(cancelable);

        return (T) this;
    }

    /**
     * A dialog that is already showing is hidden first and then shown again. After show the
     * transparent background is applied again. Any exception is logged and swallowed, and the
     * dialog is returned whether or not it was shown.
     */
    public Dialog show() {
        try {

            if (getDialog().isShowing()) {
                getDialog().hide();
            }

            getContext();

            if (!getContext().isFinishing()) {
                getDialog().show();
            }

            if (getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

        } catch (Exception exc) {
            Timber.e(exc.getLocalizedMessage());
        }

        return getDialog();
    }
}

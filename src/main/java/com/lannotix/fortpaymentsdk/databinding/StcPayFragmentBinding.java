/*
 * Binds the views of the stc_pay_fragment layout to typed public fields, so calling code can reach
 * the back and continue buttons, the mobile and OTP inputs, the loading overlay and the text views
 * without repeated lookups. Callers either inflate the layout, optionally attaching it to a
 * parent, or bind a view that is already inflated. Both routes end in bind, which looks up every
 * child by ID and throws if any one is absent. The object keeps the root ConstraintLayout for
 * getRoot and holds no other state.
 */
package com.lannotix.fortpaymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lannotix.fortpaymentsdk.R;

import androidx.viewbinding.ViewBindings;
public final class StcPayFragmentBinding {
    /**
     * Private and reachable only through getRoot. Because bind casts the supplied view to
     * ConstraintLayout, the layout's root must be one.
     */
    private final ConstraintLayout rootView;

    public final Button btnBack;

    public final MaterialButton btnContinue;

    public final EditText etMobileNumber;

    public final EditText etOtp;

    public final FrameLayout loadingContainer;

    public final TextInputLayout mobileTextInputLayout;

    public final ProgressBar progressLoading;

    public final TextView textView;

    public final TextView tvAmount;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private StcPayFragmentBinding(ConstraintLayout rootView, Button btnBack,
            MaterialButton btnContinue, EditText etMobileNumber,
            EditText etOtp, FrameLayout loadingContainer,
            TextInputLayout mobileTextInputLayout, ProgressBar progressLoading,
            TextView textView, TextView tvAmount) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnContinue = btnContinue;
        this.etMobileNumber = etMobileNumber;
        this.etOtp = etOtp;
        this.loadingContainer = loadingContainer;
        this.mobileTextInputLayout = mobileTextInputLayout;
        this.progressLoading = progressLoading;
        this.textView = textView;
        this.tvAmount = tvAmount;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout params are not resolved against any container, and the
     * view is returned detached.
     */
    public static StcPayFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StcPayFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false and the view is added by hand afterwards. With true,
        // LayoutInflater.inflate would return the parent instead of the layout root, and bind
        // needs the layout root.
        View root = inflater.inflate(R.layout.stc_pay_fragment, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static StcPayFragmentBinding bind(View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID it was
        // looking for, which skips the return. Reaching the code after the block therefore always
        // means a view was missing.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById searches only the descendants of rootView. If the ID belongs to a
            // view of another type, the cast throws ClassCastException.
            Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.etMobileNumber;
            EditText etMobileNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etMobileNumber == null) {
                break missingId;
            }

            id = R.id.etOtp;
            EditText etOtp = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etOtp == null) {
                break missingId;
            }

            id = R.id.loadingContainer;
            FrameLayout loadingContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.mobileTextInputLayout;
            TextInputLayout mobileTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (mobileTextInputLayout == null) {
                break missingId;
            }

            id = R.id.progressLoading;
            ProgressBar progressLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            // The root is cast only after every child has been found. A root of any other type
            // throws ClassCastException here.
            return new StcPayFragmentBinding((ConstraintLayout) rootView, btnBack, btnContinue,
                    etMobileNumber, etOtp, loadingContainer, mobileTextInputLayout, progressLoading,
                    textView, tvAmount);
        }
        // id holds the first missing view's ID. For example, if etOtp is absent, the lookups stop
        // at R.id.etOtp and the message names that resource, in the package:id/etOtp form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

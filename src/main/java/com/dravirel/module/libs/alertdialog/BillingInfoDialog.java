/*
 * Lets the user edit the billing company name and VAT number. Both fields are prefilled from
 * servicesModel. Pressing confirm sends the current text through Market's API, and
 * BillingInfoConfirmCallback receives the result along with the dialog and onSaved.
 */
package com.dravirel.module.libs.alertdialog;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.dravirel.module.api.Market;
import com.ixvadex.barista.R;

import app.dialogs.NokAlertDialog;


import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class BillingInfoDialog extends NokAlertDialog {
    /**
     * These initializers run after the NokAlertDialog constructor returns and before this
     * constructor's body, so both views are looked up before they are prefilled.
     */
    public EditText companyNameEdit = (EditText) findViewByIdTyped(R.id.companyNameField);
    public EditText vatEdit = (EditText) findViewByIdTyped(R.id.vatField);

    public BillingInfoDialog(FragmentActivity activity, final Function0<Unit> onSaved) {
        super(activity, 1);
        companyNameEdit.setText(servicesModel.getBillingName());
        vatEdit.setText(servicesModel.getBillingVat());
        View confirmButton = this.confirmButton;
        // A listener is attached only when the base provides a confirm button; without one,
        // nothing in this class can trigger saving.
        if (confirmButton != null) {
            confirmButton.setOnClickListener(v -> saveBillingInfo(this, onSaved));
        }
    }

    // Sends the entered VAT number and company name to the billing API.
    public static void saveBillingInfo(BillingInfoDialog dialog, Function0 onSaved) {
        // The text is read at click time, so any edits made after the dialog opened are what gets
        // sent.
        Market.BillingInfoParam input = new Market.BillingInfoParam(dialog.vatEdit.getText().toString(), dialog.companyNameEdit.getText().toString());
        Market.Companion.getApi().updateBillingInfo(input).process(new BillingInfoConfirmCallback(dialog, onSaved));
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.nok_billing_info;
    }
}

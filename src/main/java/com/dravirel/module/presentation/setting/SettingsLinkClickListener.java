/*
 * Routes two settings links through one listener class, chosen by actionId. Id 0 opens the data
 * protection URL from the fragment's model through an ACTION_VIEW intent, and any other id shows a
 * billing info dialog. Each branch reads its inputs from the fragment at click time.
 */
package com.dravirel.module.presentation.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dravirel.module.libs.alertdialog.BillingInfoDialog;

public final class SettingsLinkClickListener implements View.OnClickListener {
    public final int actionId;
    public final SettingsFragment fragment;

    /**
     * Parameter order is fragment then id; 0 selects the link, and anything else selects billing.
     */
    public SettingsLinkClickListener(SettingsFragment settingsFragment, int i) {
        this.actionId = i;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0: open the data protection page, otherwise: show the billing info dialog
        switch (this.actionId) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                final int i = SettingsFragment.DEFAULT_CODE;
                // Uri.parse does not check the string; if no app handles the resulting VIEW
                // intent, startActivity throws ActivityNotFoundException.
                Uri parse = Uri.parse(settingsFragment.getModel().getDataProtectionUrl());
                settingsFragment.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;
            default:
                SettingsFragment settingsFragment2 = this.fragment;
                final int i2 = SettingsFragment.DEFAULT_CODE;
                FragmentActivity fragmentActivity = settingsFragment2.requireActivity();
                // The dialog runs on the host activity, and its callback object holds the settings
                // fragment.
                new BillingInfoDialog(fragmentActivity, new SettingsFragment$billingInfo$1$1(settingsFragment2)).show();
                return;
        }
    }
}

/*
 * Handles two settings actions with one listener, chosen by the actionId given at construction. Id
 * 0 starts the onboarding activity. Any other id builds a confirmation dialog for deactivating the
 * account and shows it. Labels and title are read from the fragment's string resources at click
 * time, so they follow the current locale.
 */
package com.dravirel.module.presentation.setting;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravirel.module.activities.OnBoardingActivity;
import com.ixvadex.barista.R;

import app.dialogs.NokAlertDialog;

public final class SettingsActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final SettingsFragment fragment;

    /**
     * The fragment comes first and the id second; every id other than 0 falls to the deactivation
     * dialog.
     */
    public SettingsActionClickListener(SettingsFragment settingsFragment, int i) {
        this.actionId = i;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0: open onboarding, otherwise: confirm account deactivation
        switch (this.actionId) {
            case 0:
                Fragment fragment = this.fragment;
                // The explicit intent is built on the host activity, and requireActivity throws
                // IllegalStateException if the fragment has been detached by click time.
                fragment.startActivity(new Intent(fragment.requireActivity(), OnBoardingActivity.class));
                return;
            default:
                SettingsFragment settingsFragment = this.fragment;
                final int i = SettingsFragment.DEFAULT_CODE;
                FragmentActivity fragmentActivity = settingsFragment.requireActivity();
                // The dialog is tied to the host activity and created with mode 2 before any text
                // is set.
                NokAlertDialog nokAlertDialog = new NokAlertDialog(fragmentActivity, 2);
                nokAlertDialog.setConfirmText(settingsFragment.getString(R.string.deactivate_account));
                nokAlertDialog.setCancelText(settingsFragment.getString(R.string.nevermind));
                nokAlertDialog.setTitle(settingsFragment.getString(R.string.are_you_sure_deactivate));
                // The confirm handler is built around this fragment and attached before show, so
                // the dialog is fully set up when it appears.
                nokAlertDialog.onConfirmClick(new SettingsFragment$initSettings$10$1(settingsFragment));
                nokAlertDialog.show();
                return;
        }
    }
}

package com.dravirel.module.presentation.profile;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravirel.module.ui.model.ViewRouter;
import com.dravirel.module.utils.ShareIntentHelper;
import com.ixvadex.barista.R;

/**
 * One listener class serves two profile actions. The actionId given at construction picks which.
 */
public final class ProfileActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final ProfileFragment fragment;

    public ProfileActionClickListener(ProfileFragment profileFragment, int i) {
        this.actionId = i;
        this.fragment = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0: share an invite, otherwise: confirm account deactivation
        switch (this.actionId) {
            case 0:
                Fragment fragment = this.fragment;
                final int i = ProfileFragment.PLACEHOLDER_ID;
                ShareIntentHelper shareIntentHelper = ShareIntentHelper.INSTANCE;
                // requireActivity throws IllegalStateException if the fragment has detached by the
                // time the click arrives.
                FragmentActivity fragmentActivity = fragment.requireActivity();
                shareIntentHelper.fetchInviteAndShow(fragmentActivity);
                return;
            // Every actionId other than 0 ends up here, not only 1.
            default:
                ProfileFragment profileFragment = this.fragment;
                int i2 = ProfileFragment.PLACEHOLDER_ID;
                ViewRouter.Companion companion = ViewRouter.Companion;
                // Nothing is deactivated here. The work is handed to warnConfirm as a callback.
                companion.getInstance().warnConfirm(profileFragment.getMainActivity(), R.string.are_you_sure_deactivate, new ProfileFragment$onViewCreated$8$1(profileFragment));
                return;
        }
    }
}

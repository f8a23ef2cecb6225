/*
 * Dispatches clicks for several screens and dialogs by an integer variant. Each branch casts the
 * stored owner and runs one action, and any variant outside 0 to 5 treats the owner as a
 * SettingsFragment. That default branch reads a URL from the settings text box. If the text is
 * non-empty, it stores three preferences and then restarts the app. If the text is empty, the
 * click does nothing.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialogs.BaseAlertDialog;
import app.dialogs.NokAlertDialog;
import preferences.AppPreferences;
import app.ui.state.ScreenState;

import com.dravirel.module.components.OrderVoiceAndImageDialog;
import com.dravirel.module.databinding.FragmentSettingsBinding;
import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment;
import com.dravirel.module.presentation.checkout.CheckoutFragment;
import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.presentation.pick_drop.DetailsSheet;
import com.dravirel.module.presentation.setting.SettingsFragment;
import com.dravirel.module.utils.App;
import com.dravirel.module.utils.ShareIntentHelper;
import com.dravirel.module.utils.Utilities;
import com.dravirel.module.utils.preference.PreferencesEnums;

public final class FragmentClickListener2 implements View.OnClickListener {
    /**
     * Must match the owner's runtime type, because every case casts without checking.
     */
    public final int variant;
    public final Object owner;

    public FragmentClickListener2(Object obj, int variant) {
        this.variant = variant;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                OrderVoiceAndImageDialog.stopPlayback((OrderVoiceAndImageDialog) this.owner);
                return;
            case 1:
                SplashFragment splashFragment = (SplashFragment) this.owner;
                SplashFragment.Companion companion = SplashFragment.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(splashFragment, "this$0");
                // The splash click does not navigate itself; it only sends the ScreenState.Done
                // singleton to the view model.
                splashFragment.getViewModel().onEvent(ScreenState.Done.INSTANCE);
                return;
            case 2:
                // Cast to NokAlertDialog, then held as its BaseAlertDialog supertype to call
                // dismissSafely.
                BaseAlertDialog nokAlertDialog = (NokAlertDialog) this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nokAlertDialog, "this$0");
                nokAlertDialog.dismissSafely();
                return;
            case 3:
                CheckoutFragment.onCheckoutClick((CheckoutFragment) this.owner);
                return;
            case 4:
                HomeFragment homeFragment = (HomeFragment) this.owner;
                int initialPosition = HomeFragment.INITIAL_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                ShareIntentHelper shareIntentHelper = ShareIntentHelper.INSTANCE;
                // Both calls go through the single shared INSTANCE, so any state the first leaves
                // on it is visible to the second. getContext returns null if the fragment is not
                // attached.
                shareIntentHelper.createAppIntent(App.Whatsapp);
                shareIntentHelper.startPendingIntent(homeFragment.getContext());
                return;
            case 5:
                DetailsSheet.onCloseClick((DetailsSheet) this.owner);
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                int defaultCode = SettingsFragment.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                FragmentSettingsBinding fragmentSettingsBinding = settingsFragment.binding;
                if (fragmentSettingsBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // String.valueOf never returns null: an empty box gives an empty string, which
                // skips the save, while a null Editable gives the four-letter text "null".
                String url = String.valueOf(fragmentSettingsBinding.urlEditBox.getText());
                // Any non-empty text is saved exactly as typed; no URL format check runs.
                if (url.length() > 0) {
                    // All three preferences are written before restartApp is called: the URL,
                    // LOCAL set to true, and the language of the model's default locale.
                    AppPreferences.INSTANCE.put(PreferencesEnums.LOCALURL.getKey(), url);
                    AppPreferences.INSTANCE.put(PreferencesEnums.LOCAL.getKey(), Boolean.TRUE);
                    AppPreferences.INSTANCE.put(PreferencesEnums.SAVED_LANGUAGE.getKey(), settingsFragment.getServicesModel().getDefaultLocale().getLanguage());
                    FragmentActivity requireActivity = settingsFragment.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    // requireActivity, called just above, throws IllegalStateException if the
                    // fragment is not attached, so a detached fragment never reaches the restart.
                    Utilities.restartApp(requireActivity);
                    return;
                }
                return;
        }
    }
}

/*
 * Routes a View click to one of several screen actions, picked by the int type that is fixed at
 * construction together with the object to act on. Types 0 to 6 each expect a specific target
 * class and call one action on it. Any other type treats the target as a SettingsFragment: it
 * advances the stored environment, persists it and restarts the app. A target whose class does not
 * match its type throws ClassCastException only when the click arrives.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialogs.BaseAlertDialog;
import app.dialogs.NokAlertDialog;

import com.dravirel.module.components.OrderVoiceAndImageDialog;
import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.presentation.checkout.CheckoutFragment;
import com.dravirel.module.presentation.order.details.OrderDetailsFragment;
import com.dravirel.module.presentation.pick_drop.DetailsSheet;
import com.dravirel.module.presentation.product.ProductFragment;
import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.presentation.setting.SettingsFragment;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.utils.EnvironmentType;
import com.dravirel.module.utils.PrefEnvironment;
import com.dravirel.module.utils.Utilities;

public final class MultiClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the case in onClick, so it must agree with the runtime class of target.
     */
    public final int type;

    /**
     * Held as Object, so its class is checked only by the cast inside the case that type selects.
     */
    public final Object target;

    @Override
    public final void onClick(View view)
    {
        switch ( type )
                   {
            // Every type outside 0 to 6 lands here, including negative values.
            default: {
                SettingsFragment fragment = (SettingsFragment) this.target;
                ServicesModel model = fragment.getModel();
                int enviroment = fragment.getModel().getEnviroment();
                EnvironmentType prod = EnvironmentType.PROD;
                // Step to the next environment from PROD or STAGING, otherwise go back to PROD
                model.setEnviroment(enviroment == prod.getValue()
                        || enviroment == EnvironmentType.STAGING.getValue()
                        ? fragment.getModel().getEnviroment() + 1 : prod.getValue());
                // Both writes use commit(), which writes synchronously, so the flag and the
                // environment are stored before the restart below.
                Context context = fragment.requireActivity();
                SharedPreferences sharedPreferences = context.getSharedPreferences("dravirel_preferences_version",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(PrefEnvironment.IS_ENVIRONMENT_SET.getValue(), true).commit();
                Context secondContext = fragment.requireActivity();
                SharedPreferences secondPreferences = secondContext.getSharedPreferences(
                        "dravirel_preferences_version", Context.MODE_PRIVATE);
                SharedPreferences.Editor secondEditor = secondPreferences.edit();
                // The model is read again after setEnviroment, so the newly chosen value is the
                // one stored under the ENVIRONMENT key.
                secondEditor.putInt(PrefEnvironment.ENVIRONMENT.getValue(), fragment.getModel().getEnviroment())
                        .commit();
                FragmentActivity activity = fragment.requireActivity();
                // The restart comes last so that the new value is already on disk when the app
                // starts again.
                Utilities.restartApp(activity);
                return;
            }
            case 6:
                ProfileFragment.onDeleteConfirmed( ((ProfileFragment) this.target) );
                return;
            case 5:
                ((ProductFragment) this.target).handleClick();
                return;
            case 4:
                DetailsSheet.handleClick( ((DetailsSheet) this.target) );
                return;
            case 3: {
                // The cast still requires an OrderDetailsFragment, even though only MainFragment's
                // goBack is called.
                MainFragment fragment = (OrderDetailsFragment) this.target;
                fragment.goBack();
                return;
            }
            case 2:
                ((CheckoutFragment) this.target).placeOrder();
                return;
            case 1: {
                // The cast requires a NokAlertDialog, even though close() is reached through the
                // BaseAlertDialog type.
                BaseAlertDialog dialog = (NokAlertDialog) this.target;
                dialog.close();
                return;
            }
            case 0:
                OrderVoiceAndImageDialog.onRecordVoiceClicked( ((OrderVoiceAndImageDialog) this.target) );
        }
    }

    /**
     * Arguments are target first and type second; nothing checks here that they match, so a wrong
     * pairing shows up only on click.
     */
    public MultiClickDispatcher(Object obj, int v) {
        this.type = v;
        this.target = obj;
    }
}

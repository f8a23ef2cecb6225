/*
 * Dispatches clicks for several screens by an integer variant. Each branch casts the stored owner
 * to its type and runs one action, and any variant outside 0 to 6 treats the owner as a
 * ChangePasswordFragment. Variant 3 toggles whether the active store is a favourite. It flips the
 * store's flag, sends the request, updates the ServiceObject and the model's id list, recolours
 * the control and then tells the EventManager, in that order. The other branches each make one
 * call or one navigation.
 */
package app.listeners;

import timber.log.Timber;

import android.view.View;

import androidx.navigation.NavController;

import app.account.ChangePasswordFragment;

import com.dravirel.module.api.Api;
import com.dravirel.module.components.OrderVoiceAndImageDialog;
import com.dravirel.module.pojos.StoreFavoriteParams;
import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.presentation.address.create.CreateDravirelFragment;
import com.dravirel.module.presentation.checkout.CheckoutFragment;
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;
import com.dravirel.module.presentation.order.recent.RecentOrdersFragment;
import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.presentation.setting.SettingsFragment;
import com.dravirel.module.ui.model.EventManager;
import com.ixvadex.barista.R;

import java.util.ArrayList;

public final class FavoriteClickListener implements View.OnClickListener {
    /**
     * Must agree with the runtime type of owner, because each case casts without checking.
     */
    public final int variant;
    public final Object owner;

    public FavoriteClickListener(Object obj, int variant) {
        this.variant = variant;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                OrderVoiceAndImageDialog.dismissImageDialog((OrderVoiceAndImageDialog) this.owner);
                return;
            case 1:
                CreateDravirelFragment.resetSearch((CreateDravirelFragment) this.owner);
                return;
            case 2:
                CheckoutFragment.openMaps((CheckoutFragment) this.owner);
                return;
            case 3:
                FinalGridFragment finalGridFragment = (FinalGridFragment) this.owner;
                FinalGridFragment.Companion companion = FinalGridFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(finalGridFragment, "this$0");
                ServiceObject serviceObject = finalGridFragment.activeService;
                // Throws NullPointerException if no active service is set. The field is checked
                // again before every later read because each read fetches it anew.
                kotlin.jvm.internal.Intrinsics.checkNotNull(serviceObject);
                // XOR with true flips the flag: false becomes true, which leads to the add branch
                // below, and true becomes false, which leads to the remove branch.
                boolean isFavoriteStore = true ^ serviceObject.isFavoriteStore;
                Timber.Forest tree = Timber.Forest;
                // Timber's tag applies only to the next log call, so it has to be set again before
                // each tagged log.
                tree.tag("FinalGridFragment");
                tree.d("addToFavorites(isFavourite : " + isFavoriteStore + ")");
                ServiceObject serviceObject2 = finalGridFragment.activeService;
                kotlin.jvm.internal.Intrinsics.checkNotNull(serviceObject2);
                StoreFavoriteParams storeFavoriteParams = new StoreFavoriteParams(serviceObject2.getId(), isFavoriteStore);
                // The request carries the new state, and nothing in this branch reads a result
                // from the call before the local state is updated.
                Api.Companion.getInstance().addStoreToFavorites(finalGridFragment.getMainActivity(), storeFavoriteParams);
                ServiceObject serviceObject3 = finalGridFragment.activeService;
                kotlin.jvm.internal.Intrinsics.checkNotNull(serviceObject3);
                serviceObject3.isFavoriteStore = isFavoriteStore;
                ServiceObject serviceObject4 = finalGridFragment.activeService;
                kotlin.jvm.internal.Intrinsics.checkNotNull(serviceObject4);
                if (serviceObject4.isFavoriteStore) {
                    // add does not check for an existing entry, so an id already present ends up
                    // listed twice. remove in the else branch drops only the first match.
                    ArrayList<String> favoriteStoresIds = finalGridFragment.getServicesModel().getFavoriteStoresIds();
                    ServiceObject serviceObject5 = finalGridFragment.activeService;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(serviceObject5);
                    favoriteStoresIds.add(serviceObject5.getId());
                } else {
                    ArrayList<String> favoriteStoresIds2 = finalGridFragment.getServicesModel().getFavoriteStoresIds();
                    ServiceObject serviceObject6 = finalGridFragment.activeService;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(serviceObject6);
                    favoriteStoresIds2.remove(serviceObject6.getId());
                }
                // Runs after both the flag and the id list change, so the colour reflects the new
                // state.
                finalGridFragment.updateFavoriteColor2();
                EventManager.Companion companion2 = EventManager.Companion;
                EventManager eventManager = companion2.getInstance();
                ServiceObject serviceObject7 = finalGridFragment.activeService;
                kotlin.jvm.internal.Intrinsics.checkNotNull(serviceObject7);
                // Called last, once the ServiceObject flag and the model's id list both hold the
                // new state. Only the store id is passed.
                eventManager.updateFavorites(serviceObject7.getId());
                return;
            case 4:
                RecentOrdersFragment recentOrdersFragment = (RecentOrdersFragment) this.owner;
                int defaultIndex = RecentOrdersFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recentOrdersFragment, "this$0");
                recentOrdersFragment.handleBackPress();
                return;
            case 5:
                ProfileFragment profileFragment = (ProfileFragment) this.owner;
                int placeholderId = ProfileFragment.PLACEHOLDER_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                NavController navController2 = profileFragment.navController;
                // A null navController means the field has not been assigned yet. The helper then
                // throws UninitializedPropertyAccessException, and the throw null is never
                // reached.
                if (navController2 != null) {
                    // Navigates to the destination with no arguments, options or navigator extras.
                    navController2.navigate(R.id.contactUsSheet, null, null);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
            case 6:
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                int defaultCode = SettingsFragment.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                NavController navController3 = settingsFragment.navController;
                // Same rule as the profile branch: an unassigned navController throws instead of
                // navigating.
                if (navController3 != null) {
                    navController3.navigate(R.id.action_to_myPaymentMethodsFragments, null, null);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
            // Any variant other than 0 to 6, including a negative value, lands here.
            default:
                ((ChangePasswordFragment) this.owner).onDoneClick();
                return;
        }
    }
}

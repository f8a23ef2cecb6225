/*
 * Routes clicks from several screens and dialogs through one listener class. The constructor
 * stores an owner object and an integer variant, and onClick switches on the variant, casts the
 * owner to the matching type and runs that type's action. Variants 0 to 5 each pick one type, and
 * any other value goes to the default branch, which expects a CvvDialog. Each branch casts without
 * checking, so if the variant and the owner's type disagree, the error appears only at click time,
 * as a ClassCastException.
 */
package app.listeners;

import android.view.View;

import app.address.AddressDetailsBottomSheet;
import app.payment.CvvDialog;

import com.dravirel.module.components.OrderVoiceAndImageDialog;
import com.dravirel.module.databinding.SearchFragmentBinding;
import com.dravirel.module.feature_search.presentation.search.SearchFragment;
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;
import com.dravirel.module.presentation.home.HomePageAdapter;
import com.dravirel.module.presentation.order.details.OrderDetailsFragment;
import com.dravirel.module.utils.Utilities;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and must match the runtime type of owner, because every case
     * casts owner blindly.
     */
    public final int variant;
    /**
     * Typed as Object so one listener class can carry any of the seven target types.
     */
    public final Object owner;

    public ActionClickListener(Object obj, int variant) {
        this.variant = variant;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                OrderVoiceAndImageDialog.uploadImage((OrderVoiceAndImageDialog) this.owner);
                return;
            case 1:
                SearchFragment searchFragment = (SearchFragment) this.owner;
                SearchFragment.Companion companion = SearchFragment.Companion;
                // Throws if the cast owner is null, so a listener built with a null owner fails
                // here rather than deeper inside the fragment.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                SearchFragmentBinding searchFragmentBinding = searchFragment.binding;
                // binding is read again before each use. When it is null, because the view is not
                // yet created or is already destroyed, the Kotlin helper throws, and the throw
                // null after it is never reached.
                if (searchFragmentBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The steps run in this order: clear the text, drop focus, then hide the keyboard.
                // The search box is back in its idle state before visibility is switched.
                searchFragmentBinding.searchProducts.setText("");
                SearchFragmentBinding searchFragmentBinding2 = searchFragment.binding;
                if (searchFragmentBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                searchFragmentBinding2.searchProducts.clearFocus();
                Utilities.hideKeyboard(searchFragment.getActivity());
                searchFragment.updateViewVisibility(Boolean.TRUE);
                SearchFragmentBinding searchFragmentBinding3 = searchFragment.binding;
                if (searchFragmentBinding3 != null) {
                    // GONE, so the loading layout takes no space rather than just being invisible.
                    searchFragmentBinding3.loadingLayout.setVisibility(View.GONE);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                AddressDetailsBottomSheet.selectHome((AddressDetailsBottomSheet) this.owner);
                return;
            case 3:
                FinalGridFragment finalGridFragment = (FinalGridFragment) this.owner;
                FinalGridFragment.Companion companion2 = FinalGridFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(finalGridFragment, "this$0");
                finalGridFragment.displayCategoriesPopup2();
                return;
            case 4:
                HomePageAdapter.ViewHolder.handleClick((HomePageAdapter) this.owner);
                return;
            case 5:
                OrderDetailsFragment.onRepeatOrderClicked((OrderDetailsFragment) this.owner);
                return;
            // Any variant other than 0 to 5, including a negative value, lands here, so in that
            // case the owner must be a CvvDialog.
            default:
                CvvDialog cvvDialog = (CvvDialog) this.owner;
                int requestCode = CvvDialog.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cvvDialog, "this$0");
                // onConfirm is a no-argument function held by the dialog, so the confirm behaviour
                // is whatever the dialog was given.
                cvvDialog.onConfirm.invoke();
                return;
        }
    }
}

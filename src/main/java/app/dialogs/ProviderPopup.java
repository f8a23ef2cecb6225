/*
 * Shows one service provider in a dialog: image, title, description, opening hours and an optional
 * special note, all read from a ServiceObject and set once in the constructor. Later changes to
 * the object are not reflected.
 */
package app.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.utils.Utilities;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dranebex.ui.R;

import org.jetbrains.annotations.NotNull;

public final class ProviderPopup extends BaseAlertDialog<ProviderPopup> {

    @Override
    public int getLayoutResId() {
        // Fully qualified because the imported R here is com.dranebex.ui.R, which does not supply
        // this layout.
        return com.ixvadex.barista.R.layout.provider_popup;
    }
    public ImageView etaImage;
    public TextView titleView2;
    public TextView descriptionView;
    public TextView openingHoursView;
    public TextView specialNotesView;
    /**
     * The service must be non-null, since every field is read from it unconditionally.
     */
    public ProviderPopup(@Nullable FragmentActivity context, @NotNull ServiceObject service){
        super(context);
        // The image id comes from the imported R, while the other ids name com.ixvadex.barista.R
        // explicitly.
        SimpleDraweeView imageView = (SimpleDraweeView) findViewByIdTyped(R.id.image);
        etaImage = (ImageView) findViewByIdTyped(com.ixvadex.barista.R.id.etaImage);
        titleView2 = (TextView) findViewByIdTyped(com.ixvadex.barista.R.id.title);
        descriptionView = (TextView) findViewByIdTyped(com.ixvadex.barista.R.id.description);
        specialNotesView = (TextView) findViewByIdTyped(com.ixvadex.barista.R.id.specialNotes);
        openingHoursView = (TextView) findViewByIdTyped(com.ixvadex.barista.R.id.openingHours);
        // Only the ETA icon is null-checked before tinting it with the button colour; the other
        // views are used directly, so the layout must contain them.
        if(null != etaImage)
          etaImage.setColorFilter(ContextCompat.getColor(getContext(),com.ixvadex.barista.R.color.buttonColor));
        // The image view is given the URL and loads the picture itself.
        imageView.setImageURI(service.getItemImageUrl());
        descriptionView.setText(service.getServiceDescription());
        titleView2.setText(service.getItemLabel());
        openingHoursView.setText(service.getOpeningHours());
        // With no note, the view is set to GONE so it takes no space;
        // otherwise the note is shown.
        if(!Utilities.isNullOrEmpty(service.getSpecialNote())) {
            specialNotesView.setText(service.getSpecialNote());
        } else {
            specialNotesView.setVisibility(View.GONE);
        }
    }
}

package app.checkout;

import android.view.View;
import android.widget.AdapterView;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

/**
 * {@code AdapterView.OnItemClickListener} used to update the selected
 * predefined note when a given item is tapped.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final CheckoutFragment fragment;

    public ItemClickListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the tapped position is forwarded; the parent, view and row id are ignored by this
        // listener.
        CheckoutFragment.onPredefinedNoteSelected(fragment, position);
    }
}

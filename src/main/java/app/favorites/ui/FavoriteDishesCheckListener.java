/*
 * Shows or hides the favorite-dishes view of one store row as its compound button is checked or
 * unchecked, acting on the view holder given at construction.
 */
package app.favorites.ui;

import android.widget.CompoundButton;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteDishesCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed per listener, so the listener only ever toggles the row of the holder it was built
     * with.
     */
    public final FavoriteStoresAdapter.FavoriteStoreViewHolder host;

    public FavoriteDishesCheckListener(FavoriteStoresAdapter.FavoriteStoreViewHolder favoriteStoreViewHolder) {
        this.host = favoriteStoreViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FavoriteStoresAdapter.FavoriteStoreViewHolder favoriteStoreViewHolder = this.host;
        Intrinsics.checkNotNullParameter(favoriteStoreViewHolder, "this$0");
        // Checked shows the dishes view; unchecked makes it GONE, so it takes no layout space.
        if (isChecked) {
            favoriteStoreViewHolder.getBinding().favoriteDishesView.setVisibility(View.VISIBLE);
        } else {
            favoriteStoreViewHolder.getBinding().favoriteDishesView.setVisibility(View.GONE);
        }
    }
}

/*
 * Toggles a Cuisine's selection when its row is clicked, redraws that row, and notifies the
 * adapter's action listener if one is set.
 */
package cuisine;

import android.view.View;

import com.dravirel.module.pojos.Cuisine;

public final class CuisineClickListener implements View.OnClickListener {
    public final Cuisine cuisine;
    public final CuisineAdapter adapter;
    public final int position;


    public CuisineClickListener(Cuisine cuisine, CuisineAdapter adapter, int position) {
        this.cuisine = cuisine;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Flips the stored flag rather than reading the view, so a selected cuisine becomes
        // unselected and the reverse on each click.
        cuisine.setSelected(!cuisine.isSelected());

        // update ui for checkbox selection
        adapter.notifyItemChanged(position);

        // action for checkbox selection
        if(adapter.actionListener != null) {
            adapter.actionListener.onAction();
        }

    }
}

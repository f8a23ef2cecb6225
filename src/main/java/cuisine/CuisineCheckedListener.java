/*
 * Applies a user's checkbox toggle to one Cuisine, redraws that row at its stored position, and
 * then notifies the adapter's action listener if one is set.
 */
package cuisine;

import android.widget.CompoundButton;

import com.dravirel.module.pojos.Cuisine;

public final class CuisineCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final Cuisine cuisine;
    public final CuisineAdapter adapter;
    public final int position;

    public CuisineCheckedListener(Cuisine cuisine, CuisineAdapter adapter, int position) {
        this.cuisine = cuisine;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed filters out check changes made from code while the button is not being
        // pressed, so the row redraw below does not re-enter this handler.
        if (buttonView.isPressed()) {
            cuisine.setSelected(isChecked);

            // update ui for checkbox selection
            adapter.notifyItemChanged(position);
            // action for checkbox selection

            if(adapter.actionListener != null) {
                adapter.actionListener.onAction();
            }
        }
    }
}

/*
 * Deselects the cuisine at a stored position and asks the shared EventManager to refilter stores
 * and refresh cuisines.
 */
package cuisine;

import android.view.View;

import com.dravirel.module.pojos.Cuisine;
import com.dravirel.module.ui.model.EventManager;

public final class ResetCuisineListener implements View.OnClickListener {
    public final CuisineAdapter adapter;
    public final int position;

    public ResetCuisineListener(CuisineAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Position must be within the adapter's list, otherwise get throws
        // IndexOutOfBoundsException; unlike the other cuisine listeners, no row redraw is
        // requested here.
        Cuisine cuisine1 = adapter.getCuisinesList().get(position);
        cuisine1.setSelected(false);

        EventManager.Companion.getInstance().filterStores(true, true);

        EventManager.Companion.getInstance().updateCuisines();
    }
}

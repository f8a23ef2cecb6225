/*
 * Click handler bound to a PageObjectFragment; it casts each clicked item to MenuCategoryObject,
 * so any other item type throws ClassCastException, while a null item passes the cast.
 */
package app.ui.grid;

import com.dravirel.module.pojos.services.MenuCategoryObject;
import com.dravirel.module.presentation.final_grid_fragment.PageObjectFragment;

import app.home.blocks.ClickListener;

public final class CategoryClickListener implements ClickListener {
    public final PageObjectFragment listener;

    public CategoryClickListener(PageObjectFragment pageObjectFragment) {
        this.listener = pageObjectFragment;
    }

    @Override
    public final void click(Object item) {
        MenuCategoryObject category = (MenuCategoryObject) item;
    }
}

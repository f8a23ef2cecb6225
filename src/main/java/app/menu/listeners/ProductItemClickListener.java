/*
 * Handles a tap on a product in a product list by closing the product removal sheet if one is
 * showing, then opening the product view through the shared router. The router gets the list's
 * activity, the tapped item, the list's collection data and a flag derived from the list's layout
 * type. Tap throttling comes from the ThrottledAction parent.
 */
package app.menu.listeners;

import android.content.Context;

import app.home.blocks.ThrottledAction;
import app.product.sheets.ProductRemoveSheet;

import com.dravirel.module.core.base.activity.MyAppCompatActivity;
import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.ui.components.ProductListView;
import com.dravirel.module.ui.model.ViewRouter;

import java.util.Objects;

public final class ProductItemClickListener extends ThrottledAction<MenuItemObject> {
    /**
     * The list whose context, collection data and layout type feed every routing call.
     */
    public final ProductListView productListView;

    public ProductItemClickListener(ProductListView productListView) {
        super();
        this.productListView = productListView;
    }

    @Override
    public final void onAction(MenuItemObject item, Integer position) {
        com.google.android.material.bottomsheet.BottomSheetDialogFragment sheet = ProductRemoveSheet.getInstance();
        // getInstance may return null when no removal sheet exists, so dismiss runs only on a real
        // instance.
        if (sheet != null) {
            sheet.dismiss();
        }
        ViewRouter router = ViewRouter.Companion.getInstance();
        Context context = productListView.getContext();
        // The activity is resolved from the list view's own context, so the route starts from
        // whatever screen hosts this list.
        MyAppCompatActivity activity = productListView.findActivity(context);
        // The fourth argument is false only for a VerticalStack layout and true for any other
        // layout type. The position argument is not passed on.
        router.viewProduct(
                activity,
                item,
                productListView.getCollectionData(),
                !Objects.equals(productListView.getLayoutType(), ProductListViewType.VerticalStack.INSTANCE),
                true
        );
    }

}

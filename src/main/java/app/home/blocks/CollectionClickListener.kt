/*
 * On click, opens a store-section product collection titled with the label of the grid item at a
 * fixed position and filled with products sharing that item's sub-category.
 */
package app.home.blocks

import android.view.View
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.ui.utils.ItemsGridViewAdapter

class CollectionClickListener(
    val adapter: ItemsGridViewAdapter<*>,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Position is fixed at construction; a null item or label makes the assertion throw before
        // anything opens.
        val productsList = (adapter.getItem(position) as IListItem?)?.getItemLabel()!!
        val data = CollectionData(
            "stores_list",
            productsList,
            CollectionData.Type.STORE_SECTION
        )
        ViewRouter.getInstance().viewProductCollection(
            adapter.context as MyAppCompatActivity,
            adapter.servicesModel
                .getProductsFromSameSubCategory((adapter.getItem(position)!! as IListItem).getIdentifier()!!).toList(),
            data
        )
    }
}

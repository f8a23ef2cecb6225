/*
 * Bottom sheet that lists the model's pickup stores. Picking one moves the model's location to
 * that store, passes the store id to getAppServices and closes the sheet. onCreateView wraps each
 * store in a SearchResultItem for a single-line ListAdapter. The adapter's click handler is the
 * nested listener, which keeps a reference back to the sheet.
 */
package app.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.blocks.ItemClickHandler
import app.list.ListAdapter
import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment
import com.dravirel.module.databinding.PickupStoreSheetBinding
import com.dravirel.module.pojos.PickupStore
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.utils.Utilities
import com.google.android.gms.maps.model.LatLng
import com.ixvadex.barista.R

class PickupStoreSheet(val getAppServices: (String)->Unit) : RoundedBottomSheetDialogFragment() {

    private lateinit var binding: PickupStoreSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.sheet_pickup_store, container, false)

        val items = ArrayList<IListItem>()
        // Rows keep the order of model.pickupStores, and an empty list gives an empty sheet.
        model.pickupStores.forEach { store-> items.add(SearchResultItem(store)) }
        // The sheet must be hosted by a FragmentActivity, or this cast throws.
        val listAdapter = ListAdapter(context as FragmentActivity, items).apply {
            singleLine = true
            clickHandler = PickupStoreItemClickListener(this, this@PickupStoreSheet)
        }
        binding.storesList.layoutManager = LinearLayoutManager(context)
        binding.storesList.adapter = listAdapter

        return binding.root
    }

    class PickupStoreItemClickListener(adapter: ListAdapter, private val sheet: PickupStoreSheet) : ItemClickHandler<Any?>(adapter) {
        override fun onItemClick(item: Any?, position: Int?) {
            // Clicked items must be SearchResultItems wrapping a PickupStore, and a null item
            // fails the cast.
            val store = (item as SearchResultItem?)?.data as PickupStore
            Utilities.resetLocationState()
            // The address is cleared so that the store's coordinates alone set the current
            // location.
            sheet.model.currentAddress = null
            sheet.model.currentLocation = LatLng(store.lat, store.`long`)
            // The callback runs before dismiss, while the sheet is still attached.
            sheet.getAppServices.invoke(store.id)
            sheet.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

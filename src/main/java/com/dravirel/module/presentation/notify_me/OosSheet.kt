/*
 * Bottom sheet that binds a product passed under the "product" argument and gathers that product's
 * in-stock alternatives from the shared ServicesModel. The dialog cannot be dismissed by the back
 * button or by a tap outside it.
 */
package com.dravirel.module.presentation.notify_me

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment
import com.dravirel.module.databinding.FragmentOosSheetBinding
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.ServicesModel
import com.ixvadex.barista.R

class OosSheet : RoundedBottomSheetDialogFragment() {

    lateinit var binding: FragmentOosSheetBinding
    private lateinit var item: MenuItemObject

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.oos_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if no argument bundle was set. A missing "product" entry casts
        // to null, so the method returns and the sheet has no bound item.
        item = requireArguments().getSerializable("product") as MenuItemObject? ?: return
        binding.item = item
        if(item.alternativeItems.isNullOrEmpty()){
            return
        }
        val list: ArrayList<MenuItemObject> = ArrayList()
        // Alternatives are filtered by id: for ids [3, 7, 8], where 7 is unknown and 8 is out of
        // stock, only item 3 is kept.
        for(id in item.alternativeItems!!){
            val alternativeItem = ServicesModel.instance().findMenuItemById(id) ?: continue
            if(alternativeItem.outOfStock){
                continue
            }
            list.add(alternativeItem)
        }
    }


}

/*
 * Screen, shown without the navigation bar, where the user picks whether an order is for delivery.
 * The choice is stored both in ServicesModel and in AppPreferences, and the app then returns to
 * the main screen.
 */
package com.dravirel.module.presentation.order

import preferences.AppPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.base.fragment.MainFragment
import com.dravirel.module.databinding.OrderProcessFragmentBinding
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.ixvadex.barista.R

class OrderProcessFragment : MainFragment(FragmentTypes.ORDER_PROCESS) {

    lateinit var binding: OrderProcessFragmentBinding

    init {
        showNavBar = false
        index = -1
    }

    override fun inject() {}

    override fun getScreenName(): String? {
        return "OrderProcess"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent layout is the container that the fragment view is attached to
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_order_process, container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout binding this fragment as its callback, so the layout can reach
        // selectDeliveryMode.
        binding.setCallback(this)
    }

    fun selectDeliveryMode(delivery: Boolean) {
        // The in-memory flag is set before going home so that the home screen sees the new mode.
        ServicesModel.instance().isDelivery = delivery
        // requireActivity is cast to MyAppCompatActivity, so hosting this fragment in any other
        // activity type throws ClassCastException.
        ViewRouter.instance.popToMain(requireActivity() as MyAppCompatActivity)
        // The two keys record that a choice has been made and which one, so the choice outlasts
        // the in-memory flag. They are written only after popToMain has been requested.
        AppPreferences.put("hasSelectedOrderProcess", true)
        AppPreferences.put("isDelivery", delivery)
    }
}

/*
 * Shows the phone-number entry screen and reacts to states sent by an activity-scoped auth view
 * model. The binding is created in onCreateView, and onViewCreated then gives it this fragment as
 * its callback. After that, onViewCreated starts collecting the view model's events, which show
 * progress, report errors or re-enable the verify button. Two settings then limit the country
 * picker: a resource flag locks it to the default country, and a config value from the injected
 * services model hides it.
 */
package com.dravirel.module.feature_authentication.presentation.phone_auth.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.PhoneAuthFragmentBinding
import com.dravirel.module.feature_authentication.presentation.phone_auth.PhoneAuthViewModel
import com.dravirel.module.ui.model.ServicesModel
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixvadex.barista.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import phoneauth.PhoneAuthState

@AndroidEntryPoint
class PhoneAuthFragment : PhoneAuthBaseFragment(FragmentTypes.PHONE_AUTH) {

    /**
     * Set only in onCreateView, so any use of it before then throws.
     */
    lateinit var binding: PhoneAuthFragmentBinding

    /**
     * The view model is scoped to the activity, so it keeps its state when this fragment's view is
     * destroyed and created again.
     */
    val viewModel by activityViewModels<PhoneAuthViewModel>()

    lateinit var navController: NavController

    @JvmField
    val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    @Inject
    lateinit var servicesModel: ServicesModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attach lets the fragment manager add the root view to the container
        // itself.
        binding = PhoneAuthFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout's data binding calls back into this fragment. Running the pending bindings
        // right away makes the views current before focus is requested.
        binding.callback = this
        binding.executePendingBindings()
        navController = findNavController()
        binding.phoneTie.requestFocus()
        // Collection is tied to the view's lifecycle, so it stops in onDestroyView and never
        // writes to a binding that no longer has a view. States other than these three are
        // ignored.
        viewModel.eventFlowView.onEach { event ->
            when (event) {
                is PhoneAuthState.Loading -> showProgressBar(event.progressBarState)
                is PhoneAuthState.Error -> onError(event.uiComponent, event.errorType)
                is PhoneAuthState.Idle -> binding.verifyPhoneBtn.isEnabled = true
                else -> Unit
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        if (!resources.getBoolean(R.bool.setDefaultCountrySelectionEnabled)) {
            binding.ccp.resetToDefaultCountry()
            binding.ccp.isClickable = false
        }
        // A null anywhere in the config chain counts as not hidden, so only an explicit true hides
        // the picker.
        val hideCountryCode = servicesModel.config?.general?.hideCountryCode?.value == true
        if(hideCountryCode){
            binding.ccp.visibility = View.GONE
        }
    }

    /**
     * The animation loads on first use and needs the activity, so it must first be read while the
     * fragment is attached.
     */
    val shakeAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.shake)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}

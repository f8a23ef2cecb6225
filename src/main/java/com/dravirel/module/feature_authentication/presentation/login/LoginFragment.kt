/*
 * Drives the login screen: it shows one button per sign-in method enabled in boolean resources,
 * then either moves to an in-app phone screen or opens the FirebaseUI sign-in activity. When that
 * activity returns, onSignInResult either passes the signed-in Firebase user to the view model or
 * shows a toast chosen by the error code. The view model's state flow then toggles the progress
 * UI, reports errors or runs the credibility check. The shared providers list is cleared and
 * refilled by launchLogin before createSignInIntent reads it, and controller must be set in
 * onViewCreated before launchLogin runs.
 */
package com.dravirel.module.feature_authentication.presentation.login

import android.app.Activity
import timber.log.Timber
import app.ui.state3.ProgressState
import presentation.ViewState
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.BaseFragment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.databinding.LoginFragmentBinding
import com.dravirel.module.feature_authentication.domain.model.response.toPhoneVerifyResponse
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.IdpResponse
import com.google.firebase.auth.FirebaseAuth
import com.ixvadex.barista.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@AndroidEntryPoint
class LoginFragment : BaseFragment(FragmentTypes.LOGIN) {
    companion object

    private lateinit var binding: LoginFragmentBinding
    /**
     * Scoped to this fragment; the result of verifyUsers comes back through its state flow, which
     * onViewCreated collects.
     */
    private val viewModel: LoginViewModel by viewModels()
    lateinit var controller: NavController
    @JvmField
    val providers: ArrayList<AuthUI.IdpConfig> = ArrayList()

    @Inject
    lateinit var model: ServicesModel

    /**
     * Builds the FirebaseUI intent from the current providers list, with Smart Lock switched by a
     * boolean resource.
     */
    fun createSignInIntent(): Intent {
        Segment.activationStarted()
        return AuthUI.getInstance()
            .createSignInIntentBuilder()
            .setAvailableProviders(providers)
            .setIsSmartLockEnabled(resources.getBoolean(R.bool.enableSmartLock))
            .setTheme(R.style.FireBaseUiTheme)
            .setLogo(R.drawable.logo)
            .build()
    }

    /**
     * Either navigates to the phone screen or fills providers with a single phone provider and
     * starts the FirebaseUI flow through signInLauncher.
     */
    fun launchLogin() {

        val applicationConfig = ServicesModel.instance().config
        // A missing config, or null at any level of the chain, compares unequal to true, so the
        // OTP screen is used only when the flag is explicitly true.
        val enableOtpFeature =
            applicationConfig?.authentication?.loginWithOtpEnabled?.value == true

        if (enableOtpFeature) {
            controller.navigate(R.id.action_loginFragment_to_phoneAuthFragment, null, null)
        } else {
            providers.clear()
            val phoneProvider = AuthUI.IdpConfig.PhoneBuilder()

            val defaultCountryCode: String = resources.getString(R.string.defaultCountryISO)

            // Example: showDefaultCountryCode true but defaultCountryISO empty gives false, so
            // neither the toast nor the default ISO is applied.
            val showDefaultCountry =
                resources.getBoolean(R.bool.showDefaultCountryCode) && defaultCountryCode.isNotEmpty()

            // Showing user message if default country were passed from config file
            if (showDefaultCountry) {
                if (resources.getBoolean(R.bool.showDefaultCountryInfoToast)) {
                    // Waits 2000 ms off the main thread, then switches to Main to show the toast;
                    // being tied to the view lifecycle, it is cancelled if the view is destroyed
                    // before the delay ends.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        delay(2000)
                        withContext(Dispatchers.Main) {
                            Utilities.showToast(getString(R.string.country_code_info_msg))
                        }
                    }
                }
            }
            if (showDefaultCountry)
                try {
                    // An exception from setDefaultCountryIso is only logged, so the picker opens
                    // without a default country instead of aborting the login.
                    phoneProvider.setDefaultCountryIso(defaultCountryCode)
                } catch (ex: Exception) {
                    Timber.tag("LoginFragment").e(ex.toString())
                }

            providers.add(phoneProvider.build())

            // Must come after providers.add, because createSignInIntent reads the list at this
            // moment.
            signInLauncher.launch(createSignInIntent())
        }
    }

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    @JvmField
    val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            onSignInResult(res)
        }

    /**
     * The loader is hidden first so it goes away on every outcome, success or failure.
     */
    private fun onSignInResult(result: ActivityResult) {
        Utilities.hideLoader()
        val response = IdpResponse.fromResultIntent(result.data)
        // Both a non-null response and RESULT_OK are needed; a null response falls to the else
        // branch, where response?.let does nothing and no toast appears.
        if (response != null && result.resultCode == Activity.RESULT_OK) {

            val user = FirebaseAuth.getInstance().currentUser!!
            viewModel.verifyUsers(user.toPhoneVerifyResponse())
        } else {

            // Each code listed below gets its own message, and any other code, including a null
            // error, gets the generic failure toast.
            response?.let {
                // FirebaseUI error codes
                when (it.error?.errorCode) {
                    1 -> Toast.makeText(
                        requireActivity(),
                        "Please Check your Internet Connection",
                        Toast.LENGTH_SHORT
                    ).show()
                    0 -> Toast.makeText(
                        requireActivity(),
                        "Unknown Error",
                        Toast.LENGTH_SHORT
                    ).show()
                    5 -> Toast.makeText(
                        requireActivity(),
                        "Account already linked with this email address",
                        Toast.LENGTH_SHORT
                    ).show()

                    else -> Toast.makeText(
                        requireActivity(),
                        "Authentication Fail!",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the layout's bindings this fragment as their callback; executePendingBindings
        // applies it at once rather than on the next frame.
        binding.setCallback(this)
        binding.executePendingBindings()

        // Set before launchLogin can be called just below, since that method navigates with it.
        controller = findNavController()

        val loginWithPhone = resources.getBoolean(R.bool.loginWithPhone)
        val loginWithFacebook = resources.getBoolean(R.bool.loginWithFacebook)
        val loginWithEmail = resources.getBoolean(R.bool.loginWithEmail)
        val loginWithGoogle = resources.getBoolean(R.bool.loginWithGoogle)
        val showCustomLogo = resources.getBoolean(R.bool.showCustomLogo)

        if (showCustomLogo)
            binding.logo.visibility = View.VISIBLE

        binding.emailBtn.visibility =
            if (loginWithEmail) View.VISIBLE else View.GONE
        binding.googleBtn.visibility =
            if (loginWithGoogle) View.VISIBLE else View.GONE
        binding.facebookBtn.visibility =
            if (loginWithFacebook) View.VISIBLE else View.GONE
        binding.phoneBtn.visibility =
            if (loginWithPhone) View.VISIBLE else View.GONE

        // If no email, Facebook or Google button is enabled, login starts at once without a tap,
        // whatever loginWithPhone is set to.
        if (!loginWithEmail && !loginWithFacebook && !loginWithGoogle)
            launchLogin()

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and restarts with a new view.
        viewModel.state
            .onEach { state ->
                when (state) {
                    is ViewState.Loading -> {
                        // Example: a Loading state with ProgressState.Visible shows actionLayout
                        // and the progress bar, and any other progress state hides the layout.
                        binding.actionLayout.visibility =
                            if (state.progressBarState == ProgressState.Visible) View.VISIBLE else View.GONE
                        showProgressBar(state.progressBarState)
                    }
                    is ViewState.Error -> {
                        // Every error state is reported as ErrorType.NETWORK, whatever caused it.
                        onError(
                            state.uiComponent,
                            ErrorType.NETWORK
                        )
                    }
                    is ViewState.Initial -> {
                        EventManager.getInstance().checkCredibility(true)
                    }
                    ViewState.Idle -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}

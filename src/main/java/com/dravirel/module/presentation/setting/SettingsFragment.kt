/*
 * Builds the settings screen and keeps its fields in step with the view model. On view creation it
 * reads flags from `model` and from boolean resources to show or hide each cell, and wires clicks
 * to navigation, dialogs and external links. It then sends SettingsEvent.Idle and collects
 * exposedEventState, where each UiState triggers one UI reaction: progress, a country list, a
 * clear-cart prompt, an error, a toast, the help cell, or filling the profile fields. Profile
 * edits go back only through onIntent with SettingsEvent.CallUserDetails, after the save methods
 * check the text.
 */
package com.dravirel.module.presentation.setting

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentSettingsBinding
import com.dravirel.module.domain.model.response.MarketAppData
import com.dravirel.module.domain.model.response.OperationResponse
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.dialogs.LanguageDialog
import com.dravirel.module.utils.dialogs.LanguageDialogType
import com.dravirel.module.utils.preference.PreferencesEnums
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixvadex.barista.R
import country.CountryHelper
import dagger.hilt.android.AndroidEntryPoint
import app.dialogs.ListAlertDialog
import app.dialogs.NokAlertDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import preferences.AppPreferences
import app.presentation.settings.SettingsEvent
import app.presentation.settings.UiState
import app.init.tasks.ToastUtils

@AndroidEntryPoint
internal class SettingsFragment : HiltSettingsFragment(FragmentTypes.SETTING) {
    /**
     * Assigned in onViewCreated, so click handlers and dialog callbacks that use it work only
     * after the view has been created.
     */
    private lateinit var navController: NavController
    /**
     * Set in onCreateView; every other method reads views through it, so none may run before the
     * view is inflated.
     */
    private lateinit var binding: FragmentSettingsBinding

    /**
     * Scoped to this fragment, so the same instance and its exposed state outlive view re-creation
     * while the fragment lives.
     */
    private val viewModel by viewModels<SettingsViewModel>()

    /**
     * Runs at construction, before any lifecycle callback, so these inherited fields already hold
     * these values when onCreateView and onViewCreated run.
     */
    init {
        showNavBar = false
        index = -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = findNavController()
        // Prefix chosen from model.enviroment: 1 gives "STAGING ", 2 gives "DEV ", any other value
        // gives nothing; if the formatted version reads "v1.0", value 2 shows "DEV v1.0".
        var enviroment = ""
        if (model.enviroment == 1) {
            enviroment = "STAGING "
        } else if (model.enviroment == 2) {
            enviroment = "DEV "
        }
        // Formats the installed package's versionName into the R.string.version template.
        val versionName = String.format(
            getString(R.string.version),
            requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 1).versionName
        )
        binding.version.text = enviroment + versionName
        binding.version.setOnClickListener {
            Utilities.showToast(binding.version.text.toString())
            // Each tap increments tapCount in the view model's current state before passing it, so
            // the first tap passes 1, the second 2, and so on.
            mainActivity.offerEnvironmentSwitch(binding.root, ++viewModel.exposedSettingsState.value.tapCount)
        }
        binding.personalInfo.setOnClickListener {
            // Toggles between VISIBLE and GONE; an INVISIBLE layout counts as not visible and
            // becomes VISIBLE.
            binding.personalInfoLayout.setVisibility(if (binding.personalInfoLayout.getVisibility() == View.VISIBLE) View.GONE else View.VISIBLE)
        }
        binding.countryCell.setOnClickListener {
            // Does not open a dialog itself; the Empty or Content state that the view model emits
            // in reply opens the country list or the clear-cart prompt in the collector below.
            viewModel.onIntent(SettingsEvent.Submit)
        }

        binding.businessInfo.setOnClickListener {
            navController.navigate(R.id.businessInfoFragment)
        }

        binding.language.setOnClickListener {
            LanguageDialog.run(requireActivity(), LanguageDialogType.TriggerRebirth.key, this)
        }
        // Loads the help pages (the onboarding's) when the operation has them
        if (model.operationUid.isNotEmpty() && model.showOnBoardingScreen) {
            // The help cell is shown or hidden only when the Retry state arrives, using helpItems
            // from the view model's state.
            viewModel.onIntent(SettingsEvent.Refresh)
        }

        // Payments needs both creditCardsEnabled and the same showFaqInSettings resource flag that
        // gates the FAQ cell.
        if (model.creditCardsEnabled && resources.getBoolean(R.bool.showFaqInSettings)) {
            binding.paymentsLayout.setVisibility(View.VISIBLE)
            binding.paymentsLayout.setOnClickListener { navController.navigate(R.id.paymentsFragment) }
        } else {
            binding.paymentsLayout.setVisibility(View.GONE)
        }
        if (model.faqUrl?.isNotBlank() == true && resources.getBoolean(R.bool.showFaqInSettings)) {
            binding.faqCell.setVisibility(View.VISIBLE)
            // Copied into a local so the click listener opens the URL as it was when the screen
            // was set up.
            val faqUrl = model.faqUrl
            binding.faqCell.setOnClickListener { ViewRouter.instance.openExteranlWebLink(requireActivity(), faqUrl) }
        } else {
            binding.faqCell.setVisibility(View.GONE)
        }

        // Falls back to the resource URL when the model's URL is null or blank.
        val privacyUrl = model.privacyUrl?.takeIf { it.isNotBlank() } ?: getString(R.string.privacyPolicyUrl)
        if (!privacyUrl.isNullOrBlank()) {
            binding.privacyCell.setOnClickListener {
                ViewRouter.instance.openExteranlWebLink(requireActivity(), privacyUrl)
            }
        } else {
            binding.privacyCell.setVisibility(View.GONE)
        }
        if (model.dataProtectionUrl.isNotEmpty()) {
            binding.dataProtectionCell.setVisibility(View.VISIBLE)
            // Reads model.dataProtectionUrl again on each click, so a later change to the model is
            // picked up.
            binding.dataProtectionCell.setOnClickListener {
                ViewRouter.instance.openExteranlWebLink(requireActivity(), model.dataProtectionUrl)
            }
        } else {
            binding.dataProtectionCell.setVisibility(View.GONE)
        }
        if (model.authProvider == null || "phone" == model.authProvider) {
            // Disabled when there is no auth provider or it is "phone"; the save listeners are
            // still attached when Success arrives.
            binding.phoneNumberField.setEnabled(false)
        }
        binding.deactivate.setOnClickListener {
            // LogoutConfirmAction dismisses the dialog and logs out only when the user confirms.
            ViewRouter.instance.warnConfirm(requireActivity(), R.string.are_you_sure_logout, yes = LogoutConfirmAction(this))
        }
        binding.deleteAccount.setOnClickListener {
            // On confirm, the dialog is dismissed before Segment.deleteAccount runs.
            ViewRouter.instance.warnConfirm(requireActivity(), R.string.are_you_sure_delete) { dialog ->
                dialog.dismissSafely()
                Segment.deleteAccount(requireActivity())
            }
        }

        if (resources.getBoolean(R.bool.showBillingInfo)) {
            binding.billingView.setOnClickListener {
                ViewRouter.instance.showBillingInfo(requireActivity(), BillingInfoUpdatedAction(this))
            }
        } else {
            binding.billingView.setVisibility(View.GONE)
        }
        run {
            if (resources.getBoolean(R.bool.showLanguageButtonOnSetting)) {
                // Uses the service-provided languages when there are any, else the bundled array;
                // the button is shown only for more than one language and is never hidden here, so
                // otherwise the layout default stays.
                val languages =
                    if (ServicesModel.instance().languages.isEmpty()) requireActivity().resources.getStringArray(R.array.languages) else
                        ServicesModel.instance().languages.toTypedArray()
                if (languages.size > 1) {
                    binding.language.setVisibility(View.VISIBLE)
                }
            }
        }

        // The country cell is shown only when CountryHelper is enabled and the runOperation
        // resource flag is set.
        if (CountryHelper.isEnabled() && resources.getBoolean(R.bool.runOperation)) {
            binding.countryCell.setVisibility(View.VISIBLE)
            binding.countryText.text = resources.getString(R.string.country) + ": " + CountryHelper.currentName()
        }

        // Only ever made visible here; when disabled the cell keeps its layout default.
        if (model.enableBusinessInformation)
            binding.businessInfo.setVisibility(View.VISIBLE)
        // Either a collapsible header whose body starts hidden and is toggled by the personalInfo
        // click, or no header with the body always shown.
        if (resources.getBoolean(R.bool.showPersonalInfoCell)) {
            binding.personalInfo.setVisibility(View.VISIBLE)
            binding.personalInfoLayout.setVisibility(View.GONE)
        } else {
            binding.personalInfo.setVisibility(View.GONE)
            binding.personalInfoLayout.setVisibility(View.VISIBLE)
        }

        if (resources.getBoolean(R.bool.showCustomHeaderInSettingsScreen)) {
            binding.titleSettings.setVisibility(View.GONE)
            binding.toolbar.setVisibility(View.VISIBLE)
            // navigateUp is skipped when the fragment is no longer added, so a late click after
            // detachment does nothing.
            binding.toolbar.setNavigationOnClickListener {
                if (isAdded) findNavController().navigateUp()
            }
            // Mirrors the back icon for an Arabic default locale so it points the right way in
            // right-to-left layout.
            if (model.defaultLocale.language == "ar") {
                binding.toolbar.navigationIcon?.isAutoMirrored = true
            }
        }
        if (Utilities.isLocalUrlEnabled()) {
            binding.urlEditBox.setText("${Utilities.localUrl}")
            binding.urlLocalLayout.setVisibility(View.VISIBLE)
            // The typed URL is stored only when the button is pressed, not while typing.
            binding.updateLocalUrlBtn.setOnClickListener {
                Utilities.localUrl = binding.urlEditBox.text.toString()
            }
        }

        // Collection runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and started again with each new view.
        viewModel.onIntent(SettingsEvent.Idle)
        viewModel.exposedEventState.onEach {
            val uiState = it
            when (uiState) {
                is UiState.Loading -> showProgressBar(uiState.progressBarState)
                // Requires the view model to set operations before emitting Empty; a null list
                // throws here.
                UiState.Empty -> dialogCountry(viewModel.exposedSettingsState.value.operations!!)
                // Requires marketAppData to be set before Content is emitted; confirming the
                // prompt then also needs its operations to be non-null.
                UiState.Content -> showClearCartDialog(viewModel.exposedSettingsState.value.marketAppData!!)
                is UiState.Error -> {
                    showUiComponent(uiState.uiComponent, uiState.type)
                }

                UiState.Dismissed -> {
                    ToastUtils.show(this@SettingsFragment, getString(R.string.updating))
                }

                UiState.Retry -> {
                    val helpItems = viewModel.exposedSettingsState.value.helpItems
                    // Hidden for a null or empty help list, otherwise shown with a click that
                    // navigates to the help screen.
                    if (helpItems.isNullOrEmpty()) {
                        binding.helpCell.setVisibility(View.GONE)
                    } else {
                        binding.helpCell.visibility = View.VISIBLE
                        binding.helpCell.setOnClickListener { navController.navigate(R.id.helpFragment) }

                    }
                }

                UiState.Success -> {
                    // Fills each field from preferences and attaches save triggers: focus loss,
                    // Enter key-up and IME Done each call the matching save method, so a single
                    // edit can trigger more than one save call.
                    binding.nameField.setSingleLine()
                    binding.emailField.setSingleLine()
                    binding.nameField.setText(AppPreferences.getString(UserKeys.NAME.key))
                    binding.nameField.setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus) saveName()
                    }
                    // Consumes only the Enter key-up; the key-down and other keys return false so
                    // the field still handles them.
                    binding.nameField.setOnKeyListener { _, keyCode, event ->
                        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                            saveName()
                            true
                        } else false
                    }
                    // Returns false so the default editor-action handling still runs after the
                    // save.
                    binding.nameField.setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) saveName()
                        false
                    }
                    val email = AppPreferences.getString(UserKeys.EMAIL.key)
                    // A stored text of "null", in any letter case, is shown as an empty field.
                    binding.emailField.setText(if (email.compareTo("null", ignoreCase = true) == 0) "" else email)
                    binding.emailField.setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus) saveEmail()
                    }
                    binding.emailField.setOnKeyListener { _, keyCode, event ->
                        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                            saveEmail()
                            true
                        } else false
                    }
                    binding.emailField.setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) saveEmail()
                        false
                    }
                    binding.phoneNumberField.setText(AppPreferences.getString(UserKeys.PHONE.key))
                    binding.phoneNumberField.setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus) savePhone(binding.phoneNumberField.text.toString())
                    }
                    binding.phoneNumberField.setOnKeyListener { _, keyCode, event ->
                        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                            savePhone(binding.phoneNumberField.text.toString())
                            true
                        } else false
                    }
                    binding.phoneNumberField.setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) savePhone(binding.phoneNumberField.text.toString())
                        false
                    }
                }

                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun getScreenName() = "Settings"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Trims the text, checks it with Utilities.isValidEmail and on failure shows a toast and puts
     * UserInfo.email back; a valid address is sent only when it differs from the stored one.
     */
    fun saveEmail() {
        var email = binding.emailField.getText().toString()

        // Removes leading and trailing characters whose code is at or below a space, which covers
        // spaces, tabs and newlines.
        email = email.trim({ it <= ' ' })

        if (!Utilities.isValidEmail(email)) {
            Utilities.showToast(getString(R.string.invalid_email))
            binding.emailField.setText(UserInfo.email)
            return
        }


        // An exact, case-sensitive comparison, so changing only the letter case still counts as a
        // change and is sent.
        if (!email.isEmpty() && email.compareTo(AppPreferences.getString(UserKeys.EMAIL.key)) != 0) {
            viewModel.onIntent(
                SettingsEvent.CallUserDetails(
                    UserDetailRequest(
                        email = email
                    )
                )
            )
        }
    }

    /**
     * Sends the trimmed name on every trigger without comparing it with the stored name; blank
     * text is ignored and the field is left as typed.
     */
    fun saveName() {
        val name = binding.nameField.getText().toString().trim()
        if (!name.isBlank())
            viewModel.onIntent(
                SettingsEvent.CallUserDetails(
                    UserDetailRequest(
                        fullName = name
                    )
                )
            )
    }


    /**
     * Null, blank or invalid input shows a toast and restores UserInfo.phone; otherwise the raw
     * text is sent unchanged, without formatting.
     */
    fun savePhone(phone: String?) {
        if (phone == null || phone.isBlank() || !validatePhone(phone = phone)) {
            Utilities.showToast(getString(R.string.invalid_phone))
            binding.phoneNumberField.setText(UserInfo.phone)
            return
        }
        viewModel.onIntent(
            SettingsEvent.CallUserDetails(
                UserDetailRequest(
                    phoneNumber = phone
                )
            )
        )

    }

    /**
     * Parses with an empty default region, so only numbers written with a leading + and a country
     * code can parse; a national-format number throws, and every exception yields false.
     */
    private fun validatePhone(phone: String?): Boolean {
        if (phone.isNullOrBlank()) return false
        return try {
            val pn = PhoneNumberUtil.getInstance().parse(phone, "")
            PhoneNumberUtil.getInstance().isValidNumber(pn)
        } catch (e: Exception) {
            false
        }
    }

    private fun dialogCountry(list: List<OperationResponse>) {
        val fragment = this
        val dialog = ListAlertDialog<IListItem>(fragment.requireActivity(), R.layout.list_popup_item_no_image).apply {
            setCancelVisible(true)
            // Copies the operations into a list of IListItem for the dialog adapter.
            val items = ArrayList<IListItem>(list)
            setItems(items)
            setAdapterFlag()
            setTitle(fragment.getString(R.string.select_country))
            setOnItemSelected { item ->
                dismissSafely()
                // Picking the country that is already current only closes the dialog; a different
                // one clears the stored current address, switches CountryHelper, updates the
                // label, marks services as not initialised, clears the model's address and sends
                // TriggerRebirth with the activity.
                if (CountryHelper.currentIdentifier() != (item.getIdentifier())) {
                    AppPreferences.put(PreferencesEnums.CURRENT_ADDRESS.key, "")
                    CountryHelper.setCountry(item)
                    fragment.binding.countryText.text = fragment.resources.getString(R.string.country) + " : " + CountryHelper.currentName()
                    fragment.model.servicesInitialized = false
                    fragment.model.currentAddress = null
                    fragment.viewModel.onIntent(SettingsEvent.TriggerRebirth(fragment.requireActivity()))
                }
            }
            setCancelText(fragment.getString(R.string.cancel))
        }
        dialog.show()
    }

    /**
     * Confirming clears the cart and then opens the country list from response.operations, so the
     * country list comes after the cart has been cleared.
     */
    private fun showClearCartDialog(response: MarketAppData) {
        // Clears the cart, then lets the user pick a country
        val displayClearCart: (NokAlertDialog) -> Unit = {
            model.clearCart(true)
            dialogCountry(response.operations!!)
        }
        val dialog = NokAlertDialog(requireActivity(), 2)
        dialog.setTitle(getString(R.string.title_clear_cart))
        dialog.setMessage(getString(R.string.store_change_clear_basket))
        dialog.setConfirmText(getString(R.string.yes_clear_cart))
        dialog.setCancelVisible(true)
        dialog.setCancelText(getString(R.string.dont_clear_cart))
        dialog.onConfirmClick(displayClearCart)
        dialog.show()
    }

    /**
     * Confirm action for the logout dialog, kept as a class holding the fragment; it dismisses the
     * dialog before calling Utilities.logout with the fragment's activity.
     */
    private class LogoutConfirmAction(private val fragment: SettingsFragment) : (NokAlertDialog) -> Unit {
        override fun invoke(dialogInterface: NokAlertDialog) {
            dialogInterface.dismissSafely()
            Utilities.logout(fragment.requireActivity())
        }
    }

    /**
     * Callback passed to the billing-info dialog that shows the billing_info_updated snackbar
     * through the fragment's activity.
     */
    private class BillingInfoUpdatedAction(private val fragment: SettingsFragment) : () -> Unit {
        override fun invoke() {
            ViewRouter.instance.showSnack(fragment.requireActivity(), R.string.billing_info_updated)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}

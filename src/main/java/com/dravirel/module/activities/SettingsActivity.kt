/*
 * Builds a settings screen. onCreate binds the layout, gives each button a listener object, and
 * shows or hides buttons based on config, resource flags and two shared-preference values. It then
 * asks the Api for the profile and fills the name, email and phone fields only inside that
 * callback. updateFullName, updateEmail and updatePhone read the trimmed field text and skip or
 * reject empty, unchanged or invalid values. They send changes through the Volley queue or through
 * Api.updateUserDetails. The nested classes are function objects that hold the activity and serve
 * as callbacks.
 */
package com.dravirel.module.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.dravirel.module.analytics.Segment
import com.dravirel.module.api.Api
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.pojos.response.MarketAppData
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.PreferencesEnums
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixvadex.barista.R
import shared.app.core.listeners.BillingClick
import shared.app.core.listeners.EmailEditorListener
import shared.app.core.listeners.EmailFocusListener
import shared.app.core.listeners.EmailKeyListener
import shared.app.core.listeners.EmailUpdateErrorListener
import shared.app.core.listeners.EmailUpdateListener
import shared.app.core.listeners.FaqClick
import shared.app.core.listeners.FaqUrlClick
import shared.app.core.listeners.FullNameEditorListener
import shared.app.core.listeners.FullNameFocusListener
import shared.app.core.listeners.FullNameKeyListener
import shared.app.core.listeners.FullNameUpdateErrorListener
import shared.app.core.listeners.FullNameUpdateListener
import shared.app.core.listeners.LanguageClick
import shared.app.core.listeners.LogoutClick
import shared.app.core.listeners.OnBoardingClick
import shared.app.core.listeners.OperationsClick
import shared.app.core.listeners.PasswordClick
import shared.app.core.listeners.PhoneEditorListener
import shared.app.core.listeners.PhoneFocusListener
import shared.app.core.listeners.PhoneKeyListener
import shared.app.core.listeners.PrivacyClick
import shared.app.core.listeners.SupportClick
import shared.app.core.listeners.VersionClick
import shared.app.core.base.activities.BaseActivity
import shared.app.core.databinding.ActivitySettingsBinding
import shared.app.core.network.VolleySingleton
import shared.app.core.ui.dialogs.ListDialog
import shared.app.core.requests.ApiRequest
import shared.app.core.storage.preferences.PreferenceHelper
import shared.app.core.utils.Utils
import org.json.JSONObject

class SettingsActivity: BaseActivity() {
    
    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySettingsBinding
    var counter = 0

    /**
     * Only the first grant result is checked for either request code.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both request codes end in opening the camera once the permission is granted
        when (requestCode) {
            // The camera result comes back under REQUEST_CODE (0).
            3 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) startActivityForResult(Utils.createCameraIntent(this@SettingsActivity), REQUEST_CODE)
            // Code 7 asks for the camera with code 3 if it is still missing, so the camera opens
            // only after both grants arrive. If the camera was already granted, it opens at once.
            7 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 3)
                else startActivityForResult(Utils.createCameraIntent(this@SettingsActivity), REQUEST_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        // The keyboard stays hidden on entry even though the screen holds editable fields.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        // For a staging config with versionName "1.2", this gives "STAGING " followed by the
        // version resource formatted with "1.2".
        val currentVersion = "${(if (config.isStaging) "STAGING " else "")}${String.format(getString(R.string.version), packageInfo.versionName)}"
        binding.versionText.text = currentVersion
        binding.versionText.setOnClickListener(VersionClick(this))
        binding.supportButton.setOnClickListener(SupportClick(this))
        binding.operationsButton.setOnClickListener(OperationsClick(this))
        binding.languageButton.setOnClickListener(LanguageClick(this))
        binding.onBoardingButton.setOnClickListener(OnBoardingClick(this))
        // The FAQ button needs both credit cards enabled and the resource flag; otherwise it is
        // hidden and gets no listener.
        if (!config.creditCardsEnabled || !resources.getBoolean(R.bool.showFaqInSettings))
            binding.faqButton.visibility = View.GONE
        else binding.faqButton.setOnClickListener(FaqClick(this))
        // A null or blank FAQ URL hides this button even when the resource flag is on.
        if (config.faqUrl.isNullOrBlank() || !resources.getBoolean(R.bool.showFaqInSettings))
            binding.faqUrlButton.visibility = View.GONE
        else {
            binding.faqUrlButton.visibility = View.VISIBLE
            binding.faqUrlButton.setOnClickListener(FaqUrlClick(this, config.faqUrl))
        }
        // The config URL wins; the string resource is the fallback. If both are blank, the privacy
        // button is hidden.
        val privacyPolicyUrl: String = if (config.privacyUrl.isNullOrBlank()) getString(R.string.privacyPolicyUrl) else config.privacyUrl
        if (!privacyPolicyUrl.isBlank()) binding.privacyButton.setOnClickListener(PrivacyClick(this, privacyPolicyUrl))
        else binding.privacyButton.visibility = View.GONE
        val authProvider = config.authProvider
        // The phone field stays editable for any auth provider except null and "phone".
        if (authProvider == null || authProvider == "phone") binding.phoneInput.isEnabled = false
        binding.passwordButton.setOnClickListener(PasswordClick(this))
        binding.logoutButton.setOnClickListener(LogoutClick(this))
        if (!resources.getBoolean(R.bool.showBillingInfo))
            binding.billingButton.visibility = View.GONE
        else binding.billingButton.setOnClickListener(BillingClick(this))

        // No code here hides the language button; it is only made visible. That needs the flag
        // plus more than one language. A non-empty ServicesModel list takes precedence over the
        // resource array.
        if (resources.getBoolean(R.bool.showLanguageButtonOnSetting)) {
            val languages = if (ServicesModel.instance().languages.isNullOrEmpty()) resources.getStringArray(R.array.languages)
            else ServicesModel.instance().languages.toTypedArray()
            if (languages.size > 1) binding.languageButton.visibility = View.VISIBLE
        }

        val isOperationsKey = PreferencesEnums.IS_OPERATIONS.key
        // Reads the named preferences file directly instead of going through PreferenceHelper. The
        // onboarding check below reads the same file.
        val operationsPreferences = ServicesModel.instance().appContext
            .getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE)
        // Both the stored operations flag and the runOperation resource must be true.
        if (operationsPreferences.getBoolean(isOperationsKey, false))
            if (resources.getBoolean(R.bool.runOperation)) binding.operationsButton.visibility = View.VISIBLE

        val operationUidKey = PreferencesEnums.OPERATION_UID.key
        val operationUidPreferences = ServicesModel.instance().appContext
            .getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE)
        // A missing key reads as an empty string, so the onboarding button is left in its layout
        // state.
        val operationUid = operationUidPreferences.getString(operationUidKey, "") ?: ""
        if (operationUid.isNotEmpty())
            if (resources.getBoolean(R.bool.showOnBoardingScreen))
                binding.onBoardingButton.visibility = View.VISIBLE

        // The fields stay empty and have no listeners until getProfile runs this block. The
        // getPref values are read at that moment.
        Api.getInstance().getProfile(this) {
            binding.fullNameInput.setSingleLine()
            binding.emailInput.setSingleLine()
            binding.fullNameInput.setText(getPref("fullName"))
            binding.fullNameInput.setOnFocusChangeListener(FullNameFocusListener(this))
            binding.fullNameInput.setOnKeyListener(FullNameKeyListener(this))
            binding.fullNameInput.setOnEditorActionListener(FullNameEditorListener(this))
            var email = getPref("email")
            // A stored "null" string, in any letter case, is shown as an empty email.
            if (email.compareTo("null", true) == 0) email = ""
            binding.emailInput.setText(email)
            binding.emailInput.setOnFocusChangeListener(EmailFocusListener(this))
            binding.emailInput.setOnKeyListener(EmailKeyListener(this))
            binding.emailInput.setOnEditorActionListener(EmailEditorListener(this))
            binding.phoneInput.setText(getPref("phoneNumber"))
            binding.phoneInput.setOnFocusChangeListener(PhoneFocusListener(this))
            binding.phoneInput.setOnKeyListener(PhoneKeyListener(this))
            binding.phoneInput.setOnEditorActionListener(PhoneEditorListener(this))
        }
    }

    fun updateFullName() {
        // A name that is blank after trimming sends nothing and shows no message.
        val fullName = binding.fullNameInput.text.toString().trim()
        // The !! throws if the Volley queue is null.
        if (fullName.isNotEmpty()) VolleySingleton.getInstance(context)
            .requestQueue!!.add(ApiRequest(context,"updateFullName", JSONObject().also {
                // If put fails, the error is only logged and the request is still queued without
                // the field.
                try {
                    it.put("fullName", fullName)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, FullNameUpdateListener(this), FullNameUpdateErrorListener(this)))
    }

    fun updateEmail() {
        // The predicate strips every character at or below a space, control characters included.
        val email = binding.emailInput.text.toString().trim { it <= ' ' }

        // Validity is checked before emptiness. An invalid address shows a toast and restores the
        // cached UserInfo email.
        if (!Utils.isValidEmail(email)) {
            Utils.showToast(getString(R.string.invalid_email))
            binding.emailInput.setText(UserInfo.email)
            return
        }

        // The comparison is exact and case-sensitive, so an unchanged email sends no request.
        if (email.isNotEmpty() && email.compareTo(getPref("email")) != 0)
            VolleySingleton.getInstance(context).requestQueue!!.add(ApiRequest(context,"updateEmail", JSONObject().also {
                try {
                    it.put("email", email)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, EmailUpdateListener(this), EmailUpdateErrorListener(this)))
    }

    fun updatePhone(phone: String?) {
        var isValidPhone = false
        if (!phone.isNullOrBlank()) try {
            // With an empty region, libphonenumber needs a leading '+'. "+14155550100" parses,
            // while "4155550100" throws and is treated as invalid.
            val numberProto = PhoneNumberUtil.getInstance().parse(phone, "")
            isValidPhone = PhoneNumberUtil.getInstance().isValidNumber(numberProto)
        } catch (ignored: Exception) {
        }

        if (!isValidPhone) {
            Utils.showToast(getString(R.string.invalid_phone))
            binding.phoneInput.setText(UserInfo.phone)
            return
        }

        // The cached name and email are sent with the new phone, even if the phone did not change.
        // The local phoneNumber preference is written only in the callback.
        Api.getInstance().updateUserDetails(context, UserInfo.name, UserInfo.email, phone) {
            PreferenceHelper.savePreference("phoneNumber", phone)
        }
    }

    override fun onResume() {
        // The flag is checked before super.onResume, so the activity finishes as soon as it is
        // shown again.
        if (getFlag("continueFinish"))
            finish()
        super.onResume()
    }

    override val screenName: String
        get() = "Settings"

    companion object {
        /**
         * Request code used with startActivityForResult for the camera intent.
         */
        const val REQUEST_CODE = 0
    }

    /**
     * Logs out first, then relaunches the app from the activity's context.
     */
    class Logout(private val activity: SettingsActivity) : () -> Unit {
        override fun invoke() {
            Utils.logout(activity)
            Utils.relaunchApp(activity.context)
        }
    }

    /**
     * The !! throws on a null result. App settings take priority and trigger a relaunch. Otherwise
     * a searchable, cancelable list of operations is shown. When both are null, nothing happens.
     */
    class RequestApiAppConfiguration(private val activity: SettingsActivity): (MarketAppData?) -> Unit {
        override fun invoke(it: MarketAppData?) {
            if (it!!.marketAppSettings != null)
                Utils.relaunchApp(activity.context)
            else if (it.operations != null) {
                val countriesDialog = ListDialog<IListItem>(activity, R.layout.list_popup_item_no_image)
                countriesDialog.setCancelable(true)
                countriesDialog.setItems(ArrayList(it.operations))
                countriesDialog.setSearchEnabled(true)
                countriesDialog.setTitle(activity.getString(R.string.select_country))
                countriesDialog.setOnItemSelected(DialogCountry(countriesDialog, activity))
                countriesDialog.setNegativeButton(activity.getString(R.string.cancel))
                countriesDialog.show()
            }
        }
    }

    /**
     * The dialog always closes. The app relaunches only when the chosen identifier differs from
     * the stored OPERATION_UID, so picking the current country just dismisses it.
     */
    class DialogCountry(private val alertDialog: ListDialog<IListItem>, private val activity: SettingsActivity): Function1<IListItem, Unit> {
        override fun invoke(it: IListItem) {
            alertDialog.dismiss()
            if (PreferenceHelper.getPreference(PreferencesEnums.OPERATION_UID.key) != it.identifier) {
                PreferenceHelper.setPreference(PreferencesEnums.OPERATION_UID.key, it.identifier)
                Utils.relaunchApp(activity.context)
            }
        }
    }

    /**
     * An empty onboarding list opens nothing.
     */
    class OnBoarding(private val activity: SettingsActivity) : (List<*>) -> Unit {
        override fun invoke(onBoarding: List<*>) {
            if (onBoarding.isNotEmpty())
                activity.startActivity(Intent(activity.context, OnBoardingActivity::class.java))
        }
    }

    /**
     * Passes the activity to Segment.deleteAccount and does nothing else.
     */
    class DeleteAccount(private val activity: SettingsActivity) : () -> Unit {
        override fun invoke() {
            Segment.deleteAccount(activity)
        }
    }

    /**
     * Confirms a billing update with a snackbar on this activity.
     */
    class BillingInfoUpdated(private val activity: SettingsActivity) : () -> Unit {
        override fun invoke() {
            ViewRouter.getInstance().showSnack(activity, R.string.billing_info_updated)
        }
    }
}

package com.dravirel.module.fragments

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.dravirel.module.api.Api
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.ui.model.EventManager
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixvadex.barista.R

import i.n.b.q_2

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lib.app.common.databinding.FragmentAccountInfoBinding
import lib.app.common.listeners.BirthdateClickListener
import lib.app.common.listeners.EmailEditorActionListener
import lib.app.common.listeners.EmailFocusListener
import lib.app.common.listeners.EmailKeyListener
import lib.app.common.listeners.FullNameEditorActionListener
import lib.app.common.listeners.FullNameFocusListener
import lib.app.common.listeners.FullNameKeyListener
import lib.app.common.listeners.GenderClickListener
import lib.app.common.listeners.PhoneEditorActionListener
import lib.app.common.listeners.PhoneFocusListener
import lib.app.common.listeners.PhoneKeyListener
import lib.app.common.listeners.UpdateBirthdateErrorListener
import lib.app.common.listeners.UpdateBirthdateResponseListener
import lib.app.common.listeners.UpdateEmailErrorListener
import lib.app.common.listeners.UpdateEmailResponseListener
import lib.app.common.listeners.UpdateFullNameErrorListener
import lib.app.common.listeners.UpdateFullNameResponseListener
import lib.app.common.network.RequestQueueProvider
import lib.app.common.requests.ApiRequest
import lib.app.common.sheets.BaseSheet
import preferences.AppPreferences
import lib.app.common.ui.activity.BaseActivity
import lib.app.common.util.Utils

import org.json.JSONObject

/**
 * Sheet for editing profile fields one at a time. Each field change goes out as its own request.
 */
class AccountInfoSheet : BaseSheet() {

    companion object {
        const val ACTION_NONE = 0
    }

    private lateinit var binding: FragmentAccountInfoBinding
    private var genderOptions: Array<CharSequence>? = null
    /**
     * Holds which field commitPendingEdit submits next. ACTION_NONE (0) means nothing is pending.
     */
    private var pendingAction = ACTION_NONE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_info, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        genderOptions = arrayOf(resources.getString(R.string.male), resources.getString(R.string.female))

        // Fields are filled and listeners attached only once the profile arrives, so no edit
        // starts from empty inputs.
        Api.getInstance().getProfile(requireActivity() as BaseActivity) {
            binding.fullNameInput.setText(getProfileField("fullName"))
            binding.fullNameInput.setOnFocusChangeListener(FullNameFocusListener(this))
            binding.fullNameInput.setOnKeyListener(FullNameKeyListener(this))
            binding.fullNameInput.setOnEditorActionListener(FullNameEditorActionListener(this))

            var email = getProfileField("email")
            // A missing email can come back as the text "null". It is shown as blank instead.
            if (email.equals("null", true)) email = ""
            binding.emailInput.setText(email)
            binding.emailInput.setOnFocusChangeListener(EmailFocusListener(this))
            binding.emailInput.setOnKeyListener(EmailKeyListener(this))
            binding.emailInput.setOnEditorActionListener(EmailEditorActionListener(this))

            val phone = getProfileField("phoneNumber")
            // Users who signed in by phone don't see the phone row, but the input is still filled.
            if (UserInfo.getAuthProvider().equals("phone", true)) binding.phoneContainer.visibility = View.GONE
            binding.phoneInput.setText(phone)
            binding.phoneInput.setOnFocusChangeListener(PhoneFocusListener(this))
            binding.phoneInput.setOnKeyListener(PhoneKeyListener(this))
            binding.phoneInput.setOnEditorActionListener(PhoneEditorActionListener(this))

            var birthdate = getProfileField("birthdate")
            if (birthdate.equals("null", true)) birthdate = ""
            binding.birthdateText.setText(birthdate)
            binding.birthdateText.setOnClickListener(BirthdateClickListener(this))

            val gender = getProfileField("gender")
            when {
                // Indexes follow genderOptions: 0 is male, 1 is female. Any other stored value
                // shows blank.
                gender.equals("m", true) -> binding.genderText.setText(genderOptions!![0])
                gender.equals("f", true) -> binding.genderText.setText(genderOptions!![1])
                else -> binding.genderText.setText("")
            }
            binding.genderText.setOnClickListener(GenderClickListener(this))
        }
    }

    fun commitPendingEdit(context: Activity) {
        Utils.hideKeyboard(context)
        // 1 = full name, 2 = email, 3 = phone number
        when (pendingAction) {
            1 -> updateFullName()
            2 -> updateEmail()
            3 -> updatePhone(binding.phoneInput.text.toString())
        }
        // Reset after dispatch so a repeated commit doesn't resend the same field.
        pendingAction = 0
    }

    fun updateEmail() {
        // Trimming every char <= ' ' strips control characters as well as spaces.
        val email = binding.emailInput.getText().toString().trim { it <= ' ' }
        if (!Utils.isValidEmail(email)) {
            Utils.showMessage(getString(R.string.invalid_email))
            // Invalid input is replaced with the stored email rather than left in the field.
            binding.emailInput.setText(UserInfo.getEmail())
            return
        }

        if (email.count() > 0 && email.compareTo(getProfileField(email)) != 0) {
            val profileUpdate = JSONObject()
            try {
                profileUpdate.put("email", email)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            Utils.showLoading()
            val req = ApiRequest(getContext(), "updateEmail", profileUpdate, UpdateEmailResponseListener(this), UpdateEmailErrorListener(this))
            RequestQueueProvider.getInstance(requireContext()).requestQueue!!.a(req)
        }
    }

    fun updateFullName() {
        val name = binding.fullNameInput.getText().toString()
        // Blank or all-space names send nothing, so the stored name is kept.
        val trimmedName = name.trim().toString()
        if (trimmedName.count() > 0) {
            val profileUpdate = JSONObject()
            try {
                profileUpdate.put("fullName", trimmedName)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            Utils.showLoading()
            val req = ApiRequest(getContext(), "updateFullName", profileUpdate, UpdateFullNameResponseListener(this), UpdateFullNameErrorListener(this))
            RequestQueueProvider.getInstance(requireContext()).requestQueue!!.a(req)
        }
    }

    fun updatePhone(phoneNo: String?) {
        // Null or blank input is invalid without parsing. Any exception while parsing or checking
        // also counts as invalid.
        val valid = if (phoneNo == null || phoneNo.isNullOrBlank()) false else {
            try {
                val phone = PhoneNumberUtil.e().s(phoneNo, "")
                PhoneNumberUtil.e().m(phone)
            } catch (ex: Exception) { false }
        }

        if (valid == false) {
            Utils.showMessage(getString(R.string.invalid_phone))
            binding.phoneInput.setText(UserInfo.getPhone())
            return
        }

        Utils.showLoading()
        // The stored name and email are passed back unchanged, so only the phone number changes.
        Api.getInstance().updateUserDetails(getContext(), UserInfo.getName(), UserInfo.getEmail(), phoneNo) {
            // The phone is saved locally only after the update callback runs. The UI work is
            // posted to the main dispatcher.
            AppPreferences.put("phoneNumber", phoneNo)
            CoroutineScope(Dispatchers.Main).launch {
                Utils.hideLoading()
                EventManager.getInstance().displayUserInfo()
            }
        }
    }



    /**
     * Picks a birthdate, sends it as day-month-year without zero padding, and shows it as "day /
     * month / year".
     */
    class DatePickerFragment(private val dateField: TextView) : q_2(), DatePickerDialog.OnDateSetListener {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)

            // Create a new instance of DatePickerDialog and return it
            return DatePickerDialog(requireActivity(), this, year, month, day)
        }

        override public fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            // DatePicker months start at 0, so month 0 with day 5 becomes "5-1-<year>".
            val birthDate = "$day-${month + 1}-$year"

            val profileUpdate = JSONObject()
            try {
                profileUpdate.put("birthdate", birthDate)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val birthdateUi = "$day / ${month + 1} / $year"
            val req = ApiRequest(context, "updateBirthdate", profileUpdate, UpdateBirthdateResponseListener(context, birthdateUi, this), UpdateBirthdateErrorListener(context, this))
            RequestQueueProvider.getInstance(requireContext()).requestQueue!!.a(req)
            // The field shows the new date at once, before any response arrives.
            dateField.setText(birthdateUi)
        }
    }
}

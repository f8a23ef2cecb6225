/*
 * Shows a bottom sheet that fills name, email, phone, birthdate and gender from stored profile
 * values, then sends edits back to the server. Fields and click listeners are set only inside the
 * getProfile callback. Name, email and phone go out only when the confirm button is pressed, and
 * only those that differ from UserInfo. Birthdate and gender go out as soon as they are picked.
 * Each edit except the phone uses the companion's update helper, which stores the value in
 * AppPreferences and calls displayUserInfo. The phone goes through updateUserDetails instead.
 */
package com.dravirel.module.presentation.profile

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.dravirel.module.api.Api
import com.dravirel.module.api.Rest
import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment
import com.dravirel.module.databinding.FragmentAccountInfoBinding
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixvadex.barista.R
import java.util.Calendar
import preferences.AppPreferences

class AccountInfoSheet : RoundedBottomSheetDialogFragment() {

    companion object {
        /** The confirm button: the name, the email and the phone typed go out, each that changed. */
        @JvmStatic
        fun onUserInfoClicked(sheet: AccountInfoSheet) {
            Utilities.hideKeyboard(sheet.requireActivity())
            // Name and email are compared trimmed, so " Ann " against a stored "Ann" sends
            // nothing. The phone is compared as typed, so a trailing space counts as a change.
            if (sheet.binding.nameField.text.toString().trim() != UserInfo.name) sheet.updateFullName()
            if (sheet.binding.emailField.text.toString().trim() != UserInfo.email) sheet.updateEmail()
            if (sheet.binding.phoneNumberField.text.toString() != UserInfo.phone) sheet.updatePhone(sheet.binding.phoneNumberField.text.toString())
        }

        @JvmStatic
        fun onBirthdateClick(sheet: AccountInfoSheet) =
            DatePickerFragment(sheet.binding.birthdateField).show(sheet.childFragmentManager, "birthdate")

        /** Indexes follow genderOptions: 0 is male ("m"), 1 is female ("f"). */
        @JvmStatic
        fun showGenderPicker(sheet: AccountInfoSheet) {
            AlertDialog.Builder(sheet.requireActivity()).setItems(sheet.genderOptions) { _, which ->
                sheet.binding.genderField.text = sheet.genderOptions!![which]
                update("updateGender", "gender", if (which == 0) "m" else "f", UserKeys.GENDER)
            }.show()
        }

        /** Sends one field as its own request; the stored value follows once the server takes it. */
        private fun update(call: String, field: String, value: String, key: UserKeys) {
            Rest.api(call).params(mapOf(field to value)).showLoader().response(Any::class.java) {
                AppPreferences.put(key.key, value)
                EventManager.getInstance().displayUserInfo()
            }.post()
        }
    }

    private lateinit var binding: FragmentAccountInfoBinding
    /**
     * Stays null until onViewCreated, and showGenderPicker reads it with !!, so the picker must
     * not open earlier.
     */
    private var genderOptions: Array<CharSequence>? = null

    private fun getProfileField(key: UserKeys) = AppPreferences.getString(key.key)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_info, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        genderOptions = arrayOf(resources.getString(R.string.male), resources.getString(R.string.female))

        // Until this callback runs, the confirm, birthdate and gender fields have no listeners, so
        // taps on them do nothing.
        Api.getInstance().getProfile(requireActivity()) {
            binding.nameField.setText(getProfileField(UserKeys.NAME))

            var email = getProfileField(UserKeys.EMAIL)
            // A stored value equal to "null" in any letter case is shown as an empty field.
            if (email.equals("null", true)) email = ""
            binding.emailField.setText(email)

            val phone = getProfileField(UserKeys.PHONE)
            // The phone row is hidden for phone sign-ins, but it is still filled, so
            // onUserInfoClicked sees no change and sends no phone update.
            if (UserInfo.authProvider.equals("phone", true)) binding.phoneLayout.visibility = View.GONE
            binding.phoneNumberField.setText(phone)

            var birthdate = getProfileField(UserKeys.BIRTHDATE)
            if (birthdate.equals("null", true)) birthdate = ""
            binding.birthdateField.setText(birthdate)
            binding.birthdateField.setOnClickListener { onBirthdateClick(this) }

            val gender = getProfileField(UserKeys.GENDER)
            when {
                // Any stored gender other than "m" or "f" shows an empty field.
                gender.equals("m", true) -> binding.genderField.setText(genderOptions!![0])
                gender.equals("f", true) -> binding.genderField.setText(genderOptions!![1])
                else -> binding.genderField.setText("")
            }
            binding.genderField.setOnClickListener { showGenderPicker(this) }
            binding.confirmButton.setOnClickListener { onUserInfoClicked(this) }
        }
    }

    fun updateEmail() {
        // The predicate strips spaces and also every control character below the space.
        val email = binding.emailField.getText().toString().trim { it <= ' ' }
        // An invalid email puts UserInfo.email back in the field and sends no request.
        if (!Utilities.isValidEmail(email)) {
            Utilities.showToast(getString(R.string.invalid_email))
            binding.emailField.setText(UserInfo.email)
            return
        }

        // The email is sent only when it is non-empty and differs from the stored profile value.
        if (email.count() > 0 && email.compareTo(getProfileField(UserKeys.EMAIL)) != 0) {
            update("updateEmail", "email", email, UserKeys.EMAIL)
        }
    }

    fun updateFullName() {
        val name = binding.nameField.getText().toString()
        // A blank name is dropped silently, and the field keeps what was typed.
        val trimmedName = name.trim().toString()
        if (trimmedName.count() > 0) {
            update("updateFullName", "fullName", trimmedName, UserKeys.NAME)
        }
    }

    fun updatePhone(phoneNo: String?) {
        // A blank or null number is invalid. Parsing with an empty default region throws for a
        // number without a leading "+" and country code, and the catch turns that into invalid.
        val valid = if (phoneNo == null || phoneNo.isNullOrBlank()) false else {
            try {
                val phone = PhoneNumberUtil.getInstance().parse(phoneNo, "")
                PhoneNumberUtil.getInstance().isValidNumber(phone)
            } catch (ex: Exception) { false }
        }

        // The field is reset to UserInfo.phone, so a rejected number is not left on screen.
        if (valid == false) {
            Utilities.showToast(getString(R.string.invalid_phone))
            binding.phoneNumberField.setText(UserInfo.phone)
            return
        }

        // Only the phone number is sent: the name and the email go in their own requests, and a
        // field not sent stays as it is.
        Api.getInstance().updateUserDetails(getContext(), phoneNumber = phoneNo) {
            EventManager.getInstance().displayUserInfo()
        }
    }

    class DatePickerFragment(private val dateField: TextView? = null) : DialogFragment(), DatePickerDialog.OnDateSetListener {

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
            // DatePicker months count from zero. Picking 5 March 1990 gives month 2, so "5-3-1990"
            // is sent and "5 / 3 / 1990" is shown, with no zero padding.
            val birthDate = "$day-${month + 1}-$year"
            update("updateBirthdate", "birthdate", birthDate, UserKeys.BIRTHDATE)
            // The field shows the new date at once, before any response arrives. A picker the
            // fragment manager recreated (after a rotation) has no field; the sheet shows the date
            // when opened again.
            dateField?.setText("$day / ${month + 1} / $year")
        }
    }
}

// Stand-in for the rilixtech CountryCodePicker (not served): a text that shows the chosen
// country's code and dial prefix (from libphonenumber); it starts at the device's country.
package com.rilixtech.widget.countrycodepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

class CountryCodePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    private val phoneUtil = PhoneNumberUtil.getInstance()
    private val defaultCountry = Locale.getDefault().country.ifEmpty { "US" }

    /** The chosen country, as its ISO code ("AE"). */
    var selectedCountryNameCode: String = defaultCountry
        private set(value) {
            field = value
            text = "$value +${phoneUtil.getCountryCodeForRegion(value)}"
        }

    init {
        selectedCountryNameCode = defaultCountry
    }

    fun setCountryForPhoneCode(phoneCode: Int) {
        selectedCountryNameCode = phoneUtil.getRegionCodeForCountryCode(phoneCode)
    }

    fun resetToDefaultCountry() {
        selectedCountryNameCode = defaultCountry
    }
}

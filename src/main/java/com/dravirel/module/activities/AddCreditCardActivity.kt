/*
 * Adds a payment card by reading the card number, expiry and CVV from three fields and submitting
 * them through a payment gateway. Two text watchers rewrite the card and expiry fields as the user
 * types, putting the number into groups of four and the expiry into MM/YY. A throttled button
 * press runs addCard, which checks the fields in order and shows a toast for the first failure. A
 * card that passes is built into a CreditCardParam, charged through a gateway created by
 * reflection, saved through Api, and then the screen closes.
 */
package com.dravirel.module.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.home.blocks.ThrottledClickListener
import app.ui.listeners.ExpiryFieldKeyListener
import app.ui.listeners.KeyEventDispatcher
import com.dravirel.module.api.Api
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.databinding.ActivityAddCardBinding
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.pojos.services.CreditCardParam
import com.ixvadex.barista.R
import java.util.Calendar
import java.util.LinkedHashMap
import unnamed.PaymentGateway

class AddCreditCardActivity : MyAppCompatActivity() {

    private val map: MutableMap<Any, Any> = LinkedHashMap()
    /**
     * Set in onCreate before any listener is attached; the watchers and addCard read every field
     * through it.
     */
    lateinit var binding: ActivityAddCardBinding

    override fun getScreenName(): String {
        return "Add Card"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_card)
        // Without the checkout key the layout still shows, but no listeners are attached, so the
        // add button does nothing and no input is reformatted.
        if (AppConfig.checkoutProdKey == null) return
        binding.expiryField.setOnKeyListener(ExpiryFieldKeyListener(this))

        binding.addCreditCard.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                addCard()
            }
        })

        binding.expiryField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // A charCount of zero means text was only deleted, so deletions skip reformatting and
            // the user can backspace over an inserted slash.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, charCount: Int) {
                if (charCount != 0) {
                    val ss = binding.expiryField.text.toString()
                    // Each run of non-digits becomes one slash. If the text starts with a
                    // non-digit, first is "/" and toInt throws, which clears the field.
                    var s = ss.replace("[^0-9]+".toRegex(), "/")
                    val first = s.substring(0, 1)
                    // A leading digit from 2 to 9 can only be a one-digit month, so it gets a zero
                    // in front. For example, "5" becomes "05" and then "05/" at the next step.
                    if (!first.equals("0", ignoreCase = true) && !first.equals(
                            "1",
                            ignoreCase = true
                        )
                    ) {
                        s = try {
                            first.toInt()
                            "0$first"
                        } catch (ignored: Exception) {
                            ""
                        }
                    }
                    // The slash is added automatically once two month digits are typed. For
                    // example, "11" becomes "11/".
                    if (s.length == 2 && !s.contains("/")) s = "$s/"
                    // A slash typed after one digit pads the month. For example, "3/" becomes
                    // "03/".
                    if (s.indexOf("/") == 1) s = "0$s"
                    if (s.length > 5) s = s.substring(0, 5)
                    // Caps the second month digit after a leading 1. For example, "13" becomes
                    // "13/" and then "12/".
                    if (s.length >= 2) {
                        val second = s.substring(1, 2)
                        if (first.equals("1", ignoreCase = true) && !second.equals(
                                "0",
                                ignoreCase = true
                            ) && !second.equals("1", ignoreCase = true) && !second.equals(
                                "2",
                                ignoreCase = true
                            )
                        ) s = s.substring(0, 1) + "2/"
                    }
                    // setText fires this watcher again. The equality check lets that second pass
                    // end without another rewrite, and setSelection keeps the cursor at the end.
                    if (binding.expiryField.text.toString() != s) {
                        binding.expiryField.setText(s)
                        binding.expiryField.setSelection(s.length)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        binding.creditCardField.setOnKeyListener(KeyEventDispatcher(this, 0))
        binding.creditCardField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, charCount: Int) {
                if (charCount != 0) {
                    val ss = binding.creditCardField.text.toString()
                    // Typed separators become spaces. The length checks then insert a space before
                    // the 5th, 9th and 13th digits. For example, "12345" becomes "1234 5". Text is
                    // cut at 19 characters, which is 16 digits and 3 spaces.
                    var s = ss.replace("[^0-9]+".toRegex(), " ")
                    if (s.length == 5) s = s.substring(0, 4) + " " + s.substring(4) else if (s.length == 10) s =
                        s.substring(0, 9) + " " + s.substring(9) else if (s.length == 15) s =
                        s.substring(0, 14) + " " + s.substring(14) else if (s.length > 19) s =
                        s.substring(0, 19)
                    // As with the expiry field, the comparison stops the setText call from looping
                    // through this watcher.
                    if (binding.creditCardField.text.toString() != s) {
                        binding.creditCardField.setText(s)
                        binding.creditCardField.setSelection(s.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Checks run in this order: card number, expiry format, month, year, then CVV. Only the first
     * failure shows a toast, and cardOkey is set only when every check passes.
     */
    private fun addCard() {
        val activity = this
        val ss = binding.creditCardField.text.toString()
        val ss1 = binding.expiryField.text.toString()
        val ss2 = binding.cvv.text.toString()
        val cardNumber = ss.replace(" ", "").replace("-", "")
        // Spaces and dashes in the expiry count as slashes, and four bare digits are split into
        // month and year. For example, "125" becomes "0125" and then "01/25".
        val expiryDate = ss1.replace(" ", "/").replace("-", "/").let {
            if (it.length == 3) "0$it" else it
        }.let {
            if (it.length == 4) {
                it.substring(0, 2) + "/" + it.substring(2)
            } else {
                it
            }
        }
        val cCVV = ss2

        var cardOkey = false
        if (!cardNumber.matches("[0-9]+".toRegex())) {
            Toast.makeText(activity.context, activity.getString(R.string.wrong_card_number), Toast.LENGTH_SHORT).show()
        } else {
            // Anything other than exactly one slash gives two parts or fewer or more, and is
            // rejected as a wrong expiry date.
            val exs = expiryDate.split("/").toTypedArray()
            if (exs.size != 2) {
                Toast.makeText(activity.context, activity.getString(R.string.wrong_expiry_date), Toast.LENGTH_SHORT).show()
            } else {
                var mm = exs[0]
                mm = if (mm.length == 1) {
                    "0$mm"
                } else {
                    mm
                }
                if (!mm.matches("[0-9]+".toRegex()) || mm.length != 2) {
                    Toast.makeText(activity.context, activity.getString(R.string.wrong_expiry_month), Toast.LENGTH_SHORT).show()
                } else {
                    try {
                        val i = mm.toInt()
                        if (i < 1 || i > 12) {
                            Toast.makeText(activity.context, activity.getString(R.string.wrong_expiry_month), Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            var ee = exs[1]
                            // A four-digit year keeps only its last two digits. For example,
                            // "2027" becomes "27".
                            ee = if (ee.length == 4) ee.substring(2) else ee
                            if (!ee.matches("[0-9]+".toRegex()) || ee.length != 2) {
                                Toast.makeText(activity.context, activity.getString(R.string.wrong_expiry_year), Toast.LENGTH_SHORT)
                                    .show()
                            } else {
                                try {
                                    val ii = ee.toInt()
                                    // The current year is reduced to two digits for comparison.
                                    // For example, 2024 % 1000 gives 24, so years 24 through 34
                                    // are accepted.
                                    val ll = Calendar.getInstance().get(Calendar.YEAR) % 1000
                                    if (ii < ll) {
                                        Toast.makeText(activity.context, activity.getString(R.string.wrong_expiry_year), Toast.LENGTH_SHORT)
                                            .show()
                                    } else if (ii > ll + 10) {
                                        Toast.makeText(activity.context, activity.getString(R.string.wrong_expiry_year), Toast.LENGTH_SHORT)
                                            .show()
                                    } else if (!cCVV.matches("[0-9]+".toRegex()) || cCVV.length < 3) {
                                        Toast.makeText(activity.context, activity.getString(R.string.wrong_cvv), Toast.LENGTH_SHORT).show()
                                    } else {
                                        cardOkey = true
                                    }
                                } catch (ex: Exception) {
                                    Toast.makeText(activity.context, activity.getString(R.string.wrong_expiry_year), Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        Toast.makeText(activity.context, activity.getString(R.string.wrong_expiry_month), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        if (cardOkey) {
            // The expiry is split and padded again the same way as in the checks. Because those
            // checks passed, both parts are two-digit numbers and toInt cannot fail here.
            val exs = expiryDate.split("/").toTypedArray()
            val m = exs[0].let {
                if (it.length == 1) {
                    "0$it"
                } else {
                    it
                }
            }
            val y = exs[1].let {
                if (it.length == 4) {
                    it.substring(2)
                } else {
                    it
                }
            }
            val creditCardParam = CreditCardParam().apply {
                // The cardholder name and email come from the shared UserInfo, not from any field
                // on this screen.
                name = UserInfo.name
                email = UserInfo.email
                expiryMonth = m.toInt()
                expiryYear = y.toInt()
                this.cardNumber = cardNumber
                this.cvv = cCVV
            }

            // The gateway class is created by reflection. If creation or the cast fails, the
            // result is null and nothing is charged or saved.
            val paymentGateway: IPaymentGateway? = try {
                PaymentGateway::class.java.newInstance() as IPaymentGateway
            } catch (ex: Exception) {
                ex.toString()
                null
            }
            // The value the gateway passes to its callback is what gets saved through Api. The
            // activity closes only after the save callback runs, so a charge that never calls back
            // leaves the screen open.
            paymentGateway?.charge(activity, activity, creditCardParam) {
                Api.getInstance().saveCreditCard(activity, it) {
                    activity.finish()
                }
            }
        }
    }

    companion object {
        const val ZERO = 0
    }
}

/*
 * Decides whether a view is a TextView whose input type or text marks it as a password, card
 * number, person name, postal address, phone number or email field, trying the checks in that
 * order. Each method first returns false when CrashShield reports its owner as crashing, and it
 * passes any Throwable to CrashShield.handle and then returns false.
 */
package app.input.validation;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import app.safety.CrashShield;

import kotlin.text.Regex;

// Detects text fields that may hold sensitive user data.
public final class InputChecks {

    /**
     * Shared instance that runs the checks; its methods key the crash guard on this object, while
     * the static entry point keys it on the class.
     */
    public static final InputChecks instance = new InputChecks();

    public static boolean isSensitiveInput(final View view) {
        if (CrashShield.isCrashing(InputChecks.class)) {
            return false;
        }
        try {
            if (view instanceof TextView) {
                // The || chain stops at the first true result, so the text reads in the card and
                // email checks happen only when the checks before them return false.
                return instance.isPasswordInput((TextView) view) || instance
                        .isValidCardNumber((TextView) view) || instance
                        .isPersonNameInput((TextView) view) || instance
                        .isPostalAddressInput((TextView) view) || instance
                        .isPhoneNumberInput((TextView) view) || instance
                        .isEmailAddressInput((TextView) view);
            }

            return false;
        } catch (Throwable ex) {
            CrashShield.handle(ex, InputChecks.class);
            return false;
        }
    }

    // Luhn check on the field's digits
    public boolean isValidCardNumber(final TextView textView) {
        if (CrashShield.isCrashing(this)) {
            return false;
        }
        try {
            final String text = TextInputs.text(textView);
            // All whitespace is removed first, so "1234 5678 9012" is checked as the 12 digits
            // 123456789012, while a dash or other separator fails the digit test below.
            final String digits = new Regex("\\s")
                    .replace(text, "");
            final int length = digits.length();
            // An empty field, or one with fewer than 12 or more than 19 digits, is rejected before
            // any checksum work.
            if ((length < 12) || (length > 19)) {
                return false;
            }
            int sum = 0;
            boolean alternate = false;
            // Walking from the rightmost digit, every second digit is doubled, and a doubled value
            // above 9 has its two digits summed: 7 becomes 14, then 14 % 10 + 1 = 5. The number
            // passes when the total is a multiple of 10.
            for (int i = length - 1; i >= 0; i--) {
                char character = digits.charAt(i);
                if (!Character.isDigit(character)) {
                    return false;
                }
                int digitInt = Character.digit(character, 10);
                if (digitInt < 0) {
                    throw new IllegalArgumentException(
                            "Char " + character + " is not a decimal digit");
                }
                if (alternate) {
                    digitInt *= 2;
                    if (digitInt > 9) {
                        digitInt = (digitInt % 10) + 1;
                    }
                }
                sum += digitInt;
                alternate = !alternate;
            }
            return (sum % 10) == 0;
        } catch (Throwable ex) {
            CrashShield.handle(ex, this);
            return false;
        }
    }

    private boolean isPasswordInput(final TextView textView) {
        if (CrashShield.isCrashing(this)) {
            return false;
        }
        try {
            // A field matches either by this exact input type value or by masking its shown text
            // with PasswordTransformationMethod.
            if (textView.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                return true;
            }
            return textView.getTransformationMethod() instanceof PasswordTransformationMethod;
        } catch (Throwable ex) {
            CrashShield.handle(ex, this);
            return false;
        }
    }

    private boolean isPersonNameInput(final TextView textView) {
        if (CrashShield.isCrashing(this)) {
            return false;
        }
        try {
            // Masking keeps only the class and variation bits, so flags such as capitalisation
            // hints do not stop a text field with the person-name variation from matching.
            return (textView.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION)) == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        } catch (Throwable ex) {
            CrashShield.handle(ex, this);
            return false;
        }
    }

    private boolean isPostalAddressInput(final TextView textView) {
        if (CrashShield.isCrashing(this)) {
            return false;
        }
        try {
            return (textView.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION)) == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        } catch (Throwable ex) {
            CrashShield.handle(ex, this);
            return false;
        }
    }

    private boolean isPhoneNumberInput(final TextView textView) {
        if (CrashShield.isCrashing(this)) {
            return false;
        }
        try {
            // No mask is applied here, so the input type must equal the phone class exactly, with
            // no flags added.
            return textView.getInputType() == InputType.TYPE_CLASS_PHONE;
        } catch (Throwable ex) {
            CrashShield.handle(ex, this);
            return false;
        }
    }

    private boolean isEmailAddressInput(final TextView textView) {
        if (CrashShield.isCrashing(this)) {
            return false;
        }
        try {
            // When the input type is not the email variation, the field's whole current text must
            // match the email pattern, and a null or empty text counts as not an email.
            if (textView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                return true;
            }
            final String text = TextInputs.text(textView);
            if (text == null || text.length() == 0) {
                return false;
            }
            return Patterns.EMAIL_ADDRESS.matcher(text).matches();
        } catch (Throwable ex) {
            CrashShield.handle(ex, this);
            return false;
        }
    }
}

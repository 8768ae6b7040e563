/*
 * Holds a libphonenumber PhoneNumberUtil and a character-exclusion regex for phone input.
 */
package app.main;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class PhoneNumberValidator {
    public final PhoneNumberUtil phoneNumberUtil;
    public final Regex validationPattern;

    public PhoneNumberValidator(PhoneNumberUtil phoneNumberUtil) {
        Intrinsics.checkNotNullParameter(phoneNumberUtil, "phoneNumberUtil");
        this.phoneNumberUtil = phoneNumberUtil;
        // Matches a non-empty string with none of ( / ) . + * # < > :. For example, "0612 34"
        // matches, but "+33 6" fails because of the plus.
        this.validationPattern = new Regex("^[^(/).+*#<>:]+$");
    }
}

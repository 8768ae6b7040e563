package app.main;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class PhoneNumberValidator {
    public final cf.b_2 phoneNumberUtil;
    public final Regex validationPattern;

    public PhoneNumberValidator(cf.b_2 phoneNumberUtil) {
        Intrinsics.checkNotNullParameter(phoneNumberUtil, "phoneNumberUtil");
        this.phoneNumberUtil = phoneNumberUtil;
        // Rejects parentheses, slash, dot, plus, star, hash, angle brackets and colon; needs at
        // least one character.
        this.validationPattern = new Regex("^[^(/).+*#<>:]+$");
    }
}

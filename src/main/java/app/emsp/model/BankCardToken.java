/*
 * Immutable value pairing a BankCardRegistrationErrorCode type with an optional value, status code
 * and message. It has value-based equals and hashCode, plus a mask constructor that blanks chosen
 * strings.
 */
package app.emsp.model;

import kotlin.jvm.internal.Intrinsics;

public final class BankCardToken {
  public final BankCardRegistrationErrorCode bankCardTokenType;

  public final String value;

  public final String statusCode;

  public final String message;

  /**
   * bankCardTokenType must be non-null because hashCode dereferences it; the three strings may be
   * null.
   */
  public BankCardToken(BankCardRegistrationErrorCode bankCardTokenType, String value, String statusCode, String message) {
      this.bankCardTokenType = bankCardTokenType;
      this.value = value;
      this.statusCode = statusCode;
      this.message = message;
  }

  @Override
  public final boolean equals(Object other) {
     if (this != other) {
        if (other instanceof BankCardToken) {
           BankCardToken that = (BankCardToken)other;
           // The type is compared by identity, and the strings with null-safe equals.
           if (this.bankCardTokenType == that.bankCardTokenType && Intrinsics.areEqual(this.value, that.value) && Intrinsics.areEqual(this.statusCode, that.statusCode) && Intrinsics.areEqual(this.message, that.message)) {
              return true;
           }
        }

        return false;
     } else {
        return true;
     }
  }

  @Override
  public final int hashCode() {
     // Folds the fields in declaration order with multiplier 31, using 0 for each null string.
     int typeHash = this.bankCardTokenType.hashCode() * 31;
     int messageHash = 0;
     int result = (typeHash + (this.value != null ? this.value.hashCode() : 0)) * 31;
     String status = this.statusCode;
     int result2 = (result + (status != null ? status.hashCode() : 0)) * 31;
     String text = this.message;
     if (text != null) {
        messageHash = text.hashCode();
     }

     return result2 + messageHash;
  }

  @Override
  public final String toString() {
     return "BankCardToken(bankCardTokenType=" + this.bankCardTokenType + ", value=" + this.value + ", statusCode=" + this.statusCode + ", message=" + this.message + ")";
  }

  // Each set bit of mask replaces the matching string argument with null.
  public BankCardToken(BankCardRegistrationErrorCode bankCardTokenType, String value, String statusCode, String message, int mask) {
    // Only bits 2, 4 and 8 are read, so the type always passes through. Example: mask 6 nulls
    // value and statusCode but keeps message; mask 14 keeps only the type.
    this(bankCardTokenType,
        (mask & 2) != 0 ? null : value,
        (mask & 4) != 0 ? null : statusCode,
        (mask & 8) != 0 ? null : message);
  }

}

/*
 * Immutable holder of an HTTP message, an HTTP code and tokenization error text, each nullable,
 * with value-based equals, hashCode and toString.
 */
package app.emsp.model;

import kotlin.jvm.internal.Intrinsics;

public final class BankCardRegistrationError {
  public final String httpMessage;

  public final String httpCode;

  public final String tokenizationError;

  public BankCardRegistrationError(String httpMessage, String httpCode, String tokenizationError) {
    this.httpMessage = httpMessage;
    this.httpCode = httpCode;
    this.tokenizationError = tokenizationError;
  }

  @Override
  public final boolean equals(Object other) {
         if (this != other) {
            if (other instanceof BankCardRegistrationError) {
               BankCardRegistrationError that = (BankCardRegistrationError)other;
               // Two instances are equal when all three strings match, and two nulls count as a
               // match.
               if (Intrinsics.areEqual(this.httpMessage, that.httpMessage) && Intrinsics.areEqual(this.httpCode, that.httpCode) && Intrinsics.areEqual(this.tokenizationError, that.tokenizationError)) {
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
     // Folds the three strings with multiplier 31, using 0 for null. With all three null the hash
     // is 0; with only httpCode set it is that string's hash times 31.
     int messageHash = (this.httpMessage != null ? this.httpMessage.hashCode() : 0)  * 31;
     int codeHash = (this.httpCode != null ? this.httpCode.hashCode() : 0);
     return (messageHash + codeHash) * 31 + (this.tokenizationError != null ? this.tokenizationError.hashCode() : 0);
  }

  @Override
  public final String toString() {
     return "BankCardRegistrationError(httpMessage=" + this.httpMessage + ", httpCode=" + this.httpCode + ", tokenizationError=" + this.tokenizationError + ")";
  }
}

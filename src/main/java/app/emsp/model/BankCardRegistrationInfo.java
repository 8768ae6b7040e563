/*
 * Immutable details of a card registration: two ids, an access key, preregistration data, a
 * registration URL, an optional card token, a currency and a register flag. copy derives a variant
 * from an existing instance, taking the token and flag either from its arguments or from source.
 * equals and hashCode use all eight fields.
 */
package app.emsp.model;

import com.draririo.ev.msp.domain.models.product.Currency;

import kotlin.jvm.internal.Intrinsics;

public final class BankCardRegistrationInfo {
  public final String id;

  public final String userId;

  public final String accessKey;

  public final String preregistrationData;

  public final String cardRegistrationUrl;

  public final BankCardToken registrationData;

  public final Currency currency;

  public final boolean shouldRegisterCard;

  /**
   * Nothing is checked here, yet hashCode dereferences accessKey, preregistrationData,
   * cardRegistrationUrl and currency, so those four must be non-null. id, userId and
   * registrationData may be null.
   */
  public BankCardRegistrationInfo(String id, String userId, String accessKey, String preregistrationData,
                                  String cardRegistrationUrl, BankCardToken registrationData, Currency currency, boolean shouldRegisterCard)
  {
    this.id = id;
    this.userId = userId;
    this.accessKey = accessKey;
    this.preregistrationData = preregistrationData;
    this.cardRegistrationUrl = cardRegistrationUrl;
    this.registrationData = registrationData;
    this.currency = currency;
    this.shouldRegisterCard = shouldRegisterCard;
  }

  // Bits of mask choose which values are taken from source; the rest come from the arguments or stay empty.
  public static BankCardRegistrationInfo copy(BankCardRegistrationInfo source, BankCardToken registrationData, boolean shouldRegisterCard, int mask) {
    // currency has no parameter, so it stays null unless bit 64 copies it from source.
    Currency currency = null;
    String id = (mask & 1) != 0 ? source.id : null;
    String userId = (mask & 2) != 0 ? source.userId : null;
    String accessKey = (mask & 4) != 0 ? source.accessKey : null;
    String preregistrationData = (mask & 8) != 0 ? source.preregistrationData : null;
    String cardRegistrationUrl = (mask & 16) != 0 ? source.cardRegistrationUrl : null;

    // registrationData and shouldRegisterCard are the only values that can come from the
    // arguments. Bits 32 and 128 replace them with source's values.
    if ((mask & 32) != 0) {
      registrationData = source.registrationData;
    }

    if ((mask & 64) != 0) {
      currency = source.currency;
    }

    if ((mask & 128) != 0) {
      shouldRegisterCard = source.shouldRegisterCard;
    }

     // id and userId are not checked and may stay null. Example: mask 223 (every bit except 32)
     // keeps everything from source but takes registrationData from the argument, while mask 0
     // fails at the accessKey check.
     Intrinsics.checkNotNullParameter(accessKey, "accessKey");
     Intrinsics.checkNotNullParameter(preregistrationData, "preregistrationData");
     Intrinsics.checkNotNullParameter(cardRegistrationUrl, "cardRegistrationUrl");
     Intrinsics.checkNotNullParameter(currency, "currency");
     return new BankCardRegistrationInfo(id, userId, accessKey, preregistrationData, cardRegistrationUrl, registrationData, currency, shouldRegisterCard);
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof BankCardRegistrationInfo) {
        BankCardRegistrationInfo that = (BankCardRegistrationInfo)other;
        // Currency is compared by identity, the flag by value, and the other fields with null-safe
        // equals.
        if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.accessKey, that.accessKey) && Intrinsics.areEqual(this.preregistrationData, that.preregistrationData) && Intrinsics.areEqual(this.cardRegistrationUrl, that.cardRegistrationUrl) && Intrinsics.areEqual(this.registrationData, that.registrationData) && this.currency == that.currency && this.shouldRegisterCard == that.shouldRegisterCard) {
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
     int result = 0;
    // id and userId add 0 when null, and the four required fields are hashed directly.
    // registrationData then adds 0 when null and the flag adds 1 or 0, with a multiply by 31 at
    // each step.
    int idHash = (this.id != null ? this.id.hashCode() : 0)  * 31;
    result = (this.userId != null ? this.userId.hashCode() : 0);
    result = (idHash + result) * 31 + this.accessKey.hashCode();
    result = result * 31 + this.preregistrationData.hashCode();
    result = result * 31 + this.cardRegistrationUrl.hashCode();
    result = result * 31 + (this.registrationData != null ? this.registrationData.hashCode() : 0);
    result = result * 31 + this.currency.hashCode();
    int registerHash = this.shouldRegisterCard ? 1 : 0;
    return result * 31 + registerHash;
  }

  @Override
  public final String toString() {
     return "BankCardRegistrationInfo(id=" + this.id + ", userId=" + this.userId + ", accessKey=" + this.accessKey + ", preregistrationData=" + this.preregistrationData + ", cardRegistrationUrl=" + this.cardRegistrationUrl + ", registrationData=" + this.registrationData + ", currency=" + this.currency + ", shouldRegisterCard=" + this.shouldRegisterCard + ")";
  }
}

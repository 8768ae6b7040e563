/*
 * Immutable value bundling a currency, a customer, card registration info, a persist flag, and
 * optional activation data, track id and error. copy rebuilds an instance from an existing one
 * under a bit mask. equals and hashCode fold all seven fields in declaration order.
 */
package app.emsp.model;

import com.draririo.ev.msp.domain.models.product.Currency;

import kotlin.jvm.internal.Intrinsics;

public final class BankCardRegistration {
  public final Currency currency;

  public final EmspCustomer customer;

  public final BankCardRegistrationInfo cardRegistration;

  public final boolean shouldPersist;

  public final ActivationData activationData;

  public final String trackId;

  public final BankCardRegistrationError bankCardRegistrationError;

  /**
   * Nothing is checked here, but hashCode dereferences currency, customer and cardRegistration, so
   * callers must pass those three non-null.
   */
  public BankCardRegistration(Currency currency, EmspCustomer customer, BankCardRegistrationInfo cardRegistration, boolean shouldPersist, ActivationData activationData, String trackId, BankCardRegistrationError bankCardRegistrationError) {
    this.currency = currency;
    this.customer = customer;
    this.cardRegistration = cardRegistration;
    this.shouldPersist = shouldPersist;
    this.activationData = activationData;
    this.trackId = trackId;
    this.bankCardRegistrationError = bankCardRegistrationError;
  }

  // Bits of mask choose which values are taken from source; the rest come from the arguments or stay empty.
  public static BankCardRegistration copy(BankCardRegistration source, BankCardRegistrationInfo cardRegistration, ActivationData activationData, BankCardRegistrationError bankCardRegistrationError, int mask) {
      // There is no trackId parameter, so trackId stays null unless bit 32 copies it from source.
      String trackId = null;
      Currency currency = (mask & 1) != 0 ? source.currency : null;
      EmspCustomer customer = (mask & 2) != 0 ? source.customer : null;

      if ((mask & 4) != 0) {
         cardRegistration = source.cardRegistration;
      }

      // Without bit 8 the flag becomes false rather than coming from an argument.
      boolean shouldPersist = (mask & 8) != 0 ? source.shouldPersist : false;

      if ((mask & 16) != 0) {
         activationData = source.activationData;
      }

      if ((mask & 32) != 0) {
         trackId = source.trackId;
      }

      if ((mask & 64) != 0) {
         bankCardRegistrationError = source.bankCardRegistrationError;
      }

    // These checks throw when a required value is still null. Example: mask 126 (every bit except
    // 1) leaves currency null and fails at the first check, while mask 127 copies all seven values
    // from source unchanged.
    Intrinsics.checkNotNullParameter(currency, "currency");
    Intrinsics.checkNotNullParameter(customer, "customer");
    Intrinsics.checkNotNullParameter(cardRegistration, "cardRegistration");
    return new BankCardRegistration(currency, customer, cardRegistration, shouldPersist, activationData, trackId, bankCardRegistrationError);
  }

  @Override
  public final boolean equals(Object other) {
         if (this != other) {
            if (other instanceof BankCardRegistration) {
               BankCardRegistration that = (BankCardRegistration)other;
               // Currency is compared by identity, the flag by value, and the remaining fields
               // with null-safe equals.
               if (this.currency == that.currency && Intrinsics.areEqual(this.customer, that.customer) && Intrinsics.areEqual(this.cardRegistration, that.cardRegistration) && this.shouldPersist == that.shouldPersist && Intrinsics.areEqual(this.activationData, that.activationData) && Intrinsics.areEqual(this.trackId, that.trackId) && Intrinsics.areEqual(this.bankCardRegistrationError, that.bankCardRegistrationError)) {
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
      // Uses the same field order as equals, multiplying by 31 at each step. The flag adds 1 or 0,
      // and each nullable field adds 0 when null.
      int result = this.currency.hashCode() * 31;
      result = (result + this.customer.hashCode()) * 31;
      result = (result + this.cardRegistration.hashCode()) * 31;
      int persistHash = this.shouldPersist ? 1 : 0;
      result = (result + persistHash) * 31;
      ActivationData activation = this.activationData;
      result = (result + (activation != null ? activation.hashCode() : 0)) * 31;
      String track = this.trackId;
      result = (result + (track != null ? track.hashCode() : 0)) * 31;
      BankCardRegistrationError error = this.bankCardRegistrationError;
      return result + (error != null ? error.hashCode() : 0);
   }

  @Override
  public final String toString() {
       return "BankCardRegistration(currency=" + currency + ", customer=" + customer + ", cardRegistration=" + cardRegistration + ", shouldPersist=" + shouldPersist + ", activationData=" + activationData + ", trackId=" + trackId + ", bankCardRegistrationError=" + bankCardRegistrationError + ")";
   }
}

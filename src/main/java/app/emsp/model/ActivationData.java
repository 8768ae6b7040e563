/*
 * Immutable value describing an activation step: a required operation type plus an optional
 * status, two URLs and browser info. Instances are built directly, through the mask constructor
 * that fills in defaults, or by copyWithBrowserInfo, which keeps the other four values and
 * replaces only the browser info. equals, hashCode and toString cover all five fields.
 */
package app.emsp.model;

import com.draririo.ev.msp.domain.models.BrowserInfo;

import kotlin.jvm.internal.Intrinsics;
import app.domain.OperationStatus;
import app.domain.OperationType;

public final class ActivationData {
  public final OperationType operationType;

  public final OperationStatus operationStatus;

  public final String return3DSUrl;

  public final String secureModeRedirectUrl;

  public final BrowserInfo browserInfo;

  /**
   * Only operationType is checked for null. The other four values may be null, and hashCode relies
   * on operationType being set.
   */
  public ActivationData(OperationType operationType, OperationStatus operationStatus, String return3DSUrl, String secureModeRedirectUrl, BrowserInfo browserInfo) {
      Intrinsics.checkNotNullParameter(operationType, "operationType");
      this.operationType = operationType;
      this.operationStatus = operationStatus;
      this.return3DSUrl = return3DSUrl;
      this.secureModeRedirectUrl = secureModeRedirectUrl;
      this.browserInfo = browserInfo;
   }

  // Each set bit of mask replaces the matching argument with its default; browserInfo is always null.
   public ActivationData(OperationType operationType, OperationStatus operationStatus, String return3DSUrl, String secureModeRedirectUrl, int mask) {
      // Example: mask 3 gives UNKNOWN and a null status while keeping both URLs; mask 0 keeps all
      // four arguments.
      this((mask & 1) != 0 ? OperationType.UNKNOWN : operationType,
          (mask & 2) != 0 ? null : operationStatus,
          (mask & 4) != 0 ? null : return3DSUrl,
          (mask & 8) != 0 ? null : secureModeRedirectUrl,
          null);
   }

  /**
   * Builds a new instance instead of changing source, so the original keeps its browser info.
   * source must be non-null because its fields are read directly.
   */
  public static ActivationData copyWithBrowserInfo(ActivationData source, BrowserInfo browserInfo) {
    OperationType operationType = source.operationType;
    OperationStatus operationStatus = source.operationStatus;
    String return3DSUrl = source.return3DSUrl;
    String secureModeRedirectUrl = source.secureModeRedirectUrl;
    Intrinsics.checkNotNullParameter(operationType, "operationType");
    return new ActivationData(operationType, operationStatus, return3DSUrl, secureModeRedirectUrl, browserInfo);
  }

  @Override
  public final boolean equals(Object other) {
         if (this != other) {
            if (other instanceof ActivationData) {
               ActivationData that = (ActivationData)other;
               // Type and status are compared by identity, and the strings and browser info with
               // null-safe equals.
               if (this.operationType == that.operationType && this.operationStatus == that.operationStatus && Intrinsics.areEqual(this.return3DSUrl, that.return3DSUrl) && Intrinsics.areEqual(this.secureModeRedirectUrl, that.secureModeRedirectUrl) && Intrinsics.areEqual(this.browserInfo, that.browserInfo)) {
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
      // Folds the five fields in declaration order with multiplier 31, using 0 for each null.
      // operationType is never null here because the constructor checks it, so it is hashed
      // directly.
      int result = this.operationType.hashCode() * 31;
      OperationStatus status = this.operationStatus;
      int browserInfoHash = 0;
      int result2 = (result + (status != null ? status.hashCode() : 0)) * 31;
      String returnUrl = this.return3DSUrl;
      int result3 = (result2 + (returnUrl != null ? returnUrl.hashCode() : 0)) * 31;
      String redirectUrl = this.secureModeRedirectUrl;
      result2 = (result3 + (redirectUrl != null ? redirectUrl.hashCode() : 0)) * 31;
      BrowserInfo info = this.browserInfo;
      if (info != null) {
         browserInfoHash = info.hashCode();
      }

      return result2 + browserInfoHash;
   }

   @Override
   public final String toString() {
      return "ActivationData(operationType=" + this.operationType + ", operationStatus=" + this.operationStatus + ", return3DSUrl=" + this.return3DSUrl + ", secureModeRedirectUrl=" + this.secureModeRedirectUrl + ", browserInfo=" + this.browserInfo + ")";
   }
}

/*
 * Banner event carrying a nullable boxed message id; both equality and hash accept a null id.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayBannerErrorMessage extends BannerEvent {

  public final Integer errorMessageId;

  public DisplayBannerErrorMessage(Integer errorMessageId) {
    this.errorMessageId = errorMessageId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DisplayBannerErrorMessage)) return false;
    DisplayBannerErrorMessage displayBannerErrorMessage = (DisplayBannerErrorMessage) o;
    // Intrinsics.areEqual treats two null ids as equal and otherwise uses Integer.equals, so boxed
    // values compare by value.
    return Intrinsics.areEqual(errorMessageId, displayBannerErrorMessage.errorMessageId);
  }

  @Override
  public int hashCode() {
    // A null id hashes to 0, matching equals, where two nulls count as equal.
    return errorMessageId == null ? 0 : errorMessageId.hashCode();
  }

  @Override
  public String toString() {
    return "DisplayBannerErrorMessage(errorMessageId=" + errorMessageId + ")";
  }
}

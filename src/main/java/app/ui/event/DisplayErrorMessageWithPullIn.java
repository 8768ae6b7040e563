/*
 * Banner event pairing a nullable message id with a stop flag; both fields take part in equality
 * and hashing.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayErrorMessageWithPullIn extends BannerEvent {

  public final Integer errorMessageId;
  public final boolean stopPullIn;

  /**
   * The constructor takes the flag first and the id second, the reverse of the field order, so
   * callers must pass arguments in this order.
   */
  public DisplayErrorMessageWithPullIn(boolean stopPullIn, Integer errorMessageId) {
    this.errorMessageId = errorMessageId;
    this.stopPullIn = stopPullIn;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DisplayErrorMessageWithPullIn)) return false;
    DisplayErrorMessageWithPullIn displayErrorMessage = (DisplayErrorMessageWithPullIn) o;

    Integer errorMessage = displayErrorMessage.errorMessageId;
    if (!Intrinsics.areEqual(errorMessageId, errorMessage)) return false;

    if (stopPullIn != displayErrorMessage.stopPullIn) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Example: id 7 with stopPullIn true gives 31*7+1 = 218. A null id contributes 0, so a null id
    // with true gives 1.
    return 31 * (errorMessageId == null ? 0 : errorMessageId.hashCode())
        + (stopPullIn ? 1 : 0);
  }

  @Override
  public String toString() {
    return "DisplayErrorMessage(errorMessageId=" + errorMessageId + ", stopPullIn="
        + stopPullIn + ")";
  }
}

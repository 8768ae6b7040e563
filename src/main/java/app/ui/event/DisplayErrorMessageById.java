/*
 * Dialog event with a nullable Integer message id; two null ids are equal and hash to 0, and
 * otherwise Integer value equality and hash apply.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayErrorMessageById extends DialogEvent {

  public final Integer errorMessageId;

  public DisplayErrorMessageById(Integer errorMessageId) {
    this.errorMessageId = errorMessageId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DisplayErrorMessageById)) return false;
    DisplayErrorMessageById displayErrorMessage = (DisplayErrorMessageById) o;
    // Boxed ids are compared by value, so two separate Integer objects holding 500 match.
    return Intrinsics.areEqual(errorMessageId, displayErrorMessage.errorMessageId);
  }

  @Override
  public int hashCode() {
    return errorMessageId == null ? 0 : errorMessageId.hashCode();
  }

  @Override
  public String toString() {
    return "DisplayErrorMessage(errorMessageId=" + errorMessageId + ")";
  }
}

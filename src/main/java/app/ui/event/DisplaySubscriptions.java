/*
 * Event carrying a non-null subscriptions list plus two flags: whether adding is allowed and
 * whether a deletion is in progress. All three fields take part in equality and hashing.
 */
package app.ui.event;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DisplaySubscriptions extends ErrorMessageEvent {

  public final List subscriptions;
  public final boolean allowAddSubscriptions;
  public final boolean deletionInProgress;

  public DisplaySubscriptions(
      List subscriptions, boolean allowAddSubscriptions, boolean deletionInProgress) {
    super();
    // Intrinsics.checkNotNullParameter receives the list and its name; hashCode calls hashCode on it.
    Intrinsics.checkNotNullParameter(subscriptions, "subscriptions");
    // The list reference is kept as passed, so later changes by the caller alter this event's
    // equals and hashCode.
    this.subscriptions = subscriptions;
    this.allowAddSubscriptions = allowAddSubscriptions;
    this.deletionInProgress = deletionInProgress;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DisplaySubscriptions)) return false;
    DisplaySubscriptions displaySubscriptions = (DisplaySubscriptions) o;

    List subscription = displaySubscriptions.subscriptions;
    if (!Intrinsics.areEqual(subscriptions, subscription)) return false;

    if (allowAddSubscriptions != displaySubscriptions.allowAddSubscriptions) return false;
    if (deletionInProgress != displaySubscriptions.deletionInProgress) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Weights the list hash by 961 and the add flag by 31. Example: a list hash of 2 with both
    // flags true gives 961*2+31+1 = 1954, the same as the usual chain ((2*31)+1)*31+1.
    return 31 * 31 * subscriptions.hashCode() + (allowAddSubscriptions ? 1 : 0) * 31
        + (deletionInProgress ? 1 : 0);
  }

  @Override
  public String toString() {
    return "DisplaySubscriptions(subscriptions=" + subscriptions + ", allowAddSubscriptions="
        + allowAddSubscriptions + ", deletionInProgress=" + deletionInProgress + ")";
  }
}

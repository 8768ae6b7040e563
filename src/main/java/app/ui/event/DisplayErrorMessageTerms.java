/*
 * Error event recording an int position; events with the same position are equal, and the position
 * itself serves as the hash.
 */
package app.ui.event;

public final class DisplayErrorMessageTerms extends ErrorEvent2 {

  public final int position;

  public DisplayErrorMessageTerms(int position) {
    this.position = position;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DisplayErrorMessageTerms)) return false;
    DisplayErrorMessageTerms displayErrorMessageTerms = (DisplayErrorMessageTerms) o;
    return position == displayErrorMessageTerms.position;
  }

  @Override
  public int hashCode() {
    // Example: position 3 hashes to 3, like every other event with position 3.
    return position;
  }

  @Override
  public String toString() {
    return "DisplayErrorMessageTerms(position=" + position + ")";
  }
}

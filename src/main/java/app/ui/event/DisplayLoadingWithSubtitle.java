package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

/**
 * A data class representing an event to display loading state in the user interface.
 *
 * @property text An optional text resource ID to display alongside the loading state.
 * @property isLoading A boolean flag indicating whether the loading state should be displayed.
 */
public final class DisplayLoadingWithSubtitle extends DisplayEvent {

    /**
     * A null text means the loading state is shown with no subtitle.
     */
    public final Integer text;
    public final boolean isLoading;

    /**
     * The boolean comes first here, although the field order and toString list the text first.
     */
    public DisplayLoadingWithSubtitle(boolean isLoading, Integer text) {

        this.text = text;
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DisplayLoadingWithSubtitle)) return false;
        DisplayLoadingWithSubtitle that = (DisplayLoadingWithSubtitle) other;
        Integer otherText = that.text;
        // Two null texts count as equal, so events without a subtitle compare only on isLoading.
        if (!Intrinsics.areEqual(text, otherText)) return false;
        return isLoading == that.isLoading;
    }

    @Override
    public int hashCode() {
        Integer text = this.text;
        // A null text hashes as 0. For example, text 7 with loading true gives 31*7+1 = 218.
        int result = (text == null ? 0 : text.hashCode());
        result = 31 * result + (isLoading ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DisplayLoadingWithSubtitle(text=");
        sb.append(text);
        sb.append(", isLoading=");
        sb.append(isLoading);
        sb.append(")");
        return sb.toString();
    }
}

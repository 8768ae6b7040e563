// Written from its callers: the input views save their text with their parent's state.
package viewhelpers;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * View state that carries an input's text alongside its parent's saved state. writeToParcel writes
 * the parent's part first and the text after it, and the parcel constructor reads them back in
 * that same order, so the two must change together; CREATOR is what the platform uses to rebuild
 * it.
 */
public final class SavedState extends View.BaseSavedState {
    public final Parcelable superState;
    public final String text;

    public SavedState(Parcelable superState, String text) {
        super(superState);
        this.superState = superState;
        this.text = text;
    }

    private SavedState(Parcel source) {
        super(source);
        this.superState = getSuperState();
        // Parcel strings may be null, so a null text comes back as null.
        this.text = source.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(text);
    }

    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel source) {
            return new SavedState(source);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
}

/*
 * Parcelable carrying three ints and two flags. They are written as numbered 4-byte fields inside
 * an object header that ParcelWriter opens first and closes last.
 */
package app.bridge;

import android.os.Parcel;
import android.os.Parcelable;

public final class SettingsParcel extends app.safeparcel.ParcelableBase {
    public static final Parcelable.Creator<SettingsParcel> CREATOR = new app.parcelable.TypedCreator(9);
    public final int code;
    public final boolean enabled;
    public final boolean visible;
    public final int level;
    public final int priority;

    /**
     * The argument order differs from the field order: level and priority come before the two
     * booleans.
     */
    public SettingsParcel(int code, int level, int priority, boolean enabled, boolean visible) {
        this.code = code;
        this.enabled = enabled;
        this.visible = visible;
        this.level = level;
        this.priority = priority;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int p = app.parcelwriter.ParcelWriter.beginObjectHeader(dest, 20293);
        // Fields are numbered 1 code, 2 enabled, 3 visible, 4 level, 5 priority, each with a
        // 4-byte size. A reader must use the same numbers.
        app.parcelwriter.ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.code);
        app.parcelwriter.ParcelWriter.writeHeader(dest, 2, 4);
        // Booleans are written as ints, so true becomes 1 and false 0.
        dest.writeInt(this.enabled ? 1 : 0);
        app.parcelwriter.ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.visible ? 1 : 0);
        app.parcelwriter.ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(this.level);
        app.parcelwriter.ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(this.priority);
        app.parcelwriter.ParcelWriter.finishObjectHeader(dest, p);
    }
}

/*
 * Parcelable carrying a version number and a list. It is written in a field-tagged layout: an
 * object header, field 1 as a 4-byte int, field 2 as a typed list, then the header is closed.
 */
package app.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

public final class ListParcel extends app.safeparcel.ParcelableBase {
    @RecentlyNonNull
    public static final Parcelable.Creator<ListParcel> CREATOR = new app.parcelable.TypedCreator(5);
    public final int version;
    public List items;

    public ListParcel(List list, int i) {
        this.version = i;
        this.items = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // p marks where the object header began. It must be passed unchanged to finishObjectHeader
        // to close the object.
        int p = app.parcelwriter.ParcelWriter.beginObjectHeader(parcel, 20293);
        app.parcelwriter.ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        app.parcelwriter.ParcelWriter.writeTypedList(parcel, 2, this.items);
        app.parcelwriter.ParcelWriter.finishObjectHeader(parcel, p);
    }
}

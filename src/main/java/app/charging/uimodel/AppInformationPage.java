/*
 * Wraps an information-message model as one kind of app page; equality, hashing and printing all
 * go through the wrapped data object and nothing else.
 */
package app.charging.uimodel;

import com.draririo.ev.msp.api.models.AppInformationMessageModel;
import kotlin.jvm.internal.Intrinsics;

public final class AppInformationPage extends AppPage {
    public final AppInformationMessageModel data;

    public AppInformationPage(AppInformationMessageModel data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppInformationPage)) return false;
        AppInformationPage that = (AppInformationPage) other;
        // Intrinsics.areEqual counts two null data values as equal and otherwise delegates to
        // data.equals.
        if (!Intrinsics.areEqual(this.data, that.data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Needs non-null data; a page built with null data throws NullPointerException here.
        return data.hashCode();
    }

    @Override
    public String toString() {
        return "AppInformationPage(data=" + data + ")";
    }
}

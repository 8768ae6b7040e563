// Written from its caller (app/binding2/AppInformationFragment: from API 33 the typed Bundle lookup of the "loadingText" message).
package app.compat;

import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.draririo.ev.msp.api.models.AppInformationMessageModel;

public final class BundleApi33 {
    private BundleApi33() {
    }

    /** The AppInformationMessageModel under "loadingText", or null when absent or of another type. */
    @RequiresApi(33)
    public static AppInformationMessageModel getAppInformationMessage(Bundle bundle) {
        return bundle.getSerializable("loadingText", AppInformationMessageModel.class);
    }
}

// Written from its caller (app/sync/CountryCodesLoader opens assets through assetReader.context): holds the context whose assets are read.
package dao;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the Context whose assets are read, exposed as a public final field that readers use
 * directly.
 */
public final class AssetReader {
    public final Context context;

    public AssetReader(Context context) {
        // A null context passed from Java fails here, at construction.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}

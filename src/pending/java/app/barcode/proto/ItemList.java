/*
 * Holds a text string and a list of entries, and Barcode stores one in its urlInfo field. It keeps
 * no memoizedInit field.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n2_2;

public final class ItemList extends f1_2 {
    private static final ItemList DEFAULT_INSTANCE;
    private String text;
    private int bitField0;
    private m1_2 entries;

    public ItemList() {
        text = "";
        entries = m2_2.z;
    }

    static {
        DEFAULT_INSTANCE = new ItemList();
        f1_2.h(ItemList.class, DEFAULT_INSTANCE);
    }

    public static final ItemList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the message operation selected by index.
    @Override
    public final Object k(
            f1_2 message,
            int operation
    ) {
        // Operation 1 always answers byte 1, and operation 2 or any unlisted value stores nothing
        // and returns null. Operation 5 builds TypedMessageWrapper(5), which resolves to
        // ItemList's default instance.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // Names OwnedFlow.class, the type associated with the entries list.
                Object[] objects = new Object[]{"", "", "", OwnedFlow.class};
                return new n2_2(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new ItemList();
            case 4:
                return new TypedMessageWrapper(5);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}

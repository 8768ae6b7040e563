/*
 * Serves as the shared builder for most nested message types. It turns an integer tag into that
 * type's default instance and passes it to the b1_2 base. The second constructor takes a message
 * directly.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2;

public final class TypedMessageWrapper extends b1_2 {
    private static f1_2 defaultInstance(int tag) {
        // Tags 1 to 11 each name one class. Any other tag falls to GeoPoint, including the tag 0
        // that GeoPoint.k passes, so tag 12 would also give a GeoPoint default.
        switch (tag) {
            case 1:
                return TitledText.getDefaultInstance();
            case 2:
                return LabelValue.getDefaultInstance();
            case 3:
                return ContactInfo.getDefaultInstance();
            case 4:
                return DetectionRecord.getDefaultInstance();
            case 5:
                return ItemList.getDefaultInstance();
            case 6:
                return Address.getDefaultInstance();
            case 7:
                return PersonInfo.getDefaultInstance();
            case 8:
                return AuthenticationChecker.getSharedInstance();
            case 9:
                return ConnectorCodeModelMapper.getDefaultInstance();
            case 10:
                return PhoneInfo.getDefaultInstance();
            case 11:
                return OwnedFlow.getDefaultInstance();
            default:
                return GeoPoint.getDefaultInstance();
        }
    }

    public TypedMessageWrapper(int tag) {
        super(defaultInstance(tag));
    }

    public TypedMessageWrapper(f1_2 msg) {
        super(msg);
    }
}

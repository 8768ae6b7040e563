/*
 * Holds two name strings, a kind code and a verified flag for a contact, with one static default
 * instance shared by both static accessors. getKind turns the stored code 0..3 into 1..4, which
 * matches the range KindVerifier accepts. Its builder is a TypedMessageWrapper whose tag resolves
 * back to this class's default instance.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n2_2;

public final class ContactInfo extends f1_2 {
    private static final ContactInfo DEFAULT_INSTANCE;
    private byte memoizedInit;
    private String firstName;
    private String lastName;
    private int kindCode;
    private boolean verified;
    private int bitField0;

    public ContactInfo() {
        memoizedInit = 2;
        firstName = "";
        lastName = "";
    }

    static {
        DEFAULT_INSTANCE = new ContactInfo();
        f1_2.h(ContactInfo.class, DEFAULT_INSTANCE);
    }

    public static final ContactInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final ContactInfo getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the message operation selected by index.
    @Override
    public final Object k(
            f1_2 message,
            int operation
    ) {
        // Same 1-based numbering as Barcode.k. Operation 5 builds TypedMessageWrapper(3), which
        // maps tag 3 to ContactInfo.getDefaultInstance().
        switch (operation - 1) {
            case 0:
                return this.memoizedInit;
            case 1:
            default:
                this.memoizedInit = message == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // Names KindVerifier, which accepts exactly the kind codes 0..3 that getKind maps
                // individually.
                Object[] objects = new Object[]{"", "", "", KindVerifier.INSTANCE, "", ""};
                return new n2_2(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new ContactInfo();
            case 4:
                return new TypedMessageWrapper(3);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final int getKind() {
        // Shifts the stored code up by one, so kindCode 2 returns 3. Any code outside 0..3, such
        // as 7, falls to default and returns 1, the same value as code 0.
        switch (this.kindCode) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            default:
                return 1;
        }
    }
}

/*
 * Holds a person's name, phone, email, company and title strings, all empty by default, plus two
 * Address sub-messages. Both address readers substitute Address.getSharedInstance() for a null
 * field, so callers get an object instead of null. Barcode.getPersonInfo falls back to this
 * class's shared default instance. Builders are TypedMessageWrapper(7). It keeps no memoizedInit
 * field.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n2_2;

public final class PersonInfo extends f1_2 {
    private static final PersonInfo DEFAULT_INSTANCE;
    private Address addressA;
    private Address addressB;
    private String name;
    private String phone;
    private String email;
    private String company;
    private String title;
    private int bitField0;

    public PersonInfo() {
        name = "";
        phone = "";
        email = "";
        company = "";
        title = "";
    }

    static {
        DEFAULT_INSTANCE = new PersonInfo();
        f1_2.h(PersonInfo.class, DEFAULT_INSTANCE);
    }

    public static final PersonInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final PersonInfo getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the message operation selected by index.
    @Override
    public final Object k(
            f1_2 message,
            int operation
    ) {
        // Operation 1 always answers byte 1, and operation 2 or any unlisted value returns null
        // without storing anything. Operation 5 builds TypedMessageWrapper(7), which resolves to
        // PersonInfo.getDefaultInstance().
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", ""};
                return new n2_2(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new PersonInfo();
            case 4:
                return new TypedMessageWrapper(7);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final Address getAddressB() {
        // addressB and addressA share the same fallback object when both are unset.
        Address addressB = this.addressB;
        if (addressB == null) {
            addressB = Address.getSharedInstance();
        }

        return addressB;
    }

    public final Address getAddressA() {
        Address addressA = this.addressA;
        if (addressA == null) {
            addressA = Address.getSharedInstance();
        }

        return addressA;
    }

    public final String getCompany() {
        return this.company;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getName() {
        return this.name;
    }
}

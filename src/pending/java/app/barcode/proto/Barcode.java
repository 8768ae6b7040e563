/*
 * Holds one decoded barcode as a message object. It carries a raw value, numeric type and format
 * codes, a bit field read by the hasFlag methods, a list of Dimensions items, and optional nested
 * detail messages such as GeoPoint, TitledText, LabelValue, ContactInfo and PersonInfo. The static
 * block builds one DEFAULT_INSTANCE, which the k dispatcher returns, wraps in its builder and
 * passes to its object table. Each nested-detail reader substitutes a value from a static method
 * of the nested type when its field is null. getFormatNumber and getTypeNumber turn raw codes into
 * numbers through the mappers and report an unmapped code as 1.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r0_2;

import mappers.SettingsRepository;
import mappers.ValueTypeMapper;

public final class Barcode extends f1_2 {
    private static final Barcode DEFAULT_INSTANCE;
    /**
     * Starts at 2 in the constructor. Operation 1 of k returns it, and operation 2 overwrites it
     * with 0 or 1.
     */
    private byte memoizedInit;
    private r0_2 valueType;
    private String rawValue;
    private boolean enabled;
    private double scale;
    private r0_2 rawFlags;
    private GeoPoint geoPoint;
    private TitledText titledText;
    private LabelValue labelValue;
    private ContactInfo contactInfo;
    private ItemList urlInfo;
    private PersonInfo personInfo;
    private h0_2 geometry;
    private PhoneInfo phoneInfo;
    private AuthenticationChecker emailInfo;
    private ConnectorCodeModelMapper calendarInfo;
    /**
     * Raw codes that are never returned directly: getTypeNumber maps typeCode and getFormatNumber
     * maps formatCode.
     */
    private int typeCode;
    private int formatCode;
    private m1_2 items;
    private m1_2 defaultSet;
    private k1_2 extras;
    private String displayName;
    private int bitField0;

    public Barcode() {
        memoizedInit = 2;
        valueType = r0_2.x;
        rawValue = "";
        enabled = true;
        rawFlags = r0_2.x;
        // items and defaultSet both start as this same m2_2.z object.
        m1_2 emptyList = m2_2.z;
        items = m2_2.z;
        extras = g1_2.z;
        displayName = "";
        defaultSet = emptyList;
    }

    static {
        // Must be assigned before k can return it for operation 6 or hand it to ContactInfoBuilder
        // for operation 5.
        DEFAULT_INSTANCE = new Barcode();
        f1_2.h(Barcode.class, DEFAULT_INSTANCE);
    }

    // Replaces the list with a mutable copy before writing when it is not mutable.
    public static final void setItem(Barcode barcode, int index, Dimensions value) {
        m1_2 list = barcode.items;
        // When the list's w flag is false, items is swapped for list.i(capacity), with capacity 10
        // for an empty list and twice the size otherwise, so size 4 gives 8.
        if (!((k0_2) list).w) {
            int size = list.size();
            barcode.items = list.i(size == 0 ? 10 : size + size);
        }

        // Writes into whichever list items holds after the swap, so a reference taken earlier from
        // getItemList may not see this value.
        barcode.items.set(index, value);
    }

    /**
     * Each hasFlag method tests one bit of bitField0, and the hex digits in its name give the
     * mask: 0x0800 is 2048 and 0x0010 is 16.
     */
    public final boolean hasFlag0800() {
        return (this.bitField0 & 2048) != 0;
    }

    public final boolean hasFlag0010() {
        return (this.bitField0 & 16) != 0;
    }

    public final boolean hasFlag1000() {
        return (this.bitField0 & 4096) != 0;
    }

    public final boolean hasFlag0020() {
        return (this.bitField0 & 32) != 0;
    }

    public final boolean hasFlag0400() {
        return (this.bitField0 & 1024) != 0;
    }

    public final boolean hasFlag0040() {
        return (this.bitField0 & 64) != 0;
    }

    public final boolean hasFlag0080() {
        return (this.bitField0 & 128) != 0;
    }

    public final boolean hasFlag0200() {
        return (this.bitField0 & 512) != 0;
    }

    public final boolean hasFlag0100() {
        return (this.bitField0 & 256) != 0;
    }

    public final int getFormatNumber() {
        int it = SettingsRepository.toFormatNumber(this.formatCode);
        // A mapper result of 0 means the code is unmapped and is reported as 1, so 0 becomes 1 and
        // 5 stays 5. SymbologyVerifier rejects the same zero case.
        return it != 0 ? it : 1;
    }

    // Dispatches the message operation selected by index.
    @Override
    public final Object k(
            f1_2 message,
            int operation
    ) {
        // Operation is 1-based. Subtracting 1 sends operation 1 to reading memoizedInit. It sends
        // 2, and any value outside 1..6, to the branch that stores 0 or 1 depending on whether
        // message is null. Operation 3 builds the object table, 4 makes a fresh Barcode, 5 makes a
        // ContactInfoBuilder and 6 returns DEFAULT_INSTANCE, so operation 4 lands on case 3.
        switch (operation - 1) {
            case 0:
                return this.memoizedInit;
            case 1:
            default:
                this.memoizedInit = message == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // Passes SymbologyVerifier and ValueTypeVerifier, which apply the same mappings as
                // getFormatNumber and getTypeNumber, and Dimensions.class twice, the type that
                // setItem writes into items.
                Object[] objects = new Object[]{"", "", SymbologyVerifier.INSTANCE, "", "", "", ValueTypeVerifier.INSTANCE, "", "", "", "", "", "", "", Dimensions.class, "", "", Dimensions.class, "", "", "", "", "", "", "", ""};
                return new n2_2(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new Barcode();
            case 4:
                // Barcode's builder is a ContactInfoBuilder around DEFAULT_INSTANCE, whereas the
                // nested types use TypedMessageWrapper.
                return new ContactInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final int getTypeNumber() {
        int it = ValueTypeMapper.toTypeNumber(this.typeCode);
        // Same zero-to-1 rule as getFormatNumber, applied through ValueTypeMapper.
        // ValueTypeVerifier rejects codes that map to 0.
        return it != 0 ? it : 1;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final h0_2 getGeometry() {
        h0_2 geometry = this.geometry;
        if (geometry == null) {
            // An unset geometry field yields whatever h0_2.m() returns.
            geometry = h0_2.m();
        }

        return geometry;
    }

    public final PersonInfo getPersonInfo() {
        PersonInfo personInfo = this.personInfo;
        if (personInfo == null) {
            personInfo = PersonInfo.getSharedInstance();
        }

        return personInfo;
    }

    public final AuthenticationChecker getEmailInfo() {
        AuthenticationChecker emailInfo = this.emailInfo;
        if (emailInfo == null) {
            emailInfo = AuthenticationChecker.getDefaultInstance();
        }

        return emailInfo;
    }

    public final ConnectorCodeModelMapper getPhoneInfo() {
        // This reader returns the calendarInfo field, not phoneInfo, and falls back to
        // ConnectorCodeModelMapper's shared instance.
        ConnectorCodeModelMapper calendarInfo = this.calendarInfo;
        if (calendarInfo == null) {
            calendarInfo = ConnectorCodeModelMapper.getSharedInstance();
        }

        return calendarInfo;
    }

    public final PhoneInfo getContactInfo() {
        // Returns the phoneInfo field. The ContactInfo detail is read by getContactInfoDetail
        // instead.
        PhoneInfo phoneInfo = this.phoneInfo;
        if (phoneInfo == null) {
            phoneInfo = PhoneInfo.getSharedInstance();
        }

        return phoneInfo;
    }

    public final GeoPoint getGeoPoint() {
        GeoPoint geoPoint = this.geoPoint;
        if (geoPoint == null) {
            geoPoint = GeoPoint.getEmptyInstance();
        }

        return geoPoint;
    }

    public final TitledText getTitledText() {
        TitledText titledText = this.titledText;
        if (titledText == null) {
            titledText = TitledText.getSharedInstance();
        }

        return titledText;
    }

    public final LabelValue getLabelValue() {
        LabelValue labelValue = this.labelValue;
        if (labelValue == null) {
            labelValue = LabelValue.getSharedInstance();
        }

        return labelValue;
    }

    public final ContactInfo getContactInfoDetail() {
        ContactInfo contactInfo = this.contactInfo;
        if (contactInfo == null) {
            contactInfo = ContactInfo.getSharedInstance();
        }

        return contactInfo;
    }

    public final r0_2 getValueType() {
        return this.valueType;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    public final m1_2 getItemList() {
        // Hands out the live list object, not a copy. setItem may later replace items with another
        // list.
        return this.items;
    }
}

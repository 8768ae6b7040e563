/*
 * Serializable, immutable description of a service profile: identifiers, display text, a profile
 * type, pricing and timing values held as strings, a tokenControl flag with a maxTokens limit, and
 * an expireReminder list. The constructor stores all fourteen arguments unchecked. equals,
 * hashCode and toString each cover every field in declaration order.
 */
package app.domain;

import java.io.Serializable;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceProfile implements Serializable {
    public final String id;
    public final String name;
    public final String description;
    public final String cpoServiceId;
    public final ServiceProfileType type;
    public final String preAuthorization;
    /**
     * price is a String, so equality compares text. "1.0" and "1.00" therefore count as different
     * prices.
     */
    public final String price;
    public final String currency;
    public final String priceSchemeId;
    public final String timezone;
    public final String duration;
    public final boolean tokenControl;
    /**
     * maxTokens is a primitive int, compared with != and added to the hash as its own value.
     */
    public final int maxTokens;
    public final List expireReminder;

    /**
     * No argument is checked, so every reference field, type and expireReminder included, may be
     * null.
     */
    public ServiceProfile(String id, String name, String description, String cpoServiceId, ServiceProfileType type, String preAuthorization, String price, String currency, String priceSchemeId, String timezone, String duration, boolean tokenControl, int maxTokens, List expireReminder) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.cpoServiceId = cpoServiceId;
        this.type = type;
        this.preAuthorization = preAuthorization;
        this.price = price;
        this.currency = currency;
        this.priceSchemeId = priceSchemeId;
        this.timezone = timezone;
        this.duration = duration;
        this.tokenControl = tokenControl;
        this.maxTokens = maxTokens;
        this.expireReminder = expireReminder;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceProfile)) {
            return false;
        }
        ServiceProfile other2 = (ServiceProfile) other;
        // The strings and the list use a null-safe equals, type is compared by reference, and the
        // two primitives use !=.
        if (!Intrinsics.areEqual(this.id, other2.id) || !Intrinsics.areEqual(this.name, other2.name) || !Intrinsics.areEqual(this.description, other2.description) || !Intrinsics.areEqual(this.cpoServiceId, other2.cpoServiceId) || this.type != other2.type || !Intrinsics.areEqual(this.preAuthorization, other2.preAuthorization) || !Intrinsics.areEqual(this.price, other2.price) || !Intrinsics.areEqual(this.currency, other2.currency) || !Intrinsics.areEqual(this.priceSchemeId, other2.priceSchemeId) || !Intrinsics.areEqual(this.timezone, other2.timezone) || !Intrinsics.areEqual(this.duration, other2.duration) || this.tokenControl != other2.tokenControl || this.maxTokens != other2.maxTokens || !Intrinsics.areEqual(this.expireReminder, other2.expireReminder)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        String str = this.id;
        int hashCode2 = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.name;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.description;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.cpoServiceId;
        // cpoServiceId and type are folded in one line. cpoServiceId's hash is added and the sum
        // multiplied by 31, then type's hash (0 if null) is added and the sum multiplied again.
        int hashCode5 = (((hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31) + (this.type == null ? 0 : this.type.hashCode())) * 31;
        String str5 = this.preAuthorization;
        int hashCode6 = (hashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.price;
        int hashCode7 = (hashCode6 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.currency;
        int hashCode8 = (hashCode7 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.priceSchemeId;
        int hashCode9 = (hashCode8 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.timezone;
        int hashCode10 = (hashCode9 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = this.duration;
        int hashCode11 = (hashCode10 + (str10 == null ? 0 : str10.hashCode())) * 31;
        boolean z = this.tokenControl;
        if (z) {
            hashCode = 1;
        } else {
            hashCode = 0;
        }
        // This is the tail of the fold. With running value h, f = 1 when tokenControl is true,
        // maxTokens m and list hash e, the result is ((h + f)*31 + m)*31 + e. Example: h = 0,
        // tokenControl false, m = 5 and a null list give (0*31 + 5)*31 + 0 = 155.
        int i = ((((hashCode11 + hashCode) * 31) + this.maxTokens) * 31) + (this.expireReminder == null ? 0 : this.expireReminder.hashCode());
        return i;
    }

    @Override
    public final String toString() {
        return "ServiceProfile(id=" + this.id + ", name=" + this.name + ", description=" + this.description + ", cpoServiceId=" + this.cpoServiceId + ", type=" + this.type + ", preAuthorization=" + this.preAuthorization + ", price=" + this.price + ", currency=" + this.currency + ", priceSchemeId=" + this.priceSchemeId + ", timezone=" + this.timezone + ", duration=" + this.duration + ", tokenControl=" + this.tokenControl + ", maxTokens=" + this.maxTokens + ", expireReminder=" + this.expireReminder + ")";
    }
}

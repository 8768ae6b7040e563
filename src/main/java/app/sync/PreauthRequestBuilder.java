/*
 * Builds the key/value maps for a card pre-authorisation request. toCardMap turns a BankCard into
 * card number, CVM, expiry month and four-digit expiry year entries. buildPreauthParams assembles
 * the fixed transaction fields plus local time, time zone, language and the optional token, name
 * and hosted-data entries. Both return read-only copies whose keys keep insertion order.
 */
package app.sync;

import app.domain.BankCard;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import app.repository.UserInformationRepository;

public final class PreauthRequestBuilder {
    public final UserInformationRepository userInformationRepository;

    public PreauthRequestBuilder(UserInformationRepository userInformationRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInformationRepository, "userInformationRepository");
        this.userInformationRepository = userInformationRepository;
    }

    /**
     * A null card gives an empty map. The expiry date is split into 2-character chunks: a
     * four-character value gives its first two characters as the month and "20" plus the last two
     * as the year, a two-character value gives only a month, and chunks after the second are
     * ignored. Keys with no value are left out, except cvm, which is put even when secretCode is
     * null.
     */
    public static Map toCardMap(BankCard card) {
        Map map;
        if (card != null) {
            Map card_map = new LinkedHashMap();

            String exp_mm = null;
            String exp_yy = null;

            ArrayList expiry = card.expirationDate != null
                ? new ArrayList(kotlin.text.StringsKt.chunked(card.expirationDate, 2)) : null;
            if (expiry != null) {
                exp_mm = (String) kotlin.collections.CollectionsKt.getOrNull(expiry, 0);
            }
            if (expiry != null) {
                var year = (String) kotlin.collections.CollectionsKt.getOrNull(expiry, 1);
                if (year != null) {
                    // two-digit year to four digits
                    exp_yy = "20".concat(year);
                }
            }

            if (card.cardNumber != null) {
                card_map.put("cardnumber", card.cardNumber);
            }
            card_map.put("cvm", card.secretCode);
            if (exp_mm != null) {
                card_map.put("expmonth", exp_mm);
            }
            if (exp_yy != null) {
                card_map.put("expyear", exp_yy);
            }
            map = kotlin.collections.MapsKt.toMap(card_map);
        } else {
            map = kotlin.collections.MapsKt.emptyMap();
        }
        return map;
    }

    public Map buildPreauthParams(String bname, String paymentId, boolean tokenFlag) {
        var currentDate = Calendar.getInstance().getTime();
        // Device local time with colons inside the date part as well as the time; the default
        // zone's ID is sent alongside so the receiver can interpret it.
        var dtfm = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss", Locale.getDefault());
        var dtt = dtfm.format(currentDate);
        // The cast needs the repository to be a UserCacheStore; a missing DEFAULT_LANGUAGE
        // preference falls back to en-GB.
        var search_or_button = ((UserCacheStore) userInformationRepository).preferences.getString("DEFAULT_LANGUAGE");
        if (search_or_button == null) {
            search_or_button = "en-GB";
        }
        var tmz = TimeZone.getDefault().getID();
        var pairs = new kotlin.Pair[]{
            new kotlin.Pair("txntype", "preauth"),
            new kotlin.Pair("timezone", tmz),
            new kotlin.Pair("txndatetime", dtt),
            new kotlin.Pair("language", search_or_button),
            new kotlin.Pair("tokenType", "MULTIPAY"),
            new kotlin.Pair("responseFailURL", "https://payment-callback.example/fail/"),
            new kotlin.Pair("responseSuccessURL", "https://payment-callback.example/success/")
        };
        // mapCapacity(7) sizes the map for the seven fixed pairs; up to five optional keys may
        // still be added below.
        LinkedHashMap options = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(7));
        kotlin.collections.MapsKt.putAll(options, pairs);
        if (tokenFlag) {
            // When tokenFlag is true, assignToken holds the string "true"; when it is false, none
            // of these three token keys is sent.
            options.put("assignToken", String.valueOf(tokenFlag));
            options.put("unscheduledCredentialOnFileType", "FIRST");
            options.put("threeDSRequestorChallengeIndicator", "4");
        }
        // A null or empty name is omitted, while paymentId is added whenever it is non-null, even
        // when it is empty.
        if (bname != null && bname.length() > 0) {
            options.put("bname", bname);
        }
        if (paymentId != null) {
            options.put("hosteddataid", paymentId);
        }
        return kotlin.collections.MapsKt.toMap(options);
    }
}

/*
 * Holds the country calling code data source, the Android Context and a fixed fallback
 * CountryCallingCode. It reads the device's current locale from the Context's resource
 * configuration.
 */
package app.sync;

import android.content.Context;
import android.os.Build;
import app.domain.CountryCallingCode;
import app.flows.CountryCodeRepository;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import repository.UseCase;

public final class CountryCodeProvider implements UseCase {

    public final CountryCallingCode defaultCountry;
    public final Context context;
    public final CountryCodeRepository countryCallingCodeLocalDataSource;


    public CountryCodeProvider(CountryCodeRepository countryCodeRepository, Context context) {
        Intrinsics.checkNotNullParameter(countryCodeRepository, "countryCallingCodeLocalDataSource");
        Intrinsics.checkNotNullParameter(context, "context");
        this.countryCallingCodeLocalDataSource = countryCodeRepository;
        this.context = context;
        // The fallback is built once per instance from constant strings, independent of the device
        // locale.
        this.defaultCountry = new CountryCallingCode("+44", "GB", "France");
    }

    // First configured locale on API 24+, the legacy configuration field before; null if the lookup fails
    public final Locale currentLocale() {
        Locale locale;
        // Below API 24 the single locale field is read directly, outside the try, so an exception
        // there propagates to the caller.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().locale;
        } else
            try {
                // get(0) takes the highest-priority entry of the configured locale list.
                locale = this.context.getResources().getConfiguration().getLocales().get(0);
            } catch (Throwable e) {
                locale = null;
            }
        return locale;
    }
}

/*
 * Holds the context and customer-service information for the help screen, plus a lazily computed
 * value built by a FragmentActionDispatcher of kind 8 that receives this holder.
 */
package app.main;

import android.content.Context;

import app.domain.CustomerServiceInformation;
import app.ui3.FragmentActionDispatcher;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerServicesHolder {

    public final Context context;
    public final CustomerServiceInformation customerServices;
    /**
     * The value is computed once, on the first getValue, which can only happen after the
     * constructor has set both fields.
     */
    public final Lazy lazyServices = LazyKt.lazy(
            new FragmentActionDispatcher(8, this));

    public CustomerServicesHolder(Context context,
                                  CustomerServiceInformation customerServices) {
        super();
        // Only customerServices is checked; a null context is stored as is.
        Intrinsics.checkNotNullParameter(customerServices, "customerServices");
        this.context = context;
        this.customerServices = customerServices;
    }

    // The help screen's names (HelpFragment: supportInfo.config, supportInfo.phoneState) for the fields above.
    public final CustomerServiceInformation getConfig() {
        return customerServices;
    }

    public final Lazy<Boolean> getPhoneState() {
        return lazyServices;
    }
}

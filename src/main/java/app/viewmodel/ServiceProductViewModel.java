/*
 * Holds the use cases and state for a service-product screen. serviceProduct starts null,
 * productEvents is the event stream created in the constructor, and selectedSubEmsp holds the
 * current selection. The four services are only stored here, since this class has no methods that
 * use them.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.product.ServiceProduct;

import androidx.lifecycle.MutableLiveData;
import app.account.SaveUserCacheUseCase;
import app.account.SessionManager;
import app.account.UpdateUser;
import app.main.ErrorMessageMapper;
import app.ui2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceProductViewModel extends BaseViewModel {

    public final UpdateUser updateUser;
    public final SessionManager accountUseCase;
    public final ErrorMessageMapper handlingErrorsServer;
    public final SaveUserCacheUseCase saveUserCache;
    public ServiceProduct serviceProduct;
    public final MutableLiveData productEvents;
    // Written from its callers (FragmentEventHandler kind 0 clears it, app/listeners/SpinnerSelectionListener sets it): the borough chosen.
    public final MutableLiveData selectedSubEmsp = new MutableLiveData();

    /**
     * The arguments are checked in a different order from the parameter list. Any null one throws
     * before fields are set.
     */
    public ServiceProductViewModel(SessionManager accountUseCase, SaveUserCacheUseCase saveUserCache, UpdateUser updateUser, ErrorMessageMapper handlingErrorsServer) {
        Intrinsics.checkNotNullParameter(updateUser, "updateUser");
        Intrinsics.checkNotNullParameter(accountUseCase, "accountUseCase");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        Intrinsics.checkNotNullParameter(saveUserCache, "saveUserCache");
        super(null, null);
        this.updateUser = updateUser;
        this.accountUseCase = accountUseCase;
        this.handlingErrorsServer = handlingErrorsServer;
        this.saveUserCache = saveUserCache;
        this.productEvents = new MutableLiveData();
    }
}

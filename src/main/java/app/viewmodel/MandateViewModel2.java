/*
 * Holds the collaborators for saving mandate details and a single MutableLiveData that the screen
 * reads through getState. The constructor rejects null collaborators.
 */
package app.viewmodel;

import app.account.UserFetchService;
import app.main.ErrorMessageMapper;
import app.ui2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MandateViewModel2 extends BaseViewModel {
    public final UserFetchService saveMandateInformation;
    public final ErrorMessageMapper handlingErrorsServer;

    /**
     * getState returns this same object, so posting to either one reaches the same observers.
     */
    public final androidx.lifecycle.MutableLiveData mandateInfo;

    public MandateViewModel2(UserFetchService saveMandateInformation, ErrorMessageMapper handlingErrorsServer) {
        // Both base arguments are null.
        super(null, null);
        Intrinsics.checkNotNullParameter(saveMandateInformation, "saveMandateInformation");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        this.saveMandateInformation = saveMandateInformation;
        this.handlingErrorsServer = handlingErrorsServer;
        this.mandateInfo = new androidx.lifecycle.MutableLiveData();
    }

    /** Written for the build: the BACS screen (ModificationBacsFragment) observes and posts to its state as state. */
    public final androidx.lifecycle.MutableLiveData<Object> getState() {
        return mandateInfo;
    }
}

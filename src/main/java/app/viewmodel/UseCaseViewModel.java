/*
 * Holds a profile repository provider, an error mapper, a mutable message and an events holder.
 * The constructor rejects null dependencies and passes null for both base-class arguments.
 */
package app.viewmodel;

import app.account.ProfileRepositoryProvider;
import kotlin.jvm.internal.Intrinsics;
import app.main.ErrorMessageMapper;
import app.main.SingleLiveEvent;
import app.ui2.BaseViewModel;

public final class UseCaseViewModel extends BaseViewModel {

    public final ErrorMessageMapper handlingErrorsServer;
    /**
     * Starts null; no code here assigns it.
     */
    public String message;
    public final ProfileRepositoryProvider useCase;
    public final SingleLiveEvent events;

    public UseCaseViewModel(ProfileRepositoryProvider useCase, ErrorMessageMapper handlingErrorsServer) {
        super(null, null);
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        this.useCase = useCase;
        this.handlingErrorsServer = handlingErrorsServer;
        this.events = new SingleLiveEvent();
    }
}

/*
 * Holds an error mapper, a user provider and a document use case, with a SingleLiveEvent for
 * events; only construction is shown.
 */
package app.viewmodel;

import app.account.DocumentUseCase;
import app.account.UserProvider;
import app.main.ErrorMessageMapper;
import app.main.SingleLiveEvent;
import app.ui2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentsViewModel extends BaseViewModel {

    public final ErrorMessageMapper handlingErrorsServer;

    public final UserProvider userCache;

    public final DocumentUseCase documentsUseCase;

    public final SingleLiveEvent events;

    public DocumentsViewModel(ErrorMessageMapper handlingErrorsServer, UserProvider userCache, DocumentUseCase documentsUseCase) {
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        Intrinsics.checkNotNullParameter(userCache, "userCache");
        Intrinsics.checkNotNullParameter(documentsUseCase, "documentsUseCase");
        // Both base-class arguments are null here, while SettingsViewModel3 passes a screen and an
        // action to the same base.
        super(null, null);
        this.handlingErrorsServer = handlingErrorsServer;
        this.userCache = userCache;
        this.documentsUseCase = documentsUseCase;
        this.events = new SingleLiveEvent();
    }
}

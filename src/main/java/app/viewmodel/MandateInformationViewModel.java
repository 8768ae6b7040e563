/*
 * Holds a UserFetchService, the error mapper and a state LiveData. The constructor fails on a null
 * dependency, and state starts with no value because nothing in this class writes to it.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.account.UserFetchService;
import app.main.ErrorMessageMapper;
import app.ui2.BaseViewModel;

public final class MandateInformationViewModel extends BaseViewModel {
    public final ErrorMessageMapper handlingErrorsServer;
    public final MutableLiveData state;
    public final UserFetchService saveMandateInformation;

    public MandateInformationViewModel(UserFetchService userFetchService, ErrorMessageMapper errorMessageMapper) {
        super(null, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userFetchService, "saveMandateInformation");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessageMapper, "handlingErrorsServer");
        this.saveMandateInformation = userFetchService;
        this.handlingErrorsServer = errorMessageMapper;
        this.state = new MutableLiveData();
    }
}

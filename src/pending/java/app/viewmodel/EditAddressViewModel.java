package app.viewmodel;

import com.draririo.ev.msp.domain.models.account.Address;
import com.draririo.ev.msp.uiModel.EditAddressType;

import java.util.Locale;

import app.ui.event.AddressModified;
import app.account.UpdateUser;
import app.account.UserInformationHolder;
import app.account.SaveUserCacheUseCase;
import app.main.ErrorMessageMapper;
import app.ui2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks whether an edited address differs from the one loaded first.
 */
public final class EditAddressViewModel extends BaseViewModel {
    public final UpdateUser updateUser;
    public final UserInformationHolder accountUseCase;
    public final SaveUserCacheUseCase saveUser;
    public final ErrorMessageMapper handlingErrorsServer;
    public EditAddressType editType;
    public Address originalAddress;
    public final androidx.lifecycle.p0_2 pending;

    public EditAddressViewModel(UserInformationHolder accountUseCase, SaveUserCacheUseCase saveUser, UpdateUser updateUser, ErrorMessageMapper handlingErrorsServer) {
        super(null, null);
        Intrinsics.checkNotNullParameter(updateUser, "updateUser");
        Intrinsics.checkNotNullParameter(accountUseCase, "accountUseCase");
        Intrinsics.checkNotNullParameter(saveUser, "saveUser");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        this.updateUser = updateUser;
        this.accountUseCase = accountUseCase;
        this.saveUser = saveUser;
        this.handlingErrorsServer = handlingErrorsServer;
        this.editType = EditAddressType.UNKNOWN;
        this.pending = new androidx.lifecycle.p0_2();
    }

    /**
     * A null address always counts as unchanged.
     */
    public final void checkAddressChanged(Address address) {
        androidx.lifecycle.p0_2 liveData = this.pending;
        if (address != null) {
            String value = address.countryCode;
            String upper = null;
            if (value != null) {
                // Case is ignored for the country code only. For example, "fr" and "FR" compare
                // equal.
                upper = value.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
            }

            if (!Intrinsics.areEqual(Address.copy(address, null, null, null, null, upper, 31), originalAddress)) {
                liveData.h(new AddressModified(true));
                return;
            }
        }

        liveData.h(new AddressModified(false));
    }
}

/*
 * Feeds PaymentViewModel3 from two kinds of flow. In mode 0 a Result arrives, and its success
 * value becomes currentUser. In any other mode a List arrives and goes through updateList.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.account.User;

import java.util.List;

import app.result.Result;
import app.result.Success;
import app.ui.event.UserListLoaded;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Collector for PaymentViewModel3; mode 0 stores the current user, other modes publish a list.
public final class UserListCollector implements FlowCollector {
    public final int mode;
    public final PaymentViewModel3 owner;

    public UserListCollector(PaymentViewModel3 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public final Object updateList(List list) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 1:
                // The list is handed to termsHandler before UserListLoaded carries the same list
                // to stateLiveData.h. Both branches do the same thing.
                this.owner.termsHandler.setTermsAcceptances(list);
                this.owner.stateLiveData.h(new UserListLoaded(list));
                return unit;
            default:
                this.owner.termsHandler.setTermsAcceptances(list);
                this.owner.stateLiveData.h(new UserListLoaded(list));
                return unit;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                Result result = (Result) value;
                if (result instanceof Success) {
                    // A failure is ignored and leaves currentUser unchanged.
                    this.owner.currentUser = (User) ((Success) result).data;
                }
                return unit;
            }
            case 1:
                // A value that is not a List throws ClassCastException here.
                this.updateList((List) value);
                return unit;
            default:
                this.updateList((List) value);
                return unit;
        }
    }
}

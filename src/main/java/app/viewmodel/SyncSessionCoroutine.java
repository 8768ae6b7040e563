/*
 * Resumes a pending action on AccountViewModel2. It shows loading on eventQueue and then chooses
 * by the runtime type of pendingAction: FetchLocationsCoroutine gets a Location2's id, and
 * ProductLoadCollector or ProductDetailCollector gets the emi3 of a ChargingStation2 or an Evse2.
 * Each loader runs in the view model's scope, and this body returns without waiting. When
 * pendingAction is null, it posts a generic error message and hides loading.
 */
package app.viewmodel;

import app.domain.BaseModel;
import app.domain.ChargingStation2;
import app.domain.Evse2;
import app.domain.Location2;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.error.ErrorCode;
import app.main.ErrorMessageMapper;
import app.ui.event.DisplayErrorMessage;
import app.ui.event.DisplayLoadingState;

public final class SyncSessionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AccountViewModel2 viewModel;

    public SyncSessionCoroutine(AccountViewModel2 accountViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncSessionCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create makes a fresh instance for each start, so each run gets its own coroutine state.
        return ((SyncSessionCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.eventQueue.setValue(new DisplayLoadingState(true));
        BaseModel baseModel = this.viewModel.pendingAction;
        Unit unit = Unit.INSTANCE;
        Unit launched = null;
        // launched is set for any non-null action, so the error path below is taken only when
        // pendingAction is null.
        if (baseModel != null) {
            if (baseModel instanceof Location2) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchLocationsCoroutine(this.viewModel, ((Location2) baseModel).id, null));
            } else if (baseModel instanceof ChargingStation2) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductLoadCollector(this.viewModel, ((ChargingStation2) baseModel).emi3, null));
            } else if (baseModel instanceof Evse2) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductDetailCollector(this.viewModel, ((Evse2) baseModel).emi3, null));
            }
            launched = unit;
        }
        if (launched == null) {
            ErrorCode errorCode = ErrorCode.INSTANCE;
            // ErrorCode.INSTANCE is mapped to a string resource id for the message.
            this.viewModel.eventQueue.setValue(new DisplayErrorMessage(ErrorMessageMapper.getErrorResourceId(errorCode)));
            // Loading is hidden here because no loader was started to end it.
            this.viewModel.eventQueue.setValue(new DisplayLoadingState(false));
        }
        return unit;
    }
}

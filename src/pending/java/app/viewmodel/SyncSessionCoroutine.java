package app.viewmodel;

import app.domain.BaseModel;
import app.domain.ChargingStation2;
import app.domain.Evse2;
import app.domain.Location2;
import app.domain.ViewModelScopes;
import app.error.ErrorCode;
import app.main.ErrorMessageMapper;
import app.ui.event.DisplayErrorMessage;
import app.ui.event.DisplayLoadingState;

/**
 * Coroutine body that replays the pending action stored on the view model, launching the matching
 * fetch in the view model scope.
 */
public final class SyncSessionCoroutine extends hg.i_2 implements mg.e_2 {
    public final AccountViewModel2 viewModel;

    public SyncSessionCoroutine(AccountViewModel2 accountViewModel, fg.e_2 continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
    }

    @Override
    public final fg.e_2 create(Object obj, fg.e_2 continuation) {
        return new SyncSessionCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncSessionCoroutine) create((xg.x_2) obj, (fg.e_2) obj2)).invokeSuspend(bg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        gg.a_2 coroutineSingletons = gg.a_2.COROUTINE_SUSPENDED;
        c0.a_2.M(obj);
        // Loading is shown first; the launched fetch is responsible for hiding it on the success
        // path.
        this.viewModel.eventQueue.h(new DisplayLoadingState(true));
        BaseModel baseModel = this.viewModel.pendingAction;
        bg.z_2 unit = bg.z_2.a;
        bg.z_2 launched = null;
        // A non-null pending action counts as handled even if it matches none of the three types,
        // so no error is shown and loading stays on.
        if (baseModel != null) {
            if (baseModel instanceof Location2) {
                m7.s_2.w(ViewModelScopes.viewModelScope(this.viewModel), null, 0, new FetchLocationsCoroutine(this.viewModel, ((Location2) baseModel).id, null), 3);
            } else if (baseModel instanceof ChargingStation2) {
                m7.s_2.w(ViewModelScopes.viewModelScope(this.viewModel), null, 0, new ProductLoadCollector(this.viewModel, ((ChargingStation2) baseModel).emi3, null), 3);
            } else if (baseModel instanceof Evse2) {
                m7.s_2.w(ViewModelScopes.viewModelScope(this.viewModel), null, 0, new ProductDetailCollector(this.viewModel, ((Evse2) baseModel).emi3, null), 3);
            }
            launched = unit;
        }
        // Only a null pending action reaches here: a generic error is shown and loading is
        // cleared.
        if (launched == null) {
            ErrorCode errorCode = ErrorCode.INSTANCE;
            this.viewModel.eventQueue.h(new DisplayErrorMessage(ErrorMessageMapper.getErrorResourceId(errorCode)));
            this.viewModel.eventQueue.h(new DisplayLoadingState(false));
        }
        return unit;
    }
}

/*
 * Coroutine body that turns one Location into a LocationUiModel, sets it on AccountViewModel2's
 * event queue as DisplayLocationDetail, then clears the loading flag. For each continuation,
 * create builds a fresh instance with the same view model, location and refresh flag. invoke then
 * runs invokeSuspend at once, and the body never suspends.
 */
package app.viewmodel;

import app.main.SingleLiveEvent;
import app.ui.event.DisplayLocationDetail;
import app.ui.event.LoadingLocationFlag;
import app.charging.uimodel.LocationUiModel;
import com.draririo.ev.msp.domain.models.Location;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadLocationsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountViewModel2 this$0;
    public final Location $location;
    public final boolean $refresh;

    public LoadLocationsSuspend(AccountViewModel2 accountViewModel, Location location, boolean refresh, Continuation continuation) {
        super(2, continuation);
        this.this$0 = accountViewModel;
        this.$location = location;
        this.$refresh = refresh;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Location location = this.$location;
        boolean refresh = this.$refresh;
        return new LoadLocationsSuspend(this.this$0, location, refresh, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadLocationsSuspend lambda = (LoadLocationsSuspend) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any event is set, so neither the detail nor the
        // loading-flag change reaches the queue.
        ResultKt.throwOnFailure(result);
        AccountViewModel2 viewModel = this.this$0;
        SingleLiveEvent eventQueue = viewModel.eventQueue;
        Location location = this.$location;
        List stations = location.chargingStations;
        // A location without charging stations gets an empty EVSE list rather than null.
        List evseUiModels = AccountViewModel2.toEvseUiModels(stations == null ? EmptyList.INSTANCE : stations);
        boolean refresh = this.$refresh;
        // The login state is read when the body runs, not when the lambda was created.
        boolean isLoggedIn = viewModel.isLoggedIn;
        LocationUiModel uiModel = new LocationUiModel(location, refresh, evseUiModels, isLoggedIn);
        // The detail is set before the loading flag goes false, so observers get the location
        // before loading ends.
        eventQueue.setValue(new DisplayLocationDetail(uiModel));
        LoadingLocationFlag loadingFlag = new LoadingLocationFlag(false);
        viewModel.eventQueue.setValue(loadingFlag);
        return Unit.INSTANCE;
    }
}

// Written from its caller (ConsentUpdateFlow: `new SaveSettingsLambda(holder, consentFlag, marketingFlag, channels, null)`, the step
// after the saved language; SettingsUpdater.saveSettings is the charging-location load of ChargingLocationsUseCase): loads the
// charging locations through app.flows LocationsLoad in that language with the two flags and the location ids.
package app.sync;

import app.flows.LocationsLoadKt;
import app.result.Success;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Suspend lambda over the language Result: the locations (own first, then roaming ones when the first flag is set, private
 * ones when the second is) as one Success of the list; an error answer as one Failure. No saved language: en-GB.
 */
public final class SaveSettingsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured arguments; create copies them into every fresh instance.
     */
    public final SettingsUpdater holder;
    public final boolean consentFlag;
    public final boolean marketingFlag;
    public final List channels;
    /**
     * Set only by create to the value the lambda was invoked with; invokeSuspend reads it once.
     */
    public Object language;

    public SaveSettingsLambda(SettingsUpdater holder, boolean consentFlag, boolean marketingFlag, List channels, Continuation completion) {
        super(2, completion);
        this.holder = holder;
        this.consentFlag = consentFlag;
        this.marketingFlag = marketingFlag;
        this.channels = channels;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance for each invocation keeps one call's language out of another run.
        SaveSettingsLambda lambda = new SaveSettingsLambda(holder, consentFlag, marketingFlag, channels, completion);
        lambda.language = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Java entry point: builds the per-call instance and runs its body at once, with Unit as
        // the resume value.
        return ((SaveSettingsLambda) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resume value is a failure, as the first step of a suspend lambda does.
        ResultKt.throwOnFailure(result);
        // Only a Success whose value is a String counts; Loading, a Failure, a null language or a
        // Success holding a non-String all give en-GB.
        Object saved = language instanceof Success ? ((Success) language).value : null;
        String lang = saved instanceof String ? (String) saved : "en-GB";
        // The locations load runs only when the returned flow is collected, not while this method
        // runs.
        Flow locations = FlowKt.flow((c, k) -> LocationsLoadKt.LocationsLoad((FlowCollector) c, holder.remoteSource, lang,
                consentFlag, marketingFlag, channels, (Continuation) k));
        // ListLambda expands each emitted item in order. Any exception from the load or from
        // ListLambda ends the flow with one Failure. The method returns the flow directly and
        // never suspends.
        return FlowCatch.catchAsFailure(FlowKt.flatMapConcat(locations, new ListLambda(2, null)));
    }
}

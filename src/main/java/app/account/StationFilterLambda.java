/*
 * A suspend lambda that turns a Result holding a list of AppUpdate entries into a one-element
 * Flow. A Failure is passed on with its error. A Success becomes a Success holding the first
 * matching update, or null when none matches. Each invoke makes a fresh instance through create,
 * stores the Result in input and runs invokeSuspend at once.
 */
package app.account;

import app.result.Failure;
import app.result.Result;
import app.result.Success;
import java.util.Iterator;
import app.domain.AppUpdate;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StationFilterLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    /**
     * Both values are copied into every instance made by create, so each run compares against the
     * same SDK level and version.
     */
    public final int minSdk;
    public final String version;

    public StationFilterLambda(int minSdk2, String version2, Continuation completionCont) {
        super(2, completionCont);
        this.minSdk = minSdk2;
        this.version = version2;
    }

    @Override
    public final Continuation create(Object first, Continuation completionCont) {
        StationFilterLambda nullableConfig = new StationFilterLambda(this.minSdk, this.version, completionCont);
        nullableConfig.input = first;
        return nullableConfig;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        return ((StationFilterLambda) create((Result) result, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object serial) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(serial);
        Result toMap = (Result) this.input;
        if (!(toMap instanceof Success)) {
            if (!(toMap instanceof Failure)) {
                // Raised for a Result subtype that is neither Success nor Failure.
                throw new NoWhenBranchMatchedException();
            }
            return kotlinx.coroutines.flow.FlowKt.flowOf(new Failure(null, ((Failure) toMap).error));
        }
        Object obj = ((Success) toMap).value;
        // The Success value must be an Iterable of AppUpdate; anything else fails the casts with
        // ClassCastException.
        Iterator it = ((Iterable) obj).iterator();
        // first update that supports this SDK level and is newer than the given version
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            AppUpdate appUpdate = (AppUpdate) obj;
            // Example: minSdk field 24 and version "1.2.0" (120). An update with minSdk 26 and
            // versionCode "1.3.0" (130) matches; one with minSdk 21 is skipped whatever its
            // version.
            if (appUpdate.minSdk >= this.minSdk && versionNumber(this.version) < versionNumber(appUpdate.versionCode)) {
                break;
            }
        }
        // obj is null here when the loop ran out, so an empty list also yields Success(null).
        return kotlinx.coroutines.flow.FlowKt.flowOf(new Success((AppUpdate) obj));
    }

    // Written from its one call (n7.w0_2.i, an R8 outline): the digits of a version name ("1.2.3" -> 123) as a number to compare.
    private static long versionNumber(String version) {
        String digits = version == null ? "" : version.replaceAll("[^0-9]", "");
        // Null or digit-free input gives 0. More digits than a long can hold make parseLong throw
        // NumberFormatException.
        return digits.isEmpty() ? 0L : Long.parseLong(digits);
    }
}

/*
 * Turns a Result holding a User into a one-element Flow of that user's last three bookmarked
 * locations, picked from the location list given at construction. Empty or missing bookmarks give
 * an empty list, and a failure is passed on with its error. create binds the incoming Result to a
 * fresh instance and invoke runs that instance at once, so each call works on its own copy.
 */
package app.account;

import app.layout.ResultListenerWrapper;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import com.draririo.ev.msp.domain.models.Location;
import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.domain.models.account.UserPreferences;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import kotlin.Unit;

public final class LocationFilterFunction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List<Location> locations;

    /**
     * The Result argument saved by create; invokeSuspend reads this field, not its own parameter.
     */
    public Object result;

    public LocationFilterFunction(List<Location> locations, Continuation $completion) {
        this.locations = locations;
        super(2, $completion);
    }

    @Override
    public final Continuation create(Object $result, Continuation $completion) {
        LocationFilterFunction self = new LocationFilterFunction(this.locations, $completion);
        self.result = $result;
        return self;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LocationFilterFunction) create((Result) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object objInvoke;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; otherwise $result plays no further
        // part.
        ResultKt.throwOnFailure($result);
        Result result = (Result) this.result;
        if (result instanceof Success) {
            Object obj = ((Success) result).value;
            UserPreferences preferences = ((User) obj).preferences;
            if ((preferences != null ? preferences.bookmarks : null) != null && !((Collection) ((User) obj).preferences.bookmarks).isEmpty()) {
                // Reversing and then taking three keeps the last three bookmarks, last first.
                // Example: [a, b, c, d] gives [d, c, b]; a list shorter than three is kept whole.
                List arrayList = CollectionsKt.take((Iterable) CollectionsKt.reversed((Iterable) ((User) ((Success) result).value).preferences.bookmarks), 3);
                Iterable iterable = this.locations;
                Collection arrayList2 = new ArrayList();
                for (Object obj2 : iterable) {
                    // Keeps, in list order, the locations whose id is among those three; with
                    // locations a, c, e and ids [d, c, b], only c remains.
                    if (arrayList.contains(((Location) obj2).id)) {
                        arrayList2.add(obj2);
                    }
                }
                // Sorts the matches with a comparator built from the kept bookmark ids, then
                // distinct drops repeats, keeping the first of each.
                Success success = new Success(CollectionsKt.distinct((Iterable) CollectionsKt.sortedWith((Iterable) arrayList2, new CompoundComparator(0, new ResultListenerWrapper(8, arrayList)))));
                objInvoke = FlowKt.flowOf(success);
            } else {
                Success success = new Success(CollectionsKt.emptyList());
                objInvoke = FlowKt.flowOf(success);
            }
        } else {
            // Result is handled only as Success or Failure; any other subtype throws.
            if (!(result instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            Failure failure = new Failure(null, ((Failure) result).error);
            objInvoke = FlowKt.flowOf(failure);
        }
        return objInvoke;
    }
}

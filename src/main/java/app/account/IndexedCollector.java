/*
 * Flow wrapper that, when collected, collects a source flow through a TransformingCollector whose
 * kind is picked by a stored index. The index is fixed at construction and passed on to the
 * helper, so one class serves every kind. Each call to collect starts a new collection of the
 * source with a new TransformingCollector around the downstream collector. Nothing is shared
 * between collections except the two final fields.
 */
package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedCollector implements Flow {
    /**
     * Collected again on every collect call, so a cold source reruns its producer each time this
     * flow is collected.
     */
    public final Flow source;
    /**
     * Picks the TransformingCollector kind. Values 0 to 28 pass through unchanged, and any other
     * value, negatives included, is treated as 29.
     */
    public final int index;

    /**
     * The order of these two assignments does not matter: both fields are final and neither
     * depends on the other.
     */
    public IndexedCollector(Flow source, int i) {
        this.index = i;
        this.source = source;
    }

    /**
     * Exceptions from the source or the downstream collector pass up through the helper unchanged;
     * this method adds no handling of its own.
     */
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Unit is the completion value returned when collection finishes without suspending.
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        Flow source = this.source;
        // Every branch has the same shape and differs only in the integer passed to the helper.
        // The same continuation goes down, so a suspended source resumes the original caller
        // directly, and this method is not re-entered.
        switch (i) {
            case 0:
                Object collect = ConversionHelpers.collectWithIndex(flowCollector, 0, source, continuation);
                // The suspension marker must be returned as it is so the caller suspends too. Any
                // other completion value from the helper is dropped and replaced by Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;

            case 1:
                Object collectWithIndex = ConversionHelpers.collectWithIndex(flowCollector, 1, source, continuation);
                return collectWithIndex == CoroutineSingletons.COROUTINE_SUSPENDED ? collectWithIndex : unit;

            case 2:
                Object collect2 = ConversionHelpers.collectWithIndex(flowCollector, 2, source, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : unit;
            case 3:
                Object collect3 = ConversionHelpers.collectWithIndex(flowCollector, 3, source, continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : unit;
            case 4:
                Object collect4 = ConversionHelpers.collectWithIndex(flowCollector, 4, source, continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : unit;
            case 5:
                Object collect5 = ConversionHelpers.collectWithIndex(flowCollector, 5, source, continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : unit;
            case 6:
                Object collect6 = ConversionHelpers.collectWithIndex(flowCollector, 6, source, continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : unit;

            case 7:
                Object collect7 = ConversionHelpers.collectWithIndex(flowCollector, 7, source, continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : unit;

            case 8:
                Object collect8 = ConversionHelpers.collectWithIndex(flowCollector, 8, source, continuation);
                return collect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect8 : unit;

            case 9:
                Object collect18 = ConversionHelpers.collectWithIndex(flowCollector, 9, source, continuation);
                return collect18 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect18 : unit;

            case 10:
                Object collect9 = ConversionHelpers.collectWithIndex(flowCollector, 10, source, continuation);
                return collect9 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect9 : unit;

            case 11:
                Object collect10 = ConversionHelpers.collectWithIndex(flowCollector, 11, source, continuation);
                return collect10 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect10 : unit;

            case 12:
                Object collect11 = ConversionHelpers.collectWithIndex(flowCollector, 12, source, continuation);
                return collect11 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect11 : unit;

            case 13:
                Object collect12 = ConversionHelpers.collectWithIndex(flowCollector, 13, source, continuation);
                return collect12 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect12 : unit;

            case 14:
                Object collect13 = ConversionHelpers.collectWithIndex(flowCollector, 14, source, continuation);
                return collect13 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect13 : unit;

            case 15:
                Object collect14 = ConversionHelpers.collectWithIndex(flowCollector, 15, source, continuation);
                return collect14 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect14 : unit;

            case 16:
                Object collect15 = ConversionHelpers.collectWithIndex(flowCollector, 16, source, continuation);
                return collect15 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect15 : unit;

            case 17:
                Object collect16 = ConversionHelpers.collectWithIndex(flowCollector, 17, source, continuation);
                return collect16 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect16 : unit;

            case 18:
                Object collect17 = ConversionHelpers.collectWithIndex(flowCollector, 18, source, continuation);
                return collect17 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect17 : unit;

            case 19:
                Object collect19 = ConversionHelpers.collectWithIndex(flowCollector, 19, source, continuation);
                return collect19 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect19 : unit;

            case 20:
                Object collect20 = ConversionHelpers.collectWithIndex(flowCollector, 20, source, continuation);
                return collect20 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect20 : unit;

            case 21:
                Object collect21 = ConversionHelpers.collectWithIndex(flowCollector, 21, source, continuation);
                return collect21 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect21 : unit;

            case 22:
                Object collect22 = ConversionHelpers.collectWithIndex(flowCollector, 22, source, continuation);
                return collect22 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect22 : unit;

            case 23:
                Object collect23 = ConversionHelpers.collectWithIndex(flowCollector, 23, source, continuation);
                return collect23 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect23 : unit;

            case 24:
                Object collect24 = ConversionHelpers.collectWithIndex(flowCollector, 24, source, continuation);
                return collect24 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect24 : unit;

            case 25:
                Object collect25 = ConversionHelpers.collectWithIndex(flowCollector, 25, source, continuation);
                return collect25 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect25 : unit;

            case 26:
                Object collect26 = ConversionHelpers.collectWithIndex(flowCollector, 26, source, continuation);
                return collect26 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect26 : unit;

            case 27:
                Object collect27 = ConversionHelpers.collectWithIndex(flowCollector, 27, source, continuation);
                return collect27 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect27 : unit;

            case 28:
                Object collect28 = ConversionHelpers.collectWithIndex(flowCollector, 28, source, continuation);
                return collect28 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect28 : unit;

            // Catches every index outside 0 to 28; for example, index 30 or -1 collects with kind
            // 29, the same as index 29.
            default:
                Object collect29 = ConversionHelpers.collectWithIndex(flowCollector, 29, source, continuation);
                return collect29 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect29 : unit;
        }
    }


    /**
     * The one member of the R8-merged app.state.ConversionHelpers that this class calls (the rest of that class is not
     * in the build): collects [src] into [dst] through TransformingCollector of kind [suffix].
     */
    private static final class ConversionHelpers {
        /**
         * Wraps the downstream collector in a new TransformingCollector on each call, then lets
         * the source drive it. It returns whatever the source's collect returns: either the
         * suspension marker or the completion value.
         */
        static Object collectWithIndex(FlowCollector dst, int suffix, Flow src, Continuation cont) {
            return src.collect(new TransformingCollector(dst, suffix), cont);
        }
    }
}

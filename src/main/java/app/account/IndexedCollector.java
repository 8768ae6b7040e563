package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow wrapper that hands its stored index and source to ConversionHelpers.collectWithIndex, so
 * one class can serve up to thirty variants.
 */
public final class IndexedCollector implements Flow {
    public final Flow source;
    /**
     * Picks the branch in collect; 0 to 28 map one to one, and every other value, including
     * negatives, falls to the default branch.
     */
    public final int index;

    public IndexedCollector(Flow source, int i) {
        this.index = i;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        Flow source = this.source;
        // Every case passes its own literal, equal to the index, so a new case must keep the
        // literal and the label in step.
        switch (i) {
            case 0:
                Object collect = source.collect(new TransformingCollector(flowCollector, 0), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;

            case 1:
                Object collectWithIndex = source.collect(new TransformingCollector(flowCollector, 1), continuation);
                return collectWithIndex == CoroutineSingletons.COROUTINE_SUSPENDED ? collectWithIndex : unit;

            case 2:
                Object collect2 = source.collect(new TransformingCollector(flowCollector, 2), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : unit;
            case 3:
                Object collect3 = source.collect(new TransformingCollector(flowCollector, 3), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : unit;
            case 4:
                Object collect4 = source.collect(new TransformingCollector(flowCollector, 4), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : unit;
            case 5:
                Object collect5 = source.collect(new TransformingCollector(flowCollector, 5), continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : unit;
            case 6:
                Object collect6 = source.collect(new TransformingCollector(flowCollector, 6), continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : unit;

            case 7:
                Object collect7 = source.collect(new TransformingCollector(flowCollector, 7), continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : unit;

            case 8:
                Object collect8 = source.collect(new TransformingCollector(flowCollector, 8), continuation);
                return collect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect8 : unit;

            case 9:
                Object collect18 = source.collect(new TransformingCollector(flowCollector, 9), continuation);
                return collect18 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect18 : unit;

            case 10:
                Object collect9 = source.collect(new TransformingCollector(flowCollector, 10), continuation);
                return collect9 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect9 : unit;

            case 11:
                Object collect10 = source.collect(new TransformingCollector(flowCollector, 11), continuation);
                return collect10 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect10 : unit;

            case 12:
                Object collect11 = source.collect(new TransformingCollector(flowCollector, 12), continuation);
                return collect11 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect11 : unit;

            case 13:
                Object collect12 = source.collect(new TransformingCollector(flowCollector, 13), continuation);
                return collect12 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect12 : unit;

            case 14:
                Object collect13 = source.collect(new TransformingCollector(flowCollector, 14), continuation);
                return collect13 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect13 : unit;

            case 15:
                Object collect14 = source.collect(new TransformingCollector(flowCollector, 15), continuation);
                return collect14 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect14 : unit;

            case 16:
                Object collect15 = source.collect(new TransformingCollector(flowCollector, 16), continuation);
                return collect15 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect15 : unit;

            case 17:
                Object collect16 = source.collect(new TransformingCollector(flowCollector, 17), continuation);
                return collect16 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect16 : unit;

            case 18:
                Object collect17 = source.collect(new TransformingCollector(flowCollector, 18), continuation);
                return collect17 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect17 : unit;

            case 19:
                Object collect19 = source.collect(new TransformingCollector(flowCollector, 19), continuation);
                return collect19 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect19 : unit;

            case 20:
                Object collect20 = source.collect(new TransformingCollector(flowCollector, 20), continuation);
                return collect20 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect20 : unit;

            case 21:
                Object collect21 = source.collect(new TransformingCollector(flowCollector, 21), continuation);
                return collect21 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect21 : unit;

            case 22:
                Object collect22 = source.collect(new TransformingCollector(flowCollector, 22), continuation);
                return collect22 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect22 : unit;

            case 23:
                Object collect23 = source.collect(new TransformingCollector(flowCollector, 23), continuation);
                return collect23 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect23 : unit;

            case 24:
                Object collect24 = source.collect(new TransformingCollector(flowCollector, 24), continuation);
                return collect24 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect24 : unit;

            case 25:
                Object collect25 = source.collect(new TransformingCollector(flowCollector, 25), continuation);
                return collect25 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect25 : unit;

            case 26:
                Object collect26 = source.collect(new TransformingCollector(flowCollector, 26), continuation);
                return collect26 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect26 : unit;

            case 27:
                Object collect27 = source.collect(new TransformingCollector(flowCollector, 27), continuation);
                return collect27 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect27 : unit;

            case 28:
                Object collect28 = source.collect(new TransformingCollector(flowCollector, 28), continuation);
                return collect28 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect28 : unit;

            // Covers index 29 and also any index outside 0 to 28, so an unexpected index is still
            // collected as 29 rather than failing.
            default:
                Object collect29 = source.collect(new TransformingCollector(flowCollector, 29), continuation);
                return collect29 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect29 : unit;
        }
    }


}

/*
 * Supplies Random instances taken from a holder built with 10. A null value from the holder fails
 * with NullPointerException before the cast.
 */
package app.random;

import app.holder.ValueHolder;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class PooledRandomSource extends RandomSource {
    public final ValueHolder randoms = new ValueHolder(10);

    @Override
    public final Random getRandom() {
        Object obj = this.randoms.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}

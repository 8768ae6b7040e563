/*
 * Holds two shared instances: a kind-0 LongBitSet with only its top bit set, and a
 * PlatformAdapter.
 */
package app.util.bits;

import app.bridge.PlatformAdapter;

public final class BitSetConstants {

    public static final LongBitSet EMPTY = new LongBitSet(0, Long.MIN_VALUE, "");

    public static final PlatformAdapter defaultListener = new PlatformAdapter();

}

/*
 * Stores an unbounded sequence of bits as a chain of 64-bit segments linked through next. An index
 * of 64 or more recurses into next with 64 subtracted, and ensureNext creates kind-2 segments on
 * demand. insertBit shifts the higher bits up and carries the old bit 63 into the next segment.
 * removeBit shifts them down and pulls the next segment's bit 0 into bit 63. kind also changes
 * behaviour: kind 1 resets to all ones, kind 2 prints the whole chain, and onFailure reads next as
 * a TaggedHolder, so next holds different types depending on how the object is used.
 */
package app.util.bits;

import java.util.concurrent.atomic.AtomicLong;

import app.bridge.TaggedHolder;
import app.camera.Source;
import semaphore.SemaphoreState;
import waiting.Waiter;

@SuppressWarnings("unused")
public final class LongBitSet implements SemaphoreState {

    public final int kind;
    public Object next;
    public long bits;

    public LongBitSet(int kind) {
        this.kind = kind;
        // Only kind 3 starts with a non-null next, set to Waiter.REASON_UNKNOWN.
        if (kind != 3) {
            this.bits = 0L;
        } else {
            this.bits = 0L;
            this.next = Waiter.REASON_UNKNOWN;
        }
    }
    public LongBitSet(int kind, long bits, Object next) {
        this.kind = kind;
        this.next = next;
        this.bits = bits;
    }

    /**
     * A Source-backed set is kind 1 and starts with all 64 bits set, matching what reset restores
     * for kind 1.
     */
    public LongBitSet(Source source) {
        kind = 1;
        this.next = source;
        this.bits = -1L;
    }

    /**
     * Unlike the other setters, this one never creates segments, so clearing past the end of the
     * chain does nothing.
     */
    public void clearBit(int index) {
        if (index >= 64) {
            Object nextObj = this.next;
            if (nextObj != null) {
                ((LongBitSet) nextObj).clearBit(index - 64);
            }
        } else {
            this.bits &= ~(1L << index);
        }
    }

    /**
     * Counts set bits at positions strictly below position. For example, bits 0b1011 with position
     * 2 gives mask 0b11 and a count of 2. Positions of 64 or more are handled separately because
     * Java masks the shift distance, so 1L << 64 would be 1 rather than 0.
     */
    public int countBitsBelow(int position) {
        Object nextObj = this.next;
        if (nextObj == null) {
            // Base case: no next segment, count within this segment only
            int bitsBelow = (position >= 64) ? Long.bitCount(this.bits) : Long.bitCount(this.bits & ((1L << position) - 1L));
            return bitsBelow;
        } else {
            if (position < 64) {
                return Long.bitCount(this.bits & ((1L << position) - 1L));
            } else {
                int countFromNext = ((LongBitSet) nextObj).countBitsBelow(position - 64);
                return Long.bitCount(this.bits) + countFromNext;
            }
        }
    }

    public void ensureNext() {
        if (next == null) {
            next = new LongBitSet(2);
        }
    }

    public boolean getBit(int index) {

        // Even reading past the end of the chain appends a zero segment as a side effect.
        if (index >= 64) {

            ensureNext();
            boolean result = ((LongBitSet) next).getBit(index - 64);
            return result;

        } else {

            long value = this.bits;
            return (value & 1L << index) != 0L;

        }
    }

    public void insertBit(int index, boolean set) {

        boolean overflow;

        if (index >= 64) {

            ensureNext();
            ((LongBitSet) next).insertBit(index - 64, set);
            return;

        } else {

            long value = this.bits;
            overflow = false;

            // The old bit 63 is saved before the shift pushes it out.
            if ((value & Long.MIN_VALUE) != 0L) {
                overflow = true;
            }

            long lowMask = (1L << index) - 1L;
            boolean carry = overflow;
            // Bits below index stay in place and the rest move up by one. For example, value
            // 0b1011 with index 1 gives (0b1010 << 1) | 0b1 = 0b10101, and then bit 1 is set or
            // cleared.
            this.bits = (value & ~lowMask) << 1 | value & lowMask;

            if (set) {
                setBit(index);
            } else {
                clearBit(index);
            }

            // The bit shifted out of the top moves into the next segment.
            if (!carry && next == null) {
                return;
            }

            ensureNext();
            ((LongBitSet) next).insertBit(0, carry);
        }
    }

    public boolean removeBit(int index) {

        if (index >= 64) {

            ensureNext();
            boolean result = ((LongBitSet) this.next).removeBit(index - 64);
            return result;

        } else {

            long mask = 1L << index;
            long value = this.bits;
            boolean wasSet = (value & mask) != 0L;

            value &= ~mask;
            this.bits = value;
            // The unsigned shift closes the gap. For example, index 1 on 0b10101 gives (0b10100
            // >>> 1) | 0b1 = 0b1011, and bit 63 becomes 0 until the next segment refills it.
            long shifted = (value & ~(mask - 1L)) >>> 1
                    | value & (mask - 1L);
            this.bits = shifted;

            // Pull the lowest bit of the next segment into the top of this one.
            Object nextObj = this.next;
            if (nextObj != null) {
                // Borrowing bit 0 from next and then removing it there shifts every later segment
                // down by one position.
                if (((LongBitSet) nextObj).getBit(0)) {
                    setBit(63);
                }
                ((LongBitSet) this.next).removeBit(0);
            }

            return wasSet;
        }
    }

    public void reset() {
        switch(this.kind) {
            // Kind 1 refills its own bits with ones but leaves any next segment unchanged; other
            // kinds zero this segment and reset the rest of the chain.
            case 1:
                this.bits = -1;
                break;
            default:
                this.bits = 0;
                LongBitSet nextSet = (LongBitSet) this.next;
                if (nextSet != null) {
                    nextSet.reset();
                }
        }
    }

    public void setBit(int index) {
        if (index >= 64) {
            ensureNext();
            ((LongBitSet) next).setBit(index - 64);
        } else {
            this.bits = this.bits | (1L << index);
        }
    }

    @Override
    public void onFailure(Exception error) {
        // Only works when next is a TaggedHolder whose primary is an AtomicLong; any other type
        // throws ClassCastException. It copies the current bits into that AtomicLong.
        TaggedHolder holder = (TaggedHolder) this.next;
        long value = this.bits;
        ((AtomicLong) holder.primary).set(value);
    }

    @Override
    public String toString() {
        Object localObject;
        switch(this.kind) {
            // Later segments are printed first, joined with "xx", so higher positions appear on
            // the left. Long.toBinaryString drops leading zeros, so segment widths vary.
            case 2:
                localObject = this.next;
                if (localObject == null) {
                    localObject = Long.toBinaryString(this.bits);

                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(((LongBitSet)localObject).toString());
                    builder.append("xx");
                    builder.append(Long.toBinaryString(this.bits));
                    localObject = builder.toString();
                }

                return (String) localObject;
            default:
                // Other kinds fall back to the default Object representation.
                return super.toString();
        }
    }
}

/*
 * A ValueConsumer whose behaviour is fixed by an integer mode given once at construction.
 */
package app.rx;

import app.channel.ChannelUtils;
import app.functions.ValueConsumer;

import io.reactivex.exceptions.OnErrorNotImplementedException;

/**
 * Mode 0 ignores every value; any other mode reports the value as an unhandled error.
 */
public final class ErrorOrEmptyConsumer implements ValueConsumer {
    public final int mode;

    public ErrorOrEmptyConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object object) {
        switch (this.mode) {
            case 0: {
                break;
            }
            default: {
                // In a non-zero mode the value must be a Throwable or the cast throws
                // ClassCastException; it is wrapped in OnErrorNotImplementedException before going
                // to ChannelUtils.onError.
                Throwable throwable = (Throwable) object;
                ChannelUtils.onError(new OnErrorNotImplementedException(throwable));
            }
        }
    }

    @Override
    public final String toString() {
        // Only mode 0 gets a readable name, matching its do-nothing accept; other modes fall back
        // to Object's default toString.
        switch (this.mode) {
            default: {
                return super.toString();
            }
            // Empty case falls out of the switch to the name returned below.
            case 0: 
        }
        return "EmptyConsumer";
    }
}

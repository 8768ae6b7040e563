/*
 * Marker for binder interfaces that adds nothing to IInterface.
 */
package app.bridge;

import android.os.IInterface;

public interface TransactInterface extends IInterface {
}

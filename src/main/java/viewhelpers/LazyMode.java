// Written from its callers: the input views build their Editable.Factory lazily with this.
package viewhelpers;

import android.text.Editable;

import kotlin.jvm.functions.Function0;

/**
 * A stateless singleton supplier that returns the platform's shared Editable.Factory each time it
 * is invoked, so a lazy property can build from it.
 */
public final class LazyMode implements Function0<Editable.Factory> {
    public static final LazyMode INSTANCE = new LazyMode();

    @Override
    public Editable.Factory invoke() {
        return Editable.Factory.getInstance();
    }
}

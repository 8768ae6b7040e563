/*
 * A single shared factory that builds an InstanceIdProvider from the Context it fetches out of the
 * component container.
 */
package app.support3;

import android.content.Context;

import app.components.ComponentFactory;
import app.core.ComponentContainer;

public final class InstanceIdFactory implements ComponentFactory {
    public static final InstanceIdFactory INSTANCE = new InstanceIdFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new InstanceIdProvider((Context) componentContainer.get(Context.class));
    }
}

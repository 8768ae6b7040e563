/*
 * Creates a new ContextRuntime on each create call after first looking up MlKitContext in the
 * container; the runtime is built with no arguments.
 */
package di.factories;

import app.runtime.ContextRuntime;
import app.support3.MlKitContext;

import di.component.ComponentFactory;
import di.container.ComponentContainer;

public final class ContextRuntimeFactory implements ComponentFactory {

    public static final ContextRuntimeFactory INSTANCE = new ContextRuntimeFactory();

    @Override
    public final Object create(ComponentContainer container) {
        MlKitContext context = (MlKitContext) container.get(MlKitContext.class);
        ContextRuntime runtime = new ContextRuntime();
        return runtime;
    }

}

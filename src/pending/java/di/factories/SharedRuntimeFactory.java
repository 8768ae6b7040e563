/*
 * Returns a fresh SharedRuntime with no dependencies each time create runs; the container argument
 * is not read.
 */
package di.factories;

import app.support3.SharedRuntime;

import di.component.ComponentFactory;
import di.container.ComponentContainer;

public final class SharedRuntimeFactory implements ComponentFactory {

    public static final SharedRuntimeFactory INSTANCE = new SharedRuntimeFactory();

    @Override
    public final Object create(ComponentContainer container) {
        SharedRuntime runtime = new SharedRuntime();
        return runtime;
    }

}

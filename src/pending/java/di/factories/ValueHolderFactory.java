/*
 * Builds a new ValueHolder from the CleanerRegistry fetched from the container; a wrongly typed
 * entry for that key throws ClassCastException here.
 */
package di.factories;

import app.support3.CleanerRegistry;
import app.support3.ValueHolder;

import di.component.ComponentFactory;
import di.container.ComponentContainer;

public final class ValueHolderFactory implements ComponentFactory {

    public static final ValueHolderFactory INSTANCE = new ValueHolderFactory();

    @Override
    public final Object create(ComponentContainer container) {
        ValueHolder holder = new ValueHolder((CleanerRegistry) container.get(CleanerRegistry.class));
        return holder;
    }

}

/*
 * Builds a FontLoadingState from the container's MlKitContext; the cast throws ClassCastException
 * if the container returns a different type for that key.
 */
package di.factories;

import app.support3.MlKitContext;

import di.component.ComponentFactory;
import di.container.ComponentContainer;

import fonts.FontLoadingState;

public final class FontLoadingStateFactory implements ComponentFactory {

    public static final FontLoadingStateFactory INSTANCE = new FontLoadingStateFactory();

    @Override
    public final Object create(ComponentContainer container) {
        FontLoadingState state = new FontLoadingState((MlKitContext) container.get(MlKitContext.class));
        return state;
    }

}

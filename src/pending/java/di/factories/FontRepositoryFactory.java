/*
 * Creates a FontRepository around the container's provider for FontLoadingState rather than a
 * resolved instance, so this factory does not call get for that state.
 */
package di.factories;

import di.component.ComponentFactory;
import di.container.ComponentContainer;

import fonts.FontLoadingState;

import fonts.registry.FontRepository;

public final class FontRepositoryFactory implements ComponentFactory {

    public static final FontRepositoryFactory INSTANCE = new FontRepositoryFactory();

    @Override
    public final Object create(ComponentContainer container) {
        FontRepository repository = new FontRepository(container.getProvider(FontLoadingState.class));
        return repository;
    }

}

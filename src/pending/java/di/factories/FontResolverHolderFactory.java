/*
 * Collects the container's set of FontRepository components through setOf and wraps that raw Set
 * in a new FontResolverHolder on each create call.
 */
package di.factories;

import java.util.Set;

import di.component.ComponentFactory;
import di.container.ComponentContainer;

import fonts.registry.FontRepository;
import ub.FontResolverHolder;

public final class FontResolverHolderFactory implements ComponentFactory {

    public static final FontResolverHolderFactory INSTANCE = new FontResolverHolderFactory();

    @Override
    public final Object create(ComponentContainer container) {
        Set set = container.setOf(FontRepository.class);
        FontResolverHolder holder = new FontResolverHolder(set);
        return holder;
    }

}

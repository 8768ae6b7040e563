/*
 * Creates an app.support3.SettingsHolder around the container's SharedRuntime provider, passing
 * the provider object rather than an instance fetched with get.
 */
package di.factories;

import app.support3.SettingsHolder;
import app.support3.SharedRuntime;

import di.component.ComponentFactory;
import di.container.ComponentContainer;

public final class SettingsHolderFactory implements ComponentFactory {

    public static final SettingsHolderFactory INSTANCE = new SettingsHolderFactory();

    @Override
    public final Object create(ComponentContainer container) {
        SettingsHolder holder = new SettingsHolder(container.getProvider(SharedRuntime.class));
        return holder;
    }

}

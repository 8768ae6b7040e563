/*
 * Wraps a ClientProvider in a final delegate field with no further behavior.
 */
package app.support3;

import app.client.ClientProvider;

public final class SettingsHolder {
    public final ClientProvider delegate;

    public SettingsHolder(ClientProvider clientProvider) {
        this.delegate = clientProvider;
    }
}

/*
 * Immutable key wrapping one string, where equality and hashing depend only on that string.
 */
package app.bridge;

import java.util.Arrays;

public final class ClientKey implements com.google.android.gms.common.api.b_2 {
    public static final ClientKey DEFAULT;
    public final String value;

    static {
        // DEFAULT takes whatever value a fresh ValueHolder starts with.
        app.support3.ValueHolder builder = new app.support3.ValueHolder();
        DEFAULT = new ClientKey((String) builder.value);
    }

    public ClientKey(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientKey)) {
            return false;
        }
        ClientKey other = (ClientKey) obj;
        // Keys are equal when areEqual accepts their values. hashCode hashes the same single
        // field, so equal keys hash alike.
        return app.launch.CoroutineLauncher.areEqual(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value});
    }
}

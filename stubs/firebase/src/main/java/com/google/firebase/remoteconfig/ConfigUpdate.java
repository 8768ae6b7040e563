// A stand-in for Firebase Remote Config's real-time update (not the real SDK): the keys that changed.
package com.google.firebase.remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}

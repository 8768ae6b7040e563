/*
 * Abstract search over a string and a list, with a static Companion of type SemaphoreState.
 */
package app.cert;

import java.util.List;

public abstract class SearchProvider {
    public static final SemaphoreState Companion = new SemaphoreState();

    public abstract List search(String str, List list);
}

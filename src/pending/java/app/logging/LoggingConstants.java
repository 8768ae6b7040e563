/*
 * Holds a default version constant of zero, set once during class initialization.
 */
package app.logging;

import java.util.HashMap;

public abstract class LoggingConstants
{
    public static final int DEFAULT_VERSION;
    
    static {
        DEFAULT_VERSION = 0;
        new HashMap<>();
    }
}

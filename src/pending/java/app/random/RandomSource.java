/*
 * Base type for objects that provide a java.util.Random instance on request.
 */
package app.random;

import java.util.Random;

public abstract class RandomSource extends RandomProviders {
    public abstract Random getRandom();
}

package app.random;

import app.random.platform.PlatformRandomSource;
import app.sdk.SdkVersion;

public abstract class RandomProviders {
    public static final DefaultRandom factory = new DefaultRandom();
    public static final RandomSource source;

    static {
        // A null SDK level is treated like 34 or above.
        Integer num = SdkVersion.sdkInt;
        // Below SDK 34 the pooled source is used, otherwise the platform one
        source = (num == null || num.intValue() >= 34) ? new PlatformRandomSource() : new PooledRandomSource();
    }
}

/*
 * Value object pairing a parallelism count with an Executor. equals compares both fields and
 * hashCode hashes the same two, so equal instances share a hash.
 */
package core.scope;

import java.util.Arrays;
import java.util.concurrent.Executor;

import helpers.CoroutineLauncher;

public final class DispatchConfig {
    public final int parallelism;
    public final Executor executor;

    public DispatchConfig(int parallelism, Executor executor) {

        this.parallelism = parallelism;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DispatchConfig)) {
            return false;
        }
        DispatchConfig s = (DispatchConfig) obj;
        return this.parallelism == s.parallelism &&
                CoroutineLauncher.equal(this.executor, s.executor);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode gives 0 for a null executor, so hashing works even when the executor is
        // null.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.parallelism), this.executor});
    }
}

/*
 * Subclass that passes the given Class to its base, with one shared Companion instance.
 */
package net.ralmero.adapter;

public final class ClassSupplier extends bi.h_2 {
    public static final bi.t_2 Companion =
            new bi.t_2();

    public ClassSupplier(Class type) {
        super(type);
    }
}

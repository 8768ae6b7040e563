/*
 * Single shared instance, exposed by ReferenceApi as its Companion field.
 */
package api.service;

public final class ReferenceApiCompanion {
    public static final ReferenceApiCompanion INSTANCE = new ReferenceApiCompanion();
}

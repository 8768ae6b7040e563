/*
 * Declares a final class with no members, fields or behavior.
 */
package app.mapper;

public final class TypeModelMapper {}

/*
 * Declares an empty final class with no fields or methods.
 */
package app.mapper;

public final class NetworkState {}

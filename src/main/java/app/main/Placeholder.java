/*
 * Empty final class with no fields or methods.
 */
package app.main;

public final class Placeholder {
}

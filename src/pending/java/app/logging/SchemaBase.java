/*
 * An abstract class with no members, so it cannot be instantiated directly.
 */
package app.logging;

public abstract class SchemaBase {
}

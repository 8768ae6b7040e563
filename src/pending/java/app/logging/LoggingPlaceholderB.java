/*
 * An empty abstract class with no members, usable only as a type.
 */
package app.logging;

public abstract class LoggingPlaceholderB
{
}

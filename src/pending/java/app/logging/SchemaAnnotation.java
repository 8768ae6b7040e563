/*
 * An annotation type with no elements and the default class retention.
 */
package app.logging;

public @interface SchemaAnnotation {
}

/*
 * An enum of three constants whose ordinals run from 0 for DEFAULT to 2 for FIXED.
 */
package app.logging;

public enum IntegerEncoding {
    DEFAULT,
    SIGNED,
    FIXED,
}

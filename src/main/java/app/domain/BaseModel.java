/*
 * Empty serializable abstract base with no members; subclasses only inherit Serializable.
 */
package app.domain;

import java.io.Serializable;

public abstract class BaseModel implements Serializable {}

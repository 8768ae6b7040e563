/*
 * Stateless ErrorEvent2 subtype with no fields, shared through the INSTANCE constant.
 */
package app.ui.event;

public final class ResetFileState extends ErrorEvent2 {

    public static final ResetFileState INSTANCE = new ResetFileState();
}

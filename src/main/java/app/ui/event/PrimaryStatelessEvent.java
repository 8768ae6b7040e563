/*
 * A stateless event with no fields, used through the single INSTANCE.
 */
package app.ui.event;

public final class PrimaryStatelessEvent extends StatelessEvent {
    public static final PrimaryStatelessEvent INSTANCE = new PrimaryStatelessEvent();
}

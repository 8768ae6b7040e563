/*
 * A second fieldless stateless event, distinct from the primary one, reached through INSTANCE.
 */
package app.ui.event;

public final class SecondaryStatelessEvent extends StatelessEvent {
    public static final SecondaryStatelessEvent INSTANCE = new SecondaryStatelessEvent();
}

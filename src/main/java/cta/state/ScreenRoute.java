/*
 * ScreenRoute carries no data; one shared INSTANCE, compared by reference.
 */
package cta.state;

public final class ScreenRoute extends CtaState {

    public static final ScreenRoute INSTANCE = new ScreenRoute();

}

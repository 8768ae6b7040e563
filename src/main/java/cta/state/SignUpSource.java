/*
 * Stateless SignUpSource CtaState held in INSTANCE; equality is identity.
 */
package cta.state;

public final class SignUpSource extends CtaState {

    public static final SignUpSource INSTANCE = new SignUpSource();

}

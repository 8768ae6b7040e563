// Written from its callers: the enter and exit animations a screen is opened with (TransactionLauncher reads enterAnim and exitAnim).
package transitions;

/**
 * An immutable pair of int values: enterAnim for the screen coming in and exitAnim for the one
 * going out.
 */
public final class AnimationSpec {
    public final int enterAnim;
    public final int exitAnim;

    public AnimationSpec(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
    }
}

/*
 * Animates a layout's height between zero and a given pixel height, and reports that it changes
 * bounds so each frame's height change is laid out.
 */
package app.main;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.constraintlayout.widget.ConstraintLayout;

// Mode 0 collapses the view and hides it at the end; any other mode expands it to wrap_content.
public final class ViewResizeAnimation extends Animation {
    public final int mode;
    public final View view;
    public final int targetHeight;

    public ViewResizeAnimation(ConstraintLayout constraintLayout, int height, int mode) {
        this.mode = mode;
        this.view = constraintLayout;
        this.targetHeight = height;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        int mode = this.mode;
        int targetHeight = this.targetHeight;
        View view = this.view;
        switch (mode) {
            case 0:
                if (interpolatedTime == 1.0f) {
                    view.setVisibility(View.GONE);
                    return;
                } else {
                    // Height shrinks linearly; for example, with targetHeight 200 at
                    // interpolatedTime 0.25, the height is 200 - 50 = 150.
                    view.getLayoutParams().height = targetHeight - ((int) (targetHeight * interpolatedTime));
                    view.requestLayout();
                    return;
                }
            default:
                // Height grows linearly, for example 200 * 0.5 = 100. The last frame sets -2,
                // which is wrap_content, so the view keeps its natural size rather than the fixed
                // target.
                view.getLayoutParams().height = interpolatedTime == 1.0f ? -2 : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
                return;
        }
    }

    @Override
    public final void cancel() {
        // Cancelling jumps straight to the end state instead of leaving a partial height: a
        // collapse hides the view, and an expand restores wrap_content.
        int mode = this.mode;
        View view = this.view;
        switch (mode) {
            case 0:
                super.cancel();
                view.setVisibility(View.GONE);
                return;
            default:
                super.cancel();
                view.getLayoutParams().height = -2;
                return;
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}

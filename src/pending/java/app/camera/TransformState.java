/*
 * Keeps a 16-float transform array and its inverse array, both starting as identity and recomputed
 * lazily. The transform array is refreshed through a provider that receives the target and an
 * android Matrix. invalidate marks both arrays stale, and getTransform rebuilds only when the
 * array is stale. getInverseTransform refreshes the transform before it inverts it.
 */
package app.camera;

import android.graphics.Matrix;

import lb.r_2;
import functions.e_2;
import transform.MatrixUtils;
import transform.TransformProvider;

import java.io.Serializable;

public final class TransformState {
    public Object transformProvider;
    public boolean transformDirty;
    public boolean inverseDirty;
    public boolean inverseValid;
    public Serializable transformArray;
    public Object transform;
    public Object inverseArray;
    public Object lastTransform;

    /**
     * With this constructor every flag starts false. getTransform then returns the identity array
     * without consulting the provider until invalidate is called, and getInverseTransform returns
     * null.
     */
    public TransformState() {
    }

    public final float[] getInverseTransform(Object target) {
        float[] inverse = (float[]) this.inverseArray;
        if (inverse == null) {
            inverse = new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    1.0F};
            this.inverseArray = inverse;
        }
        // inverseValid takes the boolean that MatrixUtils.invert returns; while it is false, the
        // method returns null rather than the array.
        if (inverseDirty) {
            inverseValid = MatrixUtils.invert(getTransform(target), inverse);
            inverseDirty = false;
        }
        return !inverseValid ? null : inverse;
    }

    public final float[] getTransform(Object target) {
        float[] values = (float[]) this.transformArray;
        if (values == null) {
            values = new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    1.0F};
            this.transformArray = values;
        }
        if (!transformDirty) {
            return values;
        }
        Matrix current = (Matrix) this.transform;
        if (current == null) {
            current = new Matrix();
            this.transform = current;
        }
        ((e_2) transformProvider).invoke(target, current);
        Matrix previous = (Matrix) this.lastTransform;
        // The array is rewritten only when there is no earlier matrix or r_2.d returns false for
        // the pair. Example: the first update sets lastTransform to the new matrix and transform
        // to null, so the next update allocates one more Matrix; after that the two are reused in
        // turn.
        if (previous == null || !r_2.d(current, previous)) {
            androidx.compose.ui.graphics.a_2.j(current, values);
            // Swap the two matrices so the older one is reused on the next update
            this.transform = previous;
            this.lastTransform = current;
        }
        transformDirty = false;
        return values;
    }

    public final void invalidate() {
        this.transformDirty = true;
        this.inverseDirty = true;
    }

    /**
     * A new state starts dirty with inverseValid true, so the first read of either array consults
     * the provider.
     */
    public TransformState(TransformProvider transformProvider) {
        this.transformProvider = transformProvider;
        this.transformDirty = true;
        this.inverseDirty = true;
        this.inverseValid = true;
    }
}

/*
 * A replacement span that draws its text followed by a space. It reports a width of the text plus
 * one space, so text after it starts past that space. Drawing and measuring use the same paint, so
 * the two agree.
 */
package app.main;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import kotlin.jvm.internal.Intrinsics;

public final class TrailingSpaceSpan extends ReplacementSpan {
    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int unsafeTop, int unsafeBottom, int unsafeLeft, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // The seventh parameter, unsafeBottom, is the slot where ReplacementSpan.draw passes the
        // baseline y, so the text sits on the line's baseline.
        canvas.drawText(text.subSequence(start, end) + " ", x, unsafeBottom, paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        float spaceSize = paint.measureText(" ", 0, 1);
        // The cast truncates. For example, 10.4 for the space plus 30.9 for the text gives 41.
        // fontMetricsInt is left untouched, so line height is unchanged.
        return (int) (spaceSize + paint.measureText(text, start, end));
    }
}

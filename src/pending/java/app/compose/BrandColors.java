/*
 * Brand color constants, each built once at class load by ColorKt.Color. brandPrimary,
 * brandSecondary and brandAccent share the same input literal.
 */
package app.compose;

import androidx.compose.ui.graphics.ColorKt;

public abstract class BrandColors {
    public static final long brandPrimary = ColorKt.Color(4281693368L);
    public static final long brandSecondary = ColorKt.Color(4281693368L);
    public static final long brandTertiary = ColorKt.Color(2570417336L);
    public static final long brandAccent = ColorKt.Color(4281693368L);
    public static final long brandSurface = ColorKt.Color(4282137660L);

    static {
        ColorKt.Color(4291151301L);
        ColorKt.Color(1304806853);
    }
}

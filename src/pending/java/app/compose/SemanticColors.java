/*
 * Semantic colors for success, error, warning, borders and surfaces. They are stored as Compose's
 * packed color longs, not as the literals given to ColorKt.Color.
 */
package app.compose;

import androidx.compose.ui.graphics.ColorKt;

public abstract class SemanticColors {
    public static final long successGreen;
    public static final long successBackground;
    public static final long errorRed;
    public static final long errorBackground;
    public static final long warningBackground;
    public static final long borderLight;
    public static final long surfaceLight;

    static {
        ColorKt.Color(4280594996L);
        ColorKt.Color(3439329279L);
        successGreen = ColorKt.Color(4278437898L);
        successBackground = ColorKt.Color(335792138);
        errorRed = ColorKt.Color(4293992486L);
        errorBackground = ColorKt.Color(485564454);
        ColorKt.Color(1727783393);
        ColorKt.Color(4293236995L);
        warningBackground = ColorKt.Color(652581123);
        ColorKt.Color(4281564396L);
        ColorKt.Color(4288322202L);
        ColorKt.Color(4285558895L);
        ColorKt.Color(4289835441L);
        borderLight = ColorKt.Color(4293651435L);
        surfaceLight = ColorKt.Color(4294375931L);
    }
}

/*
 * Text styles for the Compose theme. One Typography wraps a 16 sp TextStyle, and ThemeProvider
 * passes it to its content. Four further 13 or 15 sp styles take their colors from BrandColors and
 * SemanticColors.
 */
package app.compose;

import app.ui.state.Typography;

import ext.TextUnits;

import font.FontStyleValue;
import font.FontWeightValue;

import text.TextStyle;

public abstract class TextStyles {
    public static final Typography defaultTextStyle = new Typography(new TextStyle(
            0,
            TextUnits.sp(16),
            FontWeightValue.bodyWeight,
            FontStyleValue.defaultFamily,
            TextUnits.fractionalSp(0.5d),
            TextUnits.sp(24),
            16645977
    ), 32255);
    /**
     * Reading BrandColors.brandSurface here makes BrandColors initialize first, so the color is
     * set before this style is built.
     */
    public static final TextStyle titleStyle = new TextStyle(
            BrandColors.brandSurface,
            TextUnits.sp(15),
            FontWeightValue.titleWeight,
            null,
            0,
            0,
            16777208
    );
    public static final TextStyle subtitleStyle = new TextStyle(
            BrandColors.brandSurface,
            TextUnits.sp(15),
            null,
            null,
            0,
            0,
            16777212
    );
    public static final TextStyle labelStyle = new TextStyle(
            SemanticColors.successGreen,
            TextUnits.sp(13),
            null,
            null,
            0,
            0,
            16777212
    );
    public static final TextStyle captionStyle = new TextStyle(
            SemanticColors.errorRed,
            TextUnits.sp(13),
            null,
            null,
            0,
            0,
            16777212
    );
}

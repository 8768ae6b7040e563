/*
 * Wraps Compose content in a theme. ThemedContent picks a color scheme, records an effect that
 * makes the system bars follow it, and provides that scheme and TextStyles.defaultTextStyle to the
 * content. On API 31 and later with dynamic colors on, the scheme comes from a tonal palette read
 * from the context; otherwise one of two fixed brand schemes is used. The changed and defaults
 * bitmasks let a call skip work when nothing changed and recompose later through
 * ScreenRestartLambda.
 */
package app.compose;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;

import app.ui.state.ColorScheme;
import app.ui.state.ColorSchemes;
import app.ui.state.TonalPalette;
import app.ui.state.ViewFinder;

import dynamic.ExceptionFactory;

import functions.Function2;

import internal.Intrinsics;

import platform.CompositionLocals;
import platform.SystemBarsEffect;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.RecomposeScopeImpl;
import runtime.SideEffectRunner;

import style.ColorValue;

public abstract class ThemeProvider {

    /**
     * Light scheme, chosen when dynamic colors are off or unavailable and darkTheme is false.
     */
    public static final ColorScheme fallbackColors = ColorSchemes.lightColorScheme(BrandColors.brandPrimary, 0L, 0L, 0L, 0L,
            BrandColors.brandAccent, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ColorValue.background, 0L, ColorValue.background,
            0L, 0L, 0L, 0L, 0L, 0L, 536829918);

    /**
     * Dark counterpart of fallbackColors, chosen in the same case when darkTheme is true.
     */
    public static final ColorScheme defaultColors = ColorSchemes.darkColorScheme(BrandColors.brandPrimary, 0L, 0L, 0L, 0L,
            BrandColors.brandAccent, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ColorValue.background, 0L, ColorValue.background,
            0L, 0L, 0L, 0L, 0L, 0L, 536829918);

    /**
     * Bit 1 of defaults makes darkTheme follow the system night mode, and bit 2 makes
     * useDynamicColors default to true. With bit 0 of changed set and valid defaults, the previous
     * defaults are reused.
     */
    public static final void ThemedContent(boolean darkTheme, boolean useDynamicColors,
                                           Function2 content, Composer composer, int changed, int defaults) {
        ColorScheme colorScheme;
        Intrinsics.checkNotNullParameter(content, "content");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-230270135);
        // Each parameter owns a group of bits in the changed and defaults flags
        int i4;
        if ((changed & 14) == 0) {
            // The composer is asked only when the caller left darkTheme's bits empty: 4 marks the
            // value as changed and 2 as unchanged. A defaulted darkTheme always counts as
            // unchanged here.
            i4 = ((defaults & 1) == 0 && composerImpl.changed(darkTheme) ? 4 : 2) | changed;
        } else {
            i4 = changed;
        }
        if ((defaults & 2) != 0) {
            i4 |= 48;
        } else if ((changed & 112) == 0) {
            i4 |= composerImpl.changed(useDynamicColors) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            i4 |= 384;
        } else if ((changed & 896) == 0) {
            i4 |= composerImpl.changedInstance(content) ? 256 : 128;
        }
        boolean z = false;
        // 731 keeps bit 0 and the low two bits of each parameter group, and 146 is 2 + 16 + 128,
        // meaning every parameter is unchanged and bit 0 is clear. For example, i4 = 146 while the
        // composer is skipping jumps straight to the group end and reuses the last output.
        if ((i4 & 731) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // Defaults are computed on a first call (bit 0 clear) or when the composer marks them
            // invalid; otherwise the stored defaults group is skipped.
            if ((changed & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                if ((defaults & 1) != 0) {
                    // uiMode & 48 keeps the night-mode bits, and 32 is the night-yes value, so a
                    // device in dark mode yields true.
                    boolean z3 = (((Configuration) composerImpl.consume(CompositionLocals.localConfiguration)).uiMode
                            & 48) == 32;
                    darkTheme = z3;
                    // -15 is ~14. This clears darkTheme's change bits, because its value now comes
                    // from the default rather than from the caller.
                    i4 &= -15;
                }
                if ((defaults & 2) != 0) {
                    useDynamicColors = true;
                }
            } else {
                composerImpl.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    i4 &= -15;
                }
            }
            composerImpl.endDefaults();
            composerImpl.startReplaceableGroup(505226996);
            // Dynamic colors need Android 12 or later
            if (!useDynamicColors || Build.VERSION.SDK_INT < 31) {
                colorScheme = darkTheme ? defaultColors : fallbackColors;
            } else {
                Context context = (Context) composerImpl.consume(CompositionLocals.localContext);
                if (darkTheme) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    TonalPalette ourRedesignDefaultColorScheme = ExceptionFactory.tonalPalette(context);

                    // The dark mapping takes the lighter 80 tones for main colors, the darker 20
                    // and 30 tones for their pairs, and neutral 10 for backgrounds.
                    colorScheme = ColorSchemes.darkColorScheme(
                            ourRedesignDefaultColorScheme.primary80,
                            ourRedesignDefaultColorScheme.primary20,
                            ourRedesignDefaultColorScheme.primary30,
                            ourRedesignDefaultColorScheme.primary90,
                            ourRedesignDefaultColorScheme.primary40,
                            ourRedesignDefaultColorScheme.secondary80,

                            ourRedesignDefaultColorScheme.secondary20,
                            ourRedesignDefaultColorScheme.secondary30,
                            ourRedesignDefaultColorScheme.secondary90,
                            ourRedesignDefaultColorScheme.tertiary80,
                            ourRedesignDefaultColorScheme.tertiary20,
                            ourRedesignDefaultColorScheme.tertiary30,
                            ourRedesignDefaultColorScheme.tertiary90,
                            ourRedesignDefaultColorScheme.neutral10,
                            ourRedesignDefaultColorScheme.neutral90,
                            ourRedesignDefaultColorScheme.neutral10,
                            ourRedesignDefaultColorScheme.neutral90,
                            ourRedesignDefaultColorScheme.neutralVariant30,
                            ourRedesignDefaultColorScheme.neutralVariant80,
                            ourRedesignDefaultColorScheme.neutral90,
                            ourRedesignDefaultColorScheme.neutral20,
                            ourRedesignDefaultColorScheme.neutralVariant60,
                            466092032);
                } else {
                    Intrinsics.checkNotNullParameter(context, "context");
                    TonalPalette ourRedesignDefaultColorScheme2 = ExceptionFactory.tonalPalette(context);

                    // The light mapping reverses that: 40 tones for main colors, 100 and 90 for
                    // their pairs, and neutral 99 for backgrounds.
                    colorScheme = ColorSchemes.lightColorScheme(
                            ourRedesignDefaultColorScheme2.primary40,
                            ourRedesignDefaultColorScheme2.primary100,
                            ourRedesignDefaultColorScheme2.primary90,
                            ourRedesignDefaultColorScheme2.primary10,
                            ourRedesignDefaultColorScheme2.primary80,
                            ourRedesignDefaultColorScheme2.secondary40,
                            ourRedesignDefaultColorScheme2.secondary100,
                            ourRedesignDefaultColorScheme2.secondary90,
                            ourRedesignDefaultColorScheme2.secondary10,
                            ourRedesignDefaultColorScheme2.tertiary40,
                            ourRedesignDefaultColorScheme2.tertiary100,
                            ourRedesignDefaultColorScheme2.tertiary90,
                            ourRedesignDefaultColorScheme2.tertiary10,
                            ourRedesignDefaultColorScheme2.neutral99,
                            ourRedesignDefaultColorScheme2.neutral10,
                            ourRedesignDefaultColorScheme2.neutral99,
                            ourRedesignDefaultColorScheme2.neutral10,
                            ourRedesignDefaultColorScheme2.neutralVariant90,
                            ourRedesignDefaultColorScheme2.neutralVariant30,
                            ourRedesignDefaultColorScheme2.neutral20,
                            ourRedesignDefaultColorScheme2.neutral95,
                            ourRedesignDefaultColorScheme2.neutralVariant50,
                            466092032);
                }
            }
            composerImpl.end(z);
            View view = (View) composerImpl.consume(CompositionLocals.localView);
            composerImpl.startReplaceableGroup(505227347);
            // isInEditMode is true in layout previews, which have no real system bars to change,
            // so the effect is skipped there.
            if (!view.isInEditMode()) {
                SystemBarsEffect effect = new SystemBarsEffect(view, colorScheme, darkTheme);
                composerImpl.startReplaceableGroup(-1288466761);
                // recordSideEffect defers SystemBarsEffect until the composition is applied, so
                // the bars change only after a successful composition.
                composerImpl.recordSideEffect(new SideEffectRunner(0, effect));
                composerImpl.end(z);
            }
            composerImpl.end(z);
            // Shifting i4 left by 3 and masking with 7168 moves content's bits from positions 7–9
            // into 10–12. The 384 marks the typography argument as static.
            ViewFinder.provide(colorScheme, null, TextStyles.defaultTextStyle, content, composerImpl,
                    (i4 << 3 & 7168) | 384, 2);
        }
        // endRestartGroup returns null when nothing read in this call can trigger recomposition.
        // Otherwise ScreenRestartLambda reruns ThemedContent with the original flags and the
        // resolved darkTheme and useDynamicColors.
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ScreenRestartLambda(darkTheme, useDynamicColors, content, changed, defaults);
        }
    }
}

// Written from its callers: the look BannerView.bind gives its label.
package uimodel;

/**
 * A non-final holder of three int ids (text appearance, background and icon), fixed at
 * construction in public final fields.
 */
public class BannerUiModel {
    public final int textAppearance;
    public final int backgroundRes;
    public final int iconRes;

    public BannerUiModel(int textAppearance, int backgroundRes, int iconRes) {
        this.textAppearance = textAppearance;
        this.backgroundRes = backgroundRes;
        this.iconRes = iconRes;
    }
}

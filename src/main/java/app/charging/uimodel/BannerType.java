// Written from its callers (ChargeMonitoringFragment, ChargeMonitoringEventHandler): the looks a BannerView is given.
package app.charging.uimodel;

import com.draririo.ev.msp.slms.R;

import uimodel.BannerUiModel;

/**
 * The private constructor makes the three static instances the only BannerType values, so they can
 * be compared by reference.
 */
public final class BannerType extends BannerUiModel {
    /**
     * Each instance passes a text appearance, a background drawable and an icon drawable to
     * BannerUiModel in that order. All three share the text appearance; InformationLinkBanner and
     * DefaultBanner differ only in background, and BannerStateError also changes the icon.
     */
    public static final BannerType InformationLinkBanner = new BannerType(android.R.style.TextAppearance_Material_Body1, R.drawable.bg_tag_yellow, R.drawable.ic_info_primary);
    public static final BannerType DefaultBanner = new BannerType(android.R.style.TextAppearance_Material_Body1, R.drawable.bg_tag_grey_available, R.drawable.ic_info_primary);
    public static final BannerType BannerStateError = new BannerType(android.R.style.TextAppearance_Material_Body1, R.drawable.bg_tag_red, R.drawable.ic_warning);

    private BannerType(int textAppearance, int backgroundRes, int iconRes) {
        super(textAppearance, backgroundRes, iconRes);
    }
}

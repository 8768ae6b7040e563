// Written from its callers: the header a screen asks its host for (BaseFragment.updateToolbar reads hasBack, hasOptions, titleResId, menuResId).
package app.charging.uimodel;

import com.draririo.ev.msp.slms.R;

/**
 * Each constant fixes the four values that the toolbar update reads together: whether the bar
 * shows with a menu, whether it is kept as it is, the up-arrow icon, and the menu resource, with 0
 * meaning no menu.
 */
public enum HeaderMode {
    /**
     * Both flags are false, so the bar is hidden and the icon and menu go unused.
     */
    NoHeader(false, false, null, 0),
    /**
     * hasOptions without back leaves the bar as it is, so no icon or menu is set.
     */
    KeepHeader(false, true, null, 0),
    EmptyHeader(true, false, null, R.menu.ui_header_empty),
    BackHeader(true, false, R.drawable.ic_back, R.menu.ui_header_empty),
    BackCloseHeader(true, false, R.drawable.ic_back, R.menu.ui_header_close),
    CloseHeader(true, false, null, R.menu.ui_header_close),
    SignOutHeader(true, false, null, R.menu.ui_header_sign_out);

    /** The bar is shown, with the options menu of menuResId. */
    public final boolean hasBack;
    /** Without back, the bar is left as it is instead of hidden. */
    public final boolean hasOptions;
    /** The up-arrow icon, or null for no up arrow. */
    public final Integer titleResId;
    public final int menuResId;

    HeaderMode(boolean hasBack, boolean hasOptions, Integer titleResId, int menuResId) {
        this.hasBack = hasBack;
        this.hasOptions = hasOptions;
        this.titleResId = titleResId;
        this.menuResId = menuResId;
    }
}

/*
 * Holds the resource ids for a deletion dialog: an icon, title and description from the caller,
 * plus a header and two button labels that the constructor fixes. It is Serializable and compares
 * all six ids field by field.
 */
package app.charging.uimodel;

import com.draririo.ev.msp.slms.R;

import java.io.Serializable;

public final class DeletionDataUi implements Serializable {

    /** Drawable icon resource */
    public final int icon;
    /** String resource */
    public final int titleHeader;
    /** String resource */
    public final int title;
    /** String resource */
    public final int description;
    /** String resource */
    public final int titleBtAction1;
    /** String resource */
    public final int titleBtAction2;

    /**
     * Constructor
     * @param icon Dialog icon
     * @param title Title text
     * @param description Description text
     */
    public DeletionDataUi(int icon, int title, int description) {
        this.icon = icon;
        // The header is always 0 from this constructor, so no header resource is ever set.
        this.titleHeader = 0;
        this.title = title;
        this.description = description;
        // Both button labels are fixed: the first is the delete-account confirmation string, the
        // second the cancel string; callers cannot pass other labels.
        this.titleBtAction1 = R.string.confirm_delete_account_button;
        this.titleBtAction2 = R.string.cancel_btn;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeletionDataUi)) return false;
        DeletionDataUi that = (DeletionDataUi) other;
        if (this.icon != that.icon) return false;
        if (this.titleHeader != that.titleHeader) return false;
        if (this.title != that.title) return false;
        if (this.description != that.description) return false;
        if (this.titleBtAction1 != that.titleBtAction1) return false;
        if (this.titleBtAction2 != that.titleBtAction2) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from icon, then for each later field multiplies by 31 and adds it, in declaration
        // order; int overflow simply wraps around.
        int result = icon;
        result = 31 * result + titleHeader;
        result = 31 * result + title;
        result = 31 * result + description;
        result = 31 * result + titleBtAction1;
        result = 31 * result + titleBtAction2;
        return result;
    }

    @Override
    public String toString() {
        return "DeletionDataUi(icon=" + icon + ", titleHeader=" + titleHeader + ", title=" + title + ", description=" + description + ", titleBtAction1=" + titleBtAction1 + ", titleBtAction2=" + titleBtAction2 + ')';
    }
}

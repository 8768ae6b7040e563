/*
 * Describes a text tag with an optional title resource, a colour type, an icon and an optional
 * value string. The constructor reads a bit mask to drop the title or the value.
 */
package app.charging.uimodel;

import kotlin.jvm.internal.Intrinsics;

public final class TagTextState {
    // Text res from string file
    final public Integer title;
    // Text color type state
    final public StatusColor tagTextType;
    // Drawable res from drawable folder
    final public Integer icon;
    // Text value shown with the title
    final public String titleValue;

    public TagTextState(Integer title, StatusColor tagTextType, String titleValue, int mask) {
        Intrinsics.checkNotNullParameter(tagTextType, "tagTextType");
        // Bit 0b0001 of mask discards the given title; with mask 1 the title is stored as null
        // whatever was passed.
        this.title = (mask & 0b0001) != 0 ? null : title;
        this.tagTextType = tagTextType;
        // icon is always null, since no constructor argument sets it.
        this.icon = null;
        // Bit 0b1000 discards titleValue; mask 9 clears both title and titleValue, mask 0 keeps
        // both, and bits 0b0010 and 0b0100 are never read.
        this.titleValue = (mask & 0b1000) != 0 ? null : titleValue;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TagTextState)) return false;
        TagTextState that = (TagTextState) other;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (this.tagTextType != that.tagTextType) return false;
        if (!Intrinsics.areEqual(this.icon, that.icon)) return false;
        if (!Intrinsics.areEqual(this.titleValue, that.titleValue)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = (title == null ? 0 : title.hashCode());
        // tagTextType is checked non-null in the constructor, so it is hashed without a null test.
        result = 31 * result + tagTextType.hashCode();
        result = 31 * result + (icon == null ? 0 : icon.hashCode());
        result = 31 * result + (titleValue == null ? 0 : titleValue.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TagTextState(title=" + title + ", tagTextType=" + tagTextType + ", icon=" + icon + ", titleValue=" + titleValue + ")";
    }
}

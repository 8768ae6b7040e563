/*
 * Keeps the title, tag and clickable view of a menu row, read once from a DialogActionBinding.
 */
package app.ui.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding3.DialogActionBinding;
import com.draririo.ev.msp.views.TagTextView;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import androidx.recyclerview.widget.RecyclerView;

public final class MenuItemViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final View menuView;

    @NotNull
    public final TagTextView tagText;

    @NotNull
    public final AppCompatTextView titleText;

    /**
     * The binding's text field becomes the title, its button field is cast to TagTextView for the
     * tag, and its ignore field becomes the tap target; a null view throws at once.
     */
    public MenuItemViewHolder(@NotNull DialogActionBinding dialogActionBinding) {
        super(dialogActionBinding.getRootLayout());
        AppCompatTextView appCompatTextView = dialogActionBinding.dialogActionLayoutText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "itemMenuViewTitle");
        this.titleText = appCompatTextView;
        TagTextView tagTextView = (TagTextView) dialogActionBinding.dialogActionLayoutButton;
        Intrinsics.checkNotNullExpressionValue(tagTextView, "itemMenuTagTv");
        this.tagText = tagTextView;
        View view = dialogActionBinding.dialogActionLayoutIgnore;
        Intrinsics.checkNotNullExpressionValue(view, "itemMenuView");
        this.menuView = view;
    }
}

package app.ui.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding3.DialogActionBinding;
import com.draririo.ev.msp.views.TagTextView;
import lb.Intrinsics;
import org.jetbrains.annotations.NotNull;
import p4.e1_2;

/**
 * Holder for one menu row, built from the dialog action binding.
 */
public final class MenuItemViewHolder extends e1_2 {

    @NotNull
    public final View menuView;

    @NotNull
    public final TagTextView tagText;

    @NotNull
    public final AppCompatTextView titleText;

    public MenuItemViewHolder(@NotNull DialogActionBinding dialogActionBinding) {
        super(dialogActionBinding.getRootLayout());
        // Binding field names do not match their roles: textView is the title, primaryButton the
        // tag and ignoreButton the clickable row.
        AppCompatTextView appCompatTextView = dialogActionBinding.textView;
        Intrinsics.k(appCompatTextView, "itemMenuViewTitle");
        this.titleText = appCompatTextView;
        // The cast requires the layout to use the custom tag view.
        TagTextView tagTextView = (TagTextView) dialogActionBinding.primaryButton;
        Intrinsics.k(tagTextView, "itemMenuTagTv");
        this.tagText = tagTextView;
        View view = dialogActionBinding.ignoreButton;
        Intrinsics.k(view, "itemMenuView");
        this.menuView = view;
    }
}

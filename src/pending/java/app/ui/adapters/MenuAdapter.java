package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.DialogActionBinding;
import app.charging.uimodel.MenuEntry;
import app.charging.uimodel.TagTextState;
import app.listeners.MenuListener;
import app.util.CoroutineLauncher;
import bg.Unit;
import cg.u_2;
import com.draririo.ev.msp.views.TagTextView;
import lb.Intrinsics;
import org.jetbrains.annotations.NotNull;
import p4.e1_2;
import p4.f0_2;

import java.util.List;

/** Menu recycler view adapter */
public final class MenuAdapter extends f0_2 {

    /** Context **/
    public Context context;

    /** Listener */
    @NotNull
    public final MenuListener listener;

    /** items */
    @NotNull
    public List items;

    public MenuAdapter(@NotNull MenuListener listener) {
        super();
        Intrinsics.l(listener, "listener");
        this.listener = listener;
        this.items = u_2.w;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void f(e1_2 holder, int position) {
        Unit unit;
        MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) holder;
        MenuEntry entry = (MenuEntry) this.items.get(position);
        Context viewContext = this.context;
        // The title is null until a holder has been created, because the context is captured
        // there.
        String title = viewContext != null ? viewContext.getString(entry.titleRes) : null;
        menuItemViewHolder.titleText.setText(title);
        TagTextState tagTextState = entry.tag;
        TagTextView tagTextView = menuItemViewHolder.tagText;
        // A tag shows the tag view; no tag hides it, so recycled rows never keep a stale tag.
        if (tagTextState != null) {
            tagTextView.setTagTextType(tagTextState);
            CoroutineLauncher.setVisible(tagTextView, true);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // The Unit value only marks whether the tag branch ran.
        if (unit == null) {
            CoroutineLauncher.setVisible(tagTextView, false);
        }
        // The click handler captures this row's entry so recycled rows report the right item.
        menuItemViewHolder.menuView.setOnClickListener(new FavoriteMenuBinding(this, 1, entry));
    }

    @NotNull
    @Override
    public final e1_2 h(@NotNull RecyclerView recyclerView) {
        Intrinsics.l(recyclerView, "parent");
        // The parent's context is stored here for later use when binding titles.
        this.context = recyclerView.getContext();
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        return new MenuItemViewHolder(DialogActionBinding.inflateMenuItem(from, recyclerView));
    }
}

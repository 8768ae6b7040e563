/*
 * Shows profile menu entries, each with a title from a string resource, an optional tag, and a tap
 * that asks the MenuListener to navigate to the entry's destination. The context used for titles
 * is captured when view holders are created, so binding relies on onCreateViewHolder having run
 * first.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.DialogActionBinding;
import app.charging.uimodel.ProfileMenuItem;
import app.charging.uimodel.TagTextState;
import app.listeners.MenuListener;
import extensions.ViewExtensions;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import com.draririo.ev.msp.views.TagTextView;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import android.view.ViewGroup;

import java.util.List;

/** Menu recycler view adapter */
public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.items = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Unit unit;
        MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) holder;
        ProfileMenuItem entry = (ProfileMenuItem) this.items.get(position);
        Context viewContext = this.context;
        // With no stored context the title is set to null, leaving the row without title text.
        String title = viewContext != null ? viewContext.getString(entry.titleRes) : null;
        menuItemViewHolder.titleText.setText(title);
        TagTextState tagTextState = entry.tag;
        TagTextView tagTextView = menuItemViewHolder.tagText;
        // A non-null tag sets the tag style and shows the view; unit stays null only when there is
        // no tag, and then the view is hidden, so a recycled row never keeps an earlier tag.
        if (tagTextState != null) {
            tagTextView.setTagTextType(tagTextState);
            ViewExtensions.setVisible(tagTextView, true);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            ViewExtensions.setVisible(tagTextView, false);
        }
        // The listener gets the destination ID, a null second argument and the whole entry; the
        // lambda captures this row's entry and is set again on every bind.
        menuItemViewHolder.menuView.setOnClickListener(v -> listener.navigateToPage(entry.destinationId, null, entry));
    }

    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Stores the parent's context for onBindViewHolder; the adapter keeps the last one seen.
        this.context = recyclerView.getContext();
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        // The parent is cast to RecyclerView, so this adapter must be attached to one.
        return new MenuItemViewHolder(DialogActionBinding.inflateMenuItem(from, (RecyclerView) recyclerView));
    }
}

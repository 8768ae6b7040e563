/*
 * Lists accepted terms documents, one row per element of acceptances, showing each document's name
 * or, when it has none, a title chosen from its terms type. Each row's clickable view gets a
 * MultiActionLambda built with this adapter, the constant 16 and that acceptance.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.RecentFavoritesRowBinding;
import app.listeners.TermsListener;
import app.ui.MultiActionLambda;
import extensions.ViewExtensions;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import android.view.ViewGroup;
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance;
import com.draririo.ev.msp.domain.models.terms.TermsType;
import com.draririo.ev.msp.slms.R;

import java.util.List;

public final class TermsAcceptanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements KoinComponent {

    public List<TermsAcceptance> acceptances;
    public final TermsListener listener;

    /**
     * Rejects a null listener; acceptances starts empty, so there are no rows until a caller
     * assigns a list.
     */
    public TermsAcceptanceAdapter(TermsListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.acceptances = EmptyList.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return acceptances.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutRes = R.layout.item_information_legal_list;
        View itemView = inflater.inflate(layoutRes, parent, false);
        RecentFavoritesRowBinding binding = RecentFavoritesRowBinding.bind(itemView);
        return new TermsAcceptanceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TermsAcceptanceViewHolder viewHolder = (TermsAcceptanceViewHolder) holder;
        TermsAcceptance acceptance = this.acceptances.get(position);
        String documentName = acceptance.documentName;

        // A document with a name shows that name, and only a null name falls back to a title
        // resource.
        if (documentName == null) {
            View itemView = viewHolder.itemView;
            Context ctx = itemView.getContext();
            // Kept when the type is null or maps to no title.
            int defaultTitleRes = R.string.unknown_document;
            TermsType type = acceptance.type;

            if (type != null) {
                int typeIndex;
                // The type is mapped in two steps, first ordinal to index and then index to title.
                // Ordinal 0 gives index 2 and title_cgv, and ordinal 4 gives index 1 and
                // title_cgu; any ordinal above 4 gives index 0, which matches no case and keeps
                // unknown_document.
                switch (type.ordinal()) {
                    case 0:
                        typeIndex = 2;
                        break;
                    case 1:
                        typeIndex = 3;
                        break;
                    case 2:
                        typeIndex = 5;
                        break;
                    case 3:
                        typeIndex = 4;
                        break;
                    case 4:
                        typeIndex = 1;
                        break;
                    default:
                        typeIndex = 0;
                        break;
                }

                switch (typeIndex) {
                    case 1:
                        defaultTitleRes = R.string.title_cgu;
                        break;
                    case 2:
                        defaultTitleRes = R.string.title_cgv;
                        break;
                    case 3:
                        defaultTitleRes = R.string.title_personnel_info;
                        break;
                    case 4:
                        defaultTitleRes = R.string.title_navigation_info;
                        break;
                    case 5:
                        defaultTitleRes = R.string.title_legal_notice;
                        break;
                }
            }

            documentName = ctx.getString(defaultTitleRes);
        }

        viewHolder.titleView.setText(documentName);

        // Rebuilt on each bind so that a recycled row carries its current acceptance.
        MultiActionLambda listenerLambda = new MultiActionLambda(this, 16, acceptance);
        ViewExtensions.setOnClick(viewHolder.clickableView, listenerLambda);
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}

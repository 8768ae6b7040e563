package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.RecentFavoritesRowBinding;
import app.listeners.TermsListener;
import app.ui.MultiActionLambda;
import app.views.CoroutineLauncher;
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance;
import com.draririo.ev.msp.domain.models.terms.TermsType;
import com.draririo.ev.msp.slms.R;

import java.util.List;

/**
 * Lists terms acceptances; clicking a row passes its acceptance to the listener.
 */
public final class TermsAcceptanceAdapter extends p4.f0_2 implements li.a_2 {

    public List<TermsAcceptance> acceptances;
    public final TermsListener listener;

    public TermsAcceptanceAdapter(TermsListener listener) {
        lb.r_2.l(listener, "listener");
        this.listener = listener;
        // Starts empty, so no rows until the list is replaced.
        this.acceptances = cg.u_2.w;
    }

    @Override
    public int a() {
        return acceptances.size();
    }

    @Override
    public p4.e1_2 h(RecyclerView parent) {
        lb.r_2.l(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutRes = R.layout.item_information_legal_list;
        View itemView = inflater.inflate(layoutRes, parent, false);
        // The layout is bound through a binding class shared with another row layout.
        RecentFavoritesRowBinding binding = RecentFavoritesRowBinding.bind(itemView);
        return new TermsAcceptanceViewHolder(binding);
    }

    @Override
    public void f(p4.e1_2 holder, int position) {
        TermsAcceptanceViewHolder viewHolder = (TermsAcceptanceViewHolder) holder;
        TermsAcceptance acceptance = this.acceptances.get(position);
        String documentName = acceptance.documentName;

        // A missing document name falls back to a title derived from the terms type.
        if (documentName == null) {
            View itemView = viewHolder.a;
            Context ctx = itemView.getContext();
            int defaultTitleRes = R.string.unknown_document;
            TermsType type = acceptance.type;

            // A null type also keeps the unknown-document title.
            if (type != null) {
                int typeIndex;
                // First map the enum ordinal to a title index; unknown ordinals give 0, which
                // keeps the unknown-document title.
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

                // Index 0 has no case, so it leaves defaultTitleRes at the unknown-document
                // string.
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

        MultiActionLambda listenerLambda = new MultiActionLambda(this, 16, acceptance);
        CoroutineLauncher.setOnClick(viewHolder.clickableView, listenerLambda);
    }

    @Override
    public ki.a_2 getKoin() {
        return c0.a_2.x(this);
    }
}

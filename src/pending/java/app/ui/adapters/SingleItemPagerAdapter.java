package app.ui.adapters;

import androidx.lifecycle.Lifecycle;

import app.fragment.JobHandle;
import app.fragment.PageSource;
import app.pager.BaseStateAdapter;
import app.pages.PageFragment;

/**
 * A pager that always has exactly one page, supplied by pageSource.
 */
public final class SingleItemPagerAdapter extends BaseStateAdapter {
    public final PageSource pageSource;

    public SingleItemPagerAdapter(JobHandle fragmentManager, Lifecycle lifecycle, PageFragment mainActivity) {
        super(fragmentManager, lifecycle);
        this.pageSource = mainActivity;
    }

    @Override
    public final int getItemCount() {
        // Fixed at 1, whatever the page source holds.
        return 1;
    }
}

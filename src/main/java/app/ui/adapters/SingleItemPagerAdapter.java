package app.ui.adapters;

import androidx.lifecycle.Lifecycle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * A pager that always has exactly one page, supplied by pageSource.
 */
public final class SingleItemPagerAdapter extends FragmentStateAdapter {
    public final Fragment pageSource;

    public SingleItemPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, Fragment mainActivity) {
        super(fragmentManager, lifecycle);
        this.pageSource = mainActivity;
    }

    @Override
    public final int getItemCount() {
        // Fixed at 1, whatever the page source holds.
        return 1;
    }

    // Written from its caller (ProfileFragment shows one child page): the one page is the fragment it was given.
    @Override
    public Fragment createFragment(int position) {
        return pageSource;
    }
}

// Written from its callers (app/ui3/WelcomeBindingInflater builds it; WelcomeFragment and WelcomeButtonsUpdate read the fields): view binding of fragment_welcome.
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.draririo.ev.msp.views.tutorial.TutorialViewPager;

/**
 * A plain holder for the welcome screen's views, filled by its constructor in parameter order. The
 * fields hold exactly what the constructor receives, null included, since nothing is looked up or
 * checked.
 */
public final class FragmentWelcomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Both Groups are ConstraintLayout Groups. Setting one's visibility applies to every view it
     * references, so each Group switches its set of views as one block.
     */
    public final Group notNetworkGroup;
    public final Group tutorialPagesGroup;
    /**
     * These two are AppCompatTextView, not buttons, so only TextView methods are available on them
     * without a cast.
     */
    public final AppCompatTextView continueWithoutAccountButton;
    public final AppCompatTextView continueWithoutConnexionButton;
    public final AppCompatButton createAccountButton;
    public final AppCompatButton logMeButton;
    public final AppCompatTextView separatorOrText;
    /**
     * viewPager and tabLayout are separate views and nothing here links them, so pairing the tabs
     * with the pager's pages happens in the code that uses this binding.
     */
    public final TutorialViewPager viewPager;
    public final TabLayout tabLayout;

    public FragmentWelcomeBinding(ConstraintLayout rootView, Group notNetworkGroup, Group tutorialPagesGroup,
            AppCompatTextView continueWithoutAccountButton, AppCompatTextView continueWithoutConnexionButton,
            AppCompatButton createAccountButton, AppCompatButton logMeButton, AppCompatTextView separatorOrText,
            TutorialViewPager viewPager, TabLayout tabLayout) {
        this.rootView = rootView;
        this.notNetworkGroup = notNetworkGroup;
        this.tutorialPagesGroup = tutorialPagesGroup;
        this.continueWithoutAccountButton = continueWithoutAccountButton;
        this.continueWithoutConnexionButton = continueWithoutConnexionButton;
        this.createAccountButton = createAccountButton;
        this.logMeButton = logMeButton;
        this.separatorOrText = separatorOrText;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

/*
 * Hosts the profile area in a ViewPager2 that holds a single child page, chosen from the result of
 * an authentication check. When the view is built, the shared favoriteState is copied into this
 * fragment's arguments and the check is started. authState events then decide between opening the
 * welcome screen and showing the profile account host with those arguments. Loading changes
 * reported through onRefreshStateChanged are applied on the main thread via the MainScope this
 * class delegates to.
 */
package com.draririo.ev.msp.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel as activityViewModels
import androidx.viewpager2.widget.ViewPager2
import app.ui.adapters.SingleItemPagerAdapter
import app.ui2.NetworkAwareActivity as BaseActivity
import app.ui2.BaseFragment
import com.draririo.ev.msp.slms.R
import app.binding3.ProfileBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import listener.RefreshStateListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.FavoriteViewModel
import app.viewmodel.AuthCheckViewModel as ProfileViewModel
import app.event.NotAuthenticated
import com.draririo.ev.msp.activities.WelcomeActivity

class ProfileFragment : BaseFragment<ProfileBinding, ProfileViewModel>() , RefreshStateListener, CoroutineScope by MainScope() {

    private lateinit var viewPager: ViewPager2
    private val sharedViewModel: FavoriteViewModel by activityViewModels()
    private val profileViewModel: ProfileViewModel by viewModel()
    override fun getViewModel(): ProfileViewModel = profileViewModel
    private var currentChild: Fragment? = null

    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> ProfileBinding = ProfileBinding::inflate
    private val nestedNavHostId: Int = R.id.nested_nav_host_fragment_profile_account_information


    override fun onViewBindingReady(savedInstanceState: Bundle?){

        // Stored only when it is Serializable; otherwise null is stored under the key.
        arguments?.putSerializable("savedPreviousProfilePage", sharedViewModel.favoriteState as? java.io.Serializable)
        setLoadingState(this, false)
        viewModel.authState.observe(viewLifecycleOwner) { event -> showChildFor(event) }

        viewPager = viewBinding.fragmentProfileViewPager
        // If the activity is not a NetworkAwareActivity, the check runs as if online, since the
        // null from the safe cast becomes true.
        viewModel.checkAuthentication((requireActivity() as? BaseActivity)?.isOnline ?: true)
        var previousPosition = 0
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                previousPosition = position
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Bound to the view lifecycle, so the callback goes away with the view and a new one is
        // added for each new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { navigateBack() }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // Written from its view model (AuthCheckViewModel.authState): a signed-in user, or no check while offline, gets the
    // profile account host with this fragment's arguments; an anonymous user goes to the welcome screen.
    private fun showChildFor(event: Any?) {
        if (event is NotAuthenticated) {
            WelcomeActivity.start(requireContext())
        } else {
            setPagerChild(ProfileAccountInformationNavHostFragment().also { it.arguments = arguments })
        }
    }

    private fun setPagerChild(child: BaseFragment<*, *>) {
        // A new single-item adapter replaces any earlier one, so each auth event swaps in a fresh
        // child.
        viewPager.adapter = SingleItemPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, child)
        currentChild = child
    }

    override fun onRefreshStateChanged(isRefreshing: Boolean) {
        // The update is posted to the main thread, so the listener may be called from other
        // threads.
        launch(Dispatchers.Main) { setLoadingState(this@ProfileFragment, isRefreshing) }
    }

}

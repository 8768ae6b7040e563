/*
 * Hosts the welcome navigation flow: a NavHostFragment whose graph can be restarted at another
 * destination, chosen by intent extras or by a deep link's "code" query parameter. The binding is
 * built by hand by inflating the layout and requiring a header view and a loading ProgressBarView.
 * Network changes, back presses and notification requests are forwarded to the nav host and its
 * child fragments. The header's toolbar becomes the support action bar, which is kept hidden.
 * onPreCreate reads binding.header, so it relies on createBinding having produced the binding
 * first.
 */
package com.draririo.ev.msp.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.ProgressBarView
import common.BackHandler
import callbacks.NetworkAwareFragment as ConnectivityListener
import app.host.DialogCallbacks as HeaderHost
import databinding.ActivityWelcomeBinding
import databinding.HeaderBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui2.NetworkAwareActivity
import app.viewmodel.AccountRedirectViewModel

class WelcomeActivity : NetworkAwareActivity(), HeaderHost {

    private val binding: ActivityWelcomeBinding get() = getBinding() as ActivityWelcomeBinding

    private val viewModel by viewModel<AccountRedirectViewModel>()

    override fun onNetworkChanged(isConnected: Boolean) {
        (supportFragmentManager.findFragmentById(R.id.nav_welcome_fragment) as? NavHostFragment)?.childFragmentManager?.fragments?.forEach {
            (it as? ConnectivityListener)?.onNetworkChanged(isConnected)
        }
    }

    override fun createBinding(): ActivityWelcomeBinding {
        val view = layoutInflater.inflate(R.layout.activity_welcome, null, false)
        // id is reassigned before each lookup so that, if a lookup fails, the error names the
        // resource of whichever view was missing.
        var id = R.id.activityWelcomeHeaderView
        val headerView = ViewBindings.findChildViewById<View>(view, id)
        if (headerView != null) {
            val header = HeaderBinding.bind(headerView)
            id = R.id.activityWelcomeLoading
            val loading = ViewBindings.findChildViewById<ProgressBarView>(view, id)
            if (loading != null) {
                return ActivityWelcomeBinding(view as ConstraintLayout, header, loading)
            }
        }
        // Reached only when one of the two lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.header.toolbar)
        supportActionBar?.hide()
        // getInt yields 0 for an absent key, so only a nonzero "fragmentId" extra (as put by
        // openWelcomeWithFragment) opens that destination directly. Otherwise, or with no extras
        // at all, the view model state is observed instead.
        intent.extras?.let { bundle ->
            if (bundle.getInt("fragmentId") != 0) {
                navigateToFragment(
                    fragmentId = bundle.getInt("fragmentId"),
                    idLocation = bundle.getString("idLocation")
                )
            } else {
                viewModel.state.observe(this, ::onReceiveData)
            }
        } ?: run {
            viewModel.state.observe(this, ::onReceiveData)
        }
        // This check runs after the branch above, so a deep link with a "code" parameter restarts
        // the graph at resetPasswordFragment even when a fragmentId extra already chose a
        // destination.
        val data: Uri? = intent?.data
        if (data != null){
            data.getQueryParameter("code")?.let { code ->
                navigateToFragment(fragmentId = R.id.resetPasswordFragment, code = code)
            }
        }

        // Runs on every path, including the one that skipped observing the state.
        viewModel.loadData()

    }

    override fun setLoading(loading: Boolean, fromProgress: Boolean) {
        binding.loading.isVisible = loading
    }

    private fun onReceiveData(state: Any?) {
    }

    fun navigateToFragment(
        fragmentId: Int,
        code: String? = null,
        professionalIdValue: String? = null,
        subContractId: String? = null,
        accountType: AccountType? = null,
        isFromWelcomePage: Boolean? = null,
        idLocation: String? = null,
    ) {
        // The host fragment's own controller: in onCreate (onPreCreate) the container view has no NavController tag yet.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_welcome_fragment) as NavHostFragment).navController
        val navInflater = navController.navInflater
        // A fresh graph is inflated on each call, so the check below compares against the graph's
        // declared start and not against the screen currently shown.
        val graph = navInflater.inflate(R.navigation.welcome_nav_graph)

        // Only reset the graph when the requested destination is not already the start destination
        if (graph.startDestinationId != fragmentId) {
            graph.setStartDestination(fragmentId)

            val bundle = Bundle().apply {
                putString("code", code)
                putString("professionalIdValue", professionalIdValue)
                putString("subContractId", subContractId)
                putString("idLocation", idLocation)
                putSerializable("accountType", accountType)
                // The boolean is only put when non-null, so a destination can tell an absent flag
                // apart from false.
                isFromWelcomePage?.let { putBoolean("isFromWelcomePage", it) }
            }

            // The bundle becomes the arguments of the new start destination.
            navController.setGraph(graph, bundle)
        }
    }

    companion object {
        // Written from their callers (SplashActivity's events, the welcome and favorite screens, the pending-access
        // screen): open the welcome screen at its start, or at the given destination (with a location id).
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WelcomeActivity::class.java))
        }

        @JvmStatic
        fun openWelcomeWithFragment(context: Context, fragmentId: Int, idLocation: String?) {
            // Both extras are read back by onPreCreate.
            context.startActivity(Intent(context, WelcomeActivity::class.java).putExtra("fragmentId", fragmentId).putExtra("idLocation", idLocation))
        }
    }

    override fun setHeaderTitle(titleResId: Int) {
        binding.header.title.text = getString(titleResId)
    }

    override fun onBackPressed() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_welcome_fragment) as NavHostFragment
        // The last child fragment is taken as the current screen. If it is a BackHandler, it fully
        // owns the back press; otherwise, or with no fragments, default handling applies.
        val currentFragment = navHostFragment.childFragmentManager.fragments.lastOrNull()
        currentFragment?.let {
            if (it is BackHandler) {
                it.handleBack()
            } else {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }

    override fun onPrepareState(extras: Bundle?) {
        val navController = this.findNavController(R.id.nav_welcome_fragment)
        // Skips navigating when the notification sheet is already the current destination, so a
        // second copy is not stacked on top.
        if (navController.currentDestination?.id != R.id.notificationBottomSheetWelcome) {
            navController.navigate(R.id.notificationBottomSheetWelcome, extras)
        }
    }


}

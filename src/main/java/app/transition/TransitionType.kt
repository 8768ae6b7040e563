// Written from its caller (HomeStateHandler opens the location page with TransitionType.FADE_IN.animation).
package app.transition

import com.draririo.ev.msp.slms.R
import transitions.AnimationSpec

/**
 * Each constant pairs an enter and an exit animation resource.
 */
enum class TransitionType(@JvmField val animation: AnimationSpec) {
    FADE_IN(AnimationSpec(R.anim.fade_in, R.anim.fade_out)),
    // Written from its caller (FavoriteFragment opens the favourite menu sheet with TransitionType.SLIDE_IN_OUT.navOptions).
    SLIDE_IN_OUT(AnimationSpec(R.anim.fade_in, R.anim.slide_down));

    /**
     * Built once per constant when the enum initialises. Only the enter and pop-exit animations
     * are set, so the exit and pop-enter transitions keep the navigation defaults.
     */
    @JvmField val navOptions: androidx.navigation.NavOptions =
        androidx.navigation.NavOptions.Builder().setEnterAnim(animation.enterAnim).setPopExitAnim(animation.exitAnim).build()
}

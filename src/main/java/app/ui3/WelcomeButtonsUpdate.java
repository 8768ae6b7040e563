/*
 * A coroutine body that switches the welcome screen between two layouts according to one boolean.
 * With visible true it shows the account buttons and tutorial pages and hides the no-network
 * group; with false it does the reverse. invoke builds a fresh copy through create and runs
 * invokeSuspend at once, and that call returns Unit without suspending. Each view is fetched from
 * fragment.getViewBinding() at the moment it is updated.
 */
package app.ui3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import extensions.ViewExtensions;
import com.draririo.ev.msp.fragments.WelcomeFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WelcomeButtonsUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WelcomeFragment fragment;
    public WelcomeButtonsUpdate(WelcomeFragment welcomeFragment, boolean z, Continuation continuation) {
        // Arity 2 matches the two arguments, scope and continuation, that invoke receives.
        super(2, continuation);
        this.fragment = welcomeFragment;
        this.visible = z;
    }

    public final boolean visible;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((WelcomeButtonsUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies fragment and visible into a new instance bound to the given continuation; the
        // scope argument is not kept.
        return new WelcomeButtonsUpdate(fragment, visible, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failure result; otherwise the body runs straight
        // through with no suspension point.
        ResultKt.throwOnFailure(obj);
        AppCompatButton appCompatButton = fragment.getViewBinding().logMeButton;
        ViewExtensions.setVisible(appCompatButton, visible);
        AppCompatButton appCompatButton2 = fragment.getViewBinding().createAccountButton;
        ViewExtensions.setVisible(appCompatButton2, visible);
        AppCompatTextView appCompatTextView = fragment.getViewBinding().continueWithoutAccountButton;
        ViewExtensions.setVisibleOrInvisible(appCompatTextView, visible);
        Group group = fragment.getViewBinding().notNetworkGroup;
        // The no-network group always takes the opposite of visible, so it and the account buttons
        // are never shown together.
        ViewExtensions.setVisibleOrGone(group, !visible);
        View view = fragment.getViewBinding().separatorOrText;
        // The separator is clickable only in the no-network layout. Alpha is read back from
        // isClickable, so it must be set after setClickable. Example: visible true gives not
        // clickable and alpha 1.0; visible false gives clickable and alpha 0.25.
        view.setClickable(!visible);
        view.setAlpha(view.isClickable() ? 0.25f : 1.0f);
        Group group2 = fragment.getViewBinding().tutorialPagesGroup;
        ViewExtensions.setVisibleOrGone(group2, visible);
        return Unit.INSTANCE;
    }
}

/*
 * Gives view models an optional name and chapter pair, Koin access, and a way to start a state
 * collection on the view-model scope.
 */
package app.ui2;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;
import app.auth.AuthAction;
import app.auth.CardInfoFetchTask;
import app.ui.adapters.KoinResolver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public abstract class BaseViewModel extends ViewModel implements KoinComponent {
    public final CardInfoFetchTask name;
    public final AuthAction chapter;

    /**
     * Leaves both fields null, which makes BaseFragment.onResume skip updateChapter.
     */
    public BaseViewModel() {
        this(null, null);
    }

    public BaseViewModel(CardInfoFetchTask name, AuthAction chapter) {
        this.name = name;
        this.chapter = chapter;
    }

    public final void updateChapter(CardInfoFetchTask name2, AuthAction chapter2) {
        Intrinsics.checkNotNullParameter(name2, "name");
        Intrinsics.checkNotNullParameter(chapter2, "chapter");
        // Launched on viewModelScope, so the collection is cancelled when the view model is
        // cleared; each call starts another coroutine alongside any that are still running.
        kotlinx.coroutines.BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> new StateCollector(BaseViewModel.this, name2, chapter2).collect(continuation));
    }

    public final Lazy koinLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new KoinResolver(this, null, 9));

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(BaseViewModel.this);
    }
}

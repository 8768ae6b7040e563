// Written from its callers: EmptySectionView's two button clicks (0 = continue button, 1 = second button).
package viewhelpers;

import app.ui.event.ClickEventPrimary;
import app.ui.event.ClickEventSecondary;

import com.draririo.ev.msp.views.EmptySectionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback that posts a click event on the view's uiEmptySectionViewEvent. button 0
 * posts ClickEventPrimary, and every other value, not just 1, posts ClickEventSecondary. It
 * returns Unit so Kotlin can call it as () -> Unit.
 */
public final class ClickListener implements Function0<Unit> {
    public final EmptySectionView view;
    public final int button;

    public ClickListener(EmptySectionView view, int button) {
        this.view = view;
        this.button = button;
    }

    @Override
    public Unit invoke() {
        view.uiEmptySectionViewEvent.setValue(button == 0 ? ClickEventPrimary.INSTANCE : ClickEventSecondary.INSTANCE);
        return Unit.INSTANCE;
    }
}

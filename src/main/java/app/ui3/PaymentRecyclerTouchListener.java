/*
 * Stops a parent view from taking over drag gestures on a RecyclerView it is added to, while
 * leaving all touch handling to the RecyclerView.
 */
package app.ui3;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentRecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        // While the list is dragged, keep the parent from taking over the gesture.
        if (e.getAction() == 2) {
            rv.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning false never claims the event, so the RecyclerView keeps scrolling as usual and
        // onTouchEvent here is not reached.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
    }
}

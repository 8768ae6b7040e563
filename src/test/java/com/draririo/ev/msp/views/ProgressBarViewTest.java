/*
 * Checks that a ProgressBarView built in code, with the app theme and no attributes, holds its
 * inflated layout as its first child with the progress bar visible.
 */
package com.draririo.ev.msp.views;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.view.ContextThemeWrapper;

import com.draririo.ev.msp.slms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressBarViewTest {
    @Test
    public void inflatesItsLayoutAndShowsTheProgressBar() {
        ProgressBarView view = new ProgressBarView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);

        // The cast assumes ProgressBarView is a ViewGroup whose child 0 is its inflated layout.
        View content = ((ViewGroup) view).getChildAt(0);
        ProgressBar bar = content.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}

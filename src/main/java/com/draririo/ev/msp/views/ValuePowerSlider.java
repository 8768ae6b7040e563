/*
 * Shows a seek bar whose positions stand for a list of integer power values, with a horizontal row
 * of labels fed by the same list. setListOfPowers loads a list into both the bar range and the
 * label adapter; with fewer than two values it shows a warning and disables the bar. setPowerValue
 * moves the thumb to the index of a given value. Each progress change looks up the value at that
 * index and writes it into the filter of the charging-location view model, which is reached
 * through the registered listener. Until a list is set, powers is empty, so progress events are
 * ignored and setPowerValue always moves to 0.
 */
package com.draririo.ev.msp.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.adapters.LabelValuePowerAdapter;
import app.binding3.MultiLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.ui3.ChargingLocationFilterCallback;
import app.viewmodel.ChargingLocationViewModel;

import com.draririo.ev.msp.domain.models.ChargingLocationFilter;
import com.draririo.ev.msp.slms.R;

import pickers.PowerPickerListener;

import java.util.Iterator;
import java.util.List;

import extensions.ViewExtensions;

import androidx.viewbinding.ViewBindings;

public final class ValuePowerSlider extends ConstraintLayout implements SeekBar.OnSeekBarChangeListener {
    public final LabelValuePowerAdapter labelsAdapter;
    /**
     * Index i of this list is the value for progress i; setListPowers keeps it in step with the
     * adapter's values.
     */
    public List powers;
    /**
     * onProgressChanged casts this to ChargingLocationFilterCallback; while it is null, progress
     * changes write nothing.
     */
    public PowerPickerListener powerPickerListener;
    public final MultiLayoutBinding viewHolder;

    /**
     * Inflates the layout into this view, then looks up each required child in turn. i always
     * holds the id being looked up, so the exception after the nested checks names the first child
     * that was missing.
     */
    public ValuePowerSlider(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        powers = CollectionsKt.emptyList();
        LabelValuePowerAdapter adapter = new LabelValuePowerAdapter();
        adapter.values = powers;
        this.labelsAdapter = adapter;
        LayoutInflater.from(context).inflate(R.layout.view_slider, this);
        int i = R.id.valuePowerSliderLabelWarning;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(this, R.id.valuePowerSliderLabelWarning);
        if (appCompatTextView != null) {
            i = R.id.valuePowerSliderLabelsRV;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(this, R.id.valuePowerSliderLabelsRV);
            if (recyclerView != null) {
                i = R.id.valuePowerSliderSlider;
                AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(this, R.id.valuePowerSliderSlider);
                if (appCompatSeekBar != null) {
                    i = R.id.valuePowerSliderSliderLeftGuideline;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(this, R.id.valuePowerSliderSliderLeftGuideline);
                    if (guideline != null) {
                        i = R.id.valuePowerSliderSliderRightGuideline;
                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(this, R.id.valuePowerSliderSliderRightGuideline);
                        if (guideline2 != null) {
                            this.viewHolder = new MultiLayoutBinding(this, appCompatTextView, recyclerView, appCompatSeekBar, guideline, guideline2);
                            // Progress changes, including those caused by setPowerValue, arrive in
                            // onProgressChanged.
                            appCompatSeekBar.setOnSeekBarChangeListener(this);

                            recyclerView.setAdapter(labelsAdapter);
                            PorterDuff.Mode srcOver = PorterDuff.Mode.SRC_OVER;
                            appCompatSeekBar.setProgressTintMode(srcOver);
                            appCompatSeekBar.setProgressBackgroundTintMode(srcOver);
                            // A single horizontal row, so the labels sit side by side under the
                            // bar.
                            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
                            recyclerView.setLayoutManager(staggeredGridLayoutManager);
                            // The label row starts half the seek bar's left padding in; for
                            // example, 32 px of padding gives 16 px.
                            recyclerView.setPadding(appCompatSeekBar.getPaddingLeft() / 2, 0, 0, 0);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stores the list, gives it to the adapter and sizes the bar so progress runs from 0 to
     * size-1: for [11, 22, 50] the max is 2. The adapter's totalWidth is the bar's width minus its
     * left padding, read when this runs.
     */
    private final void setListPowers(List<Integer> terms) {
        this.powers = terms;
        LabelValuePowerAdapter labelValuePowerAdapter = this.labelsAdapter;
        labelValuePowerAdapter.getClass();
        Intrinsics.checkNotNullParameter(terms, "terms");
        labelValuePowerAdapter.values = terms;
        labelValuePowerAdapter.refreshItems(terms.size());
        MultiLayoutBinding multiLayoutBinding = this.viewHolder;
        ((AppCompatSeekBar) multiLayoutBinding.control).setMax(terms.size() - 1);
        labelValuePowerAdapter.totalWidth = ((AppCompatSeekBar) multiLayoutBinding.control).getWidth() - ((AppCompatSeekBar) multiLayoutBinding.control).getPaddingLeft();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress with no matching index, or no listener, ends here and leaves the filter
        // unchanged.
        if (this.powers.isEmpty() || progress >= this.powers.size() || this.powerPickerListener == null) {
            return;
        }
        int intValue = ((Number) this.powers.get(progress)).intValue();
        PowerPickerListener powerPickerListener = this.powerPickerListener;
        // Reaches the view model through the fragment held by the listener; the cast throws if a
        // listener of any other PowerPickerListener type was registered.
        ChargingLocationViewModel viewModel = ((ChargingLocationFilterCallback) powerPickerListener).fragment.getFilterViewModel();
        // Replaces the view model's filter with a copy that carries the selected power. fromUser
        // is not checked, so programmatic moves update the filter too.
        viewModel.filter = ChargingLocationFilter.copy(viewModel.filter, intValue, null, false, false, false, null, false, 126);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * A list with one element or none shows the warning and disables the bar before it is stored.
     */
    public final void setListOfPowers(List<Integer> listOfPowers) {
        Intrinsics.checkNotNullParameter(listOfPowers, "listOfPowers");
        // With two or more values, the warning is hidden and the bar is enabled.
        if (listOfPowers.size() > 1) {
            AppCompatTextView appCompatTextView = this.viewHolder.label;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "valuePowerSliderLabelWarning");
            ViewExtensions.setVisible(appCompatTextView, false);
            ((AppCompatSeekBar) this.viewHolder.control).setEnabled(true);
            setListPowers(listOfPowers);
            return;
        }

        AppCompatTextView appCompatTextView = this.viewHolder.label;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "valuePowerSliderLabelWarning");
        ViewExtensions.setVisible(appCompatTextView, true);
        AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) this.viewHolder.control;
        appCompatSeekBar.setEnabled(false);
        // The list is appended to itself so the slider still has two positions
        setListPowers(CollectionsKt.plus((java.util.Collection) listOfPowers, (Iterable) listOfPowers));
    }

    public final void setOnValuePowerPickerListener(PowerPickerListener valuePowerPickerListener) {
        Intrinsics.checkNotNullParameter(valuePowerPickerListener, "valuePowerPickerListener");
        this.powerPickerListener = valuePowerPickerListener;
    }

    /**
     * Finds the first index whose value equals selectedValue and moves the thumb there; a value
     * that is absent falls back to index 0. With powers [11, 22, 50], 50 gives progress 2 and 7
     * gives 0.
     */
    public final void setPowerValue(int selectedValue) {
        Iterator it = this.powers.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (((Number) it.next()).intValue() == selectedValue) {
                break;
            } else {
                i++;
            }
        }
        AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) this.viewHolder.control;
        if (i == -1) {
            i = 0;
        }
        // A change of position triggers onProgressChanged, which writes the value at that index
        // into the filter.
        appCompatSeekBar.setProgress(i);
    }
}

/*
 * A text view that holds a list of MutableLiveData, starting as an empty ArrayList. setObservables
 * stores the given list itself, so later changes to that list show through getObservables.
 */
package com.draririo.ev.msp.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public final class TextWithLinks extends AppCompatTextView {
    public List<MutableLiveData> observables;

    public TextWithLinks(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.observables = new ArrayList<>();
    }

    public final List<MutableLiveData> getObservables() {
        return this.observables;
    }

    public final void setObservables(List<MutableLiveData> list) {
        this.observables = list;
    }
}

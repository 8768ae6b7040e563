/*
 * Text view that opens a date dialog and shows the chosen date as day/month/year. The dialog is
 * built once in the constructor; it starts on today and disallows earlier days. The view itself
 * receives the result through onDateSet, which updates the text and forwards the same string to an
 * optional listener.
 */
package com.draririo.ev.msp.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatTextView;

import com.mapbox.maps.plugin.compass.a_2;
import com.draririo.ev.msp.slms.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class DatePickerView extends AppCompatTextView implements DatePickerDialog.OnDateSetListener {
    public static final int DEFAULT_STYLE = 0;

    public final DatePickerDialog datePickerDialog;
    public Function1 dateSetListener;
    public final SimpleDateFormat dateFormat;

    public DatePickerView(final Context context, final AttributeSet set) {
        super(context, set, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        this.dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        final Calendar instance = Calendar.getInstance();

        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the dialog opens on the
        // current date.
        this.datePickerDialog = new DatePickerDialog(context, R.style.customDatePickerStyle, this, instance.get(1), instance.get(2), instance.get(5));

        // -1 and -2 are the positive and negative button slots. The dialog handles its own button
        // clicks, so the positive button still delivers the date to onDateSet here.
        this.datePickerDialog.setButton(-1, context.getText(R.string.title_validate), this.datePickerDialog);

        this.datePickerDialog.setButton(-2, context.getText(R.string.cancel_btn), this.datePickerDialog);

        // Days before the current moment cannot be picked.
        this.datePickerDialog.getDatePicker().setMinDate(new Date().getTime());

        this.setOnClickListener(new a_2(7, this));
    }

    @Override
    public final void onDateSet(final DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
        final Calendar instance = Calendar.getInstance();

        // month arrives zero-based, matching Calendar, so a month of 0 formats as 01.
        instance.set(year, month, dayOfMonth);

        final CharSequence textDate = this.dateFormat.format(instance.getTime());

        this.setText(textDate);

        final Function1 dateSetListener = this.dateSetListener;

        // Without a listener only the text changes.
        if (dateSetListener != null) {
            final String date = (String)textDate;
            Intrinsics.checkNotNull(date);
            dateSetListener.invoke((Object)date);
        }
    }

    public final void setDatePickerOnChangeListener(final Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "listener");
        this.dateSetListener = function1;
    }
}

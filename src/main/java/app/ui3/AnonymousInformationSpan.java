/*
 * Clickable text span on the payment information screen. A tap marks the fragment's own arguments
 * as an anonymous charge, adds a customer profile built from its view model, and navigates to the
 * anonymous payment destination with that same bundle.
 */
package app.ui3;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.draririo.ev.msp.fragments.PaymentInformationFragment;
import com.draririo.ev.msp.slms.R;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AnonymousInformationSpan extends ClickableSpan {
    public final PaymentInformationFragment fragment;

    public AnonymousInformationSpan(PaymentInformationFragment paymentInformationFragment) {
        this.fragment = paymentInformationFragment;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "textView");
        Bundle arguments = this.fragment.getArguments();
        // When the fragment has no arguments nothing is added, and navigation goes ahead with a
        // null bundle.
        if (arguments != null) {
            arguments.putBoolean("anonymousCharge", true);
            // The details typed on the page go on with it (its e-mail among them): the recap's card page pays for that customer.
            arguments.putSerializable("customer", app.viewmodel.UserProfileViewModel.buildUserProfile(this.fragment.createViewModel(), this.fragment.createViewModel().identity, null));
        }
        NavHostFragment.findNavController(this.fragment).navigate(R.id.paymentAnonymousInformationFragment, arguments, null);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // The super call first applies ClickableSpan's default link colour and underline; the
        // lines after it keep the underline and reset the typeface to plain, dropping any bold or
        // italic from the surrounding text.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(true);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
    }
}

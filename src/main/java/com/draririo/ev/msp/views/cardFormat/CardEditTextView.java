/*
 * A numeric card-number field that, on every edit, detects the card brand from the text, updates
 * the end icon and the maximum length, and marks the brand's space positions with spans. Once the
 * cursor reaches the brand's maximum length, the number is checked against the brand's length
 * limits, its patterns and a Luhn checksum. A valid number moves focus to the next view; a failure
 * restores the field's default transformation method. Gaining focus also restores that
 * transformation and puts the cursor at the end. detectCardType keeps cardType in step with the
 * text and runs before the icon and spacing are chosen.
 */
package com.draririo.ev.msp.views.cardFormat;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.View;

import app.main.CardBrand;
import app.main.CardBrand.CardBrandCompanion;
import app.main.TrailingSpaceSpan;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import com.draririo.ev.msp.slms.R;

import java.util.Arrays;
import java.util.regex.Pattern;

import kotlin.jvm.internal.ArrayIteratorKt;

import inputs.CardInputBase;

import androidx.core.widget.TextViewCompat;

public final class CardEditTextView extends CardInputBase implements TextWatcher {
    public final boolean cardIconEnabled = true;
    public final TransformationMethod defaultTransformation;
    /**
     * Starts as UNKNOWN; each time detectCardType finds a different brand, it installs that
     * brand's length filter.
     */
    public CardBrand cardType;

    public CardEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.cardType = CardBrand.UNKNOWN;
        // Input type 2 is the number class, so the keyboard offers digits.
        setInputType(2);
        setCardIcon(R.drawable.ic_card_unknown);
        addTextChangedListener(this);
        detectCardType();
        // Captured after setup so that later code can switch back to the field's own
        // transformation.
        defaultTransformation = getTransformationMethod();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int[] spacePositions;
        Intrinsics.checkNotNullParameter(editable, "editable");
        // Old spans are cleared first because this edit may have changed the brand, and with it
        // the positions.
        TrailingSpaceSpan[] spans = (TrailingSpaceSpan[]) editable.getSpans(0, editable.length(), TrailingSpaceSpan.class);
        if (spans != null) {
            Iterator iterator = ArrayIteratorKt.iterator(spans);
            while (iterator.hasNext()) {
                editable.removeSpan((TrailingSpaceSpan) iterator.next());
            }
        }
        detectCardType();
        setCardIcon(this.cardType.iconRes);
        CardBrand cardBrand = this.cardType;
        cardBrand.getClass();
        // AMEX and MAESTRO have their own space positions; every other brand, including EMPTY and
        // UNKNOWN, uses the default set.
        if (cardBrand == CardBrand.AMEX) {
            spacePositions = CardBrand.AMEX_SPACES;
        } else if (cardBrand == CardBrand.MAESTRO) {
            spacePositions = CardBrand.MAESTRO_SPACES;
        } else {
            spacePositions = CardBrand.DEFAULT_SPACES;
        }
        int length = editable.length();
        int spaceCount = spacePositions.length;
        for (int i = 0; i < spaceCount; i++) {
            int position = spacePositions[i];
            // A position p marks the character at index p-1, and only once the text is at least p
            // long; for example, p=4 needs four characters. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE,
            // so text typed at either edge does not join the span.
            if (position <= length) {
                editable.setSpan(new TrailingSpaceSpan(), position - 1, position, 33);
            }
        }
        // Validation and focus moves happen only when the cursor sits exactly at the brand's
        // maxLength; otherwise the method ends after the spans are placed.
        if (this.cardType.maxLength == getSelectionStart()) {
            if (!this.skipValidation) {
                CardBrand cardType = this.cardType;
                String valueOf = String.valueOf(getText());
                cardType.getClass();
                // Fails on empty or non-digit text, on a length outside [minLength, maxLength], or
                // when the main pattern and an existing optional pattern both miss. With no
                // optional pattern, a main-pattern miss alone does not fail here.
                if (TextUtils.isEmpty(valueOf) || !TextUtils.isDigitsOnly(valueOf) || valueOf.length() < cardType.minLength || valueOf.length() > cardType.maxLength || (!cardType.pattern.matcher(valueOf).matches() && cardType.optionalPattern != null && !cardType.optionalPattern.matcher(valueOf).matches())) {
                    TransformationMethod transformation = getTransformationMethod();
                    TransformationMethod transformationMethod = this.defaultTransformation;
                    if (transformation != transformationMethod) {
                        setTransformationMethod(transformationMethod);
                        return;
                    }
                    return;
                }
                CardBrand.Companion.getClass();
                // Luhn checksum over the reversed digits
                String reverse = new StringBuffer(valueOf).reverse().toString();
                Intrinsics.checkNotNullExpressionValue(reverse, "toString(...)");
                int reverseLength = reverse.length();
                int oddSum = 0;
                int evenSum = 0;
                for (int index = 0; index < reverseLength; index++) {
                    char charAt = reverse.charAt(index);
                    if (!Character.isDigit(charAt)) {
                        String format = String.format("Not a digit: '%s'", Arrays.copyOf(new Object[]{Character.valueOf(charAt)}, 1));
                        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                        throw new IllegalArgumentException(format.toString());
                    }
                    int digit = Character.digit(charAt, 10);
                    if (index % 2 == 0) {
                        oddSum += digit;
                    } else {
                        evenSum += (digit / 5) + ((digit * 2) % 10);
                    }
                }
                if ((oddSum + evenSum) % 10 != 0) {
                    TransformationMethod transformation2 = getTransformationMethod();
                    TransformationMethod transformationMethod2 = this.defaultTransformation;
                    if (transformation2 != transformationMethod2) {
                        setTransformationMethod(transformationMethod2);
                        return;
                    }
                    return;
                }
            }
            // A valid number, or one whose validation is skipped, moves focus on unless the IME
            // action id is 2. If the forward search throws IllegalArgumentException, a downward
            // search is tried instead.
            if (getImeActionId() != 2) {
                View focusSearch;
                try {
                    focusSearch = focusSearch(2);
                } catch (IllegalArgumentException unused) {
                    focusSearch = focusSearch(130);
                }
                if (focusSearch != null) {
                    focusSearch.requestFocus();
                    return;
                }
                return;
            }
            return;
        }
        hasFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public String getErrorMessage() {
        String string;
        if (TextUtils.isEmpty(getText())) {
            string = getContext().getString(R.string.required_subtitle);
            Intrinsics.checkNotNull(string);
        } else {
            string = getContext().getString(R.string.required_subtitle);
            Intrinsics.checkNotNull(string);
        }
        return string;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            if (getTransformationMethod() != this.defaultTransformation) {
                setTransformationMethod(this.defaultTransformation);
            }
            if (String.valueOf(getText()).length() > 0) {
                setSelection(String.valueOf(getText()).length());
            }
        }
    }

    /**
     * The end icon shows only while the text is non-empty or null; empty text clears all compound
     * drawables.
     */
    public final void setCardIcon(int cardIcon) {
        if (this.cardIconEnabled && (getText() == null || getText().length() != 0)) {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, 0, 0, cardIcon, 0);
        } else {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, 0, 0, 0, 0);
        }
    }

    /**
     * Runs two passes in enum order. First, the first brand whose main pattern matches the whole
     * text wins. If that gives nothing or UNKNOWN, optional patterns are tried the same way.
     * Failing both, non-empty text becomes UNKNOWN and empty text becomes EMPTY. Only a change of
     * brand resets the length filter to the new brand's maxLength and redraws.
     */
    public final void detectCardType() {
        CardBrandCompanion companion = CardBrand.Companion;
        String text = String.valueOf(getText());
        companion.getClass();
        CardBrand cardBrandDetect = CardBrand.EMPTY;
        for (CardBrand brand : CardBrand.values()) {
            if (brand.pattern.matcher(text).matches()) {
                cardBrandDetect = brand;
                break;
            }
        }
        if (cardBrandDetect == CardBrand.EMPTY || cardBrandDetect == CardBrand.UNKNOWN) {
            cardBrandDetect = CardBrand.EMPTY;
            for (CardBrand brand : CardBrand.values()) {
                Pattern pattern = brand.optionalPattern;
                if (pattern != null && pattern.matcher(text).matches()) {
                    cardBrandDetect = brand;
                    break;
                }
            }
            if (cardBrandDetect == CardBrand.EMPTY || cardBrandDetect == CardBrand.UNKNOWN) {
                cardBrandDetect = text.length() > 0 ? CardBrand.UNKNOWN : CardBrand.EMPTY;
            }
        }
        if (this.cardType != cardBrandDetect) {
            this.cardType = cardBrandDetect;
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.cardType.maxLength)});
            invalidate();
        }
    }

    public final CardBrand getCardTypeUiModel() {
        return this.cardType;
    }
}

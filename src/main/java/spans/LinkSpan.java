// Written from its callers (TermsAdapter): the link span of a term's label; a click is posted on the row's link handler.
package spans;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

/**
 * A clickable span whose click posts Unit on the handler LiveData, so whatever observes handler
 * runs the link's action. On each draw, super applies the default link look first and the span
 * then overrides it: colorRes is resolved through textView's context, and underline and bold set
 * the underline and fake-bold flags.
 */
public final class LinkSpan extends ClickableSpan {
    public final MutableLiveData handler;
    public final TextView textView;
    public final int colorRes;
    public final boolean bold;
    public final boolean underline;

    public LinkSpan(MutableLiveData handler, TextView textView, int colorRes, boolean bold, boolean underline) {
        this.handler = handler;
        this.textView = textView;
        this.colorRes = colorRes;
        this.bold = bold;
        this.underline = underline;
    }

    @Override
    public void onClick(View view) {
        handler.setValue(Unit.INSTANCE);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setColor(ContextCompat.getColor(textView.getContext(), colorRes));
        paint.setUnderlineText(underline);
        paint.setFakeBoldText(bold);
    }
}

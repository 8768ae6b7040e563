/*
 * Supplies a shared encoder for a record of three fields: options, eventType and errorCode, tagged
 * 1 to 3 in that order. The static block creates the instance, then links each descriptor to the
 * next by passing the previous field's tag and spec.
 */
package app.logging;

import app.encoding.FieldKey;
import app.encoding.RecordEncoder;
import app.encoding.RecordWriter;
import app.state.ConversionHelpers;
import app.support.FieldSpec;
import app.support.TaggedHolder;
import app.util.AppendUtilsAlt;

public final class OptionsEncoder implements RecordEncoder {
    public static final OptionsEncoder INSTANCE;
    
    public OptionsEncoder() {
    }
    
    static {
        INSTANCE = new OptionsEncoder();
        // Descriptors for the encoded fields, each tagged with its number
        final FieldSpec options = FieldKey.start("options");
        final TaggedHolder optionsTag = new TaggedHolder(6, 0);
        optionsTag.tag = 1;
        final FieldSpec eventType = ConversionHelpers.nextField(optionsTag, options, "eventType");
        final TaggedHolder eventTypeTag = new TaggedHolder(6, 0);
        eventTypeTag.tag = 2;
        final FieldSpec errorCode = ConversionHelpers.nextField(eventTypeTag, eventType, "errorCode");
        final TaggedHolder errorCodeTag = new TaggedHolder(6, 0);
        errorCodeTag.tag = 3;
        // errorCode is last, so its tag closes the chain through finishField.
        ConversionHelpers.finishField(errorCodeTag, errorCode);
    }
    
    @Override
    public void encode(final Object value, final Object target) {
        AppendUtilsAlt.check(value);
        // The cast fails with ClassCastException unless the target is a RecordWriter.
        final RecordWriter writer = (RecordWriter)target;
        throw null;
    }
}

/*
 * Supplies a shared encoder for a record of three fields: detectorOptions, eventType and
 * errorCode, tagged 1 to 3 in that order. The static block creates the instance first and then
 * chains the descriptors, each step linking the previous tag and spec to the next name.
 */
package app.logging;

import app.encoding.FieldKey;
import app.encoding.RecordEncoder;
import app.encoding.RecordWriter;
import app.state.ConversionHelpers;
import app.support.FieldSpec;
import app.support.TaggedHolder;
import app.util.AppendUtilsAlt;

public final class DetectorOptionsEncoder implements RecordEncoder {
    public static final DetectorOptionsEncoder INSTANCE;
    
    public DetectorOptionsEncoder() {
    }
    
    static {
        INSTANCE = new DetectorOptionsEncoder();
        // Descriptors for the encoded fields, each tagged with its number
        final FieldSpec detectorOptions = FieldKey.start("detectorOptions");
        final TaggedHolder detectorOptionsTag = new TaggedHolder(6, 0);
        detectorOptionsTag.tag = 1;
        final FieldSpec eventType = ConversionHelpers.nextField(detectorOptionsTag, detectorOptions, "eventType");
        final TaggedHolder eventTypeTag = new TaggedHolder(6, 0);
        eventTypeTag.tag = 2;
        final FieldSpec errorCode = ConversionHelpers.nextField(eventTypeTag, eventType, "errorCode");
        final TaggedHolder errorCodeTag = new TaggedHolder(6, 0);
        errorCodeTag.tag = 3;
        // errorCode is the last field, so its tag 3 goes to finishField rather than to another
        // nextField step.
        ConversionHelpers.finishField(errorCodeTag, errorCode);
    }
    
    @Override
    public void encode(final Object value, final Object target) {
        AppendUtilsAlt.check(value);
        final RecordWriter writer = (RecordWriter)target;
        throw null;
    }
}

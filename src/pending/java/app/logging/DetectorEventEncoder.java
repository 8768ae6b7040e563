/*
 * Provides one shared encoder for a record of four fields: errorCode, isColdCall, imageInfo and
 * detectorOptions, numbered 1 to 4. The static block creates the instance and then links the
 * descriptors in order, with each nextField call taking the previous tag and spec.
 */
package app.logging;

import app.encoding.FieldKey;
import app.encoding.RecordEncoder;
import app.encoding.RecordWriter;
import app.state.ConversionHelpers;
import app.support.FieldSpec;
import app.support.TaggedHolder;
import app.util.AppendUtilsAlt;

public final class DetectorEventEncoder implements RecordEncoder {
    public static final DetectorEventEncoder INSTANCE;
    
    public DetectorEventEncoder() {
    }
    
    static {
        INSTANCE = new DetectorEventEncoder();
        // Descriptors for the encoded fields, each tagged with its number
        final FieldSpec errorCode = FieldKey.start("errorCode");
        final TaggedHolder errorCodeTag = new TaggedHolder(6, 0);
        errorCodeTag.tag = 1;
        // Tags run from 1 to 4 in declaration order, and each tag is set before its holder is
        // passed on to nextField.
        final FieldSpec isColdCall = ConversionHelpers.nextField(errorCodeTag, errorCode, "isColdCall");
        final TaggedHolder isColdCallTag = new TaggedHolder(6, 0);
        isColdCallTag.tag = 2;
        final FieldSpec imageInfo = ConversionHelpers.nextField(isColdCallTag, isColdCall, "imageInfo");
        final TaggedHolder imageInfoTag = new TaggedHolder(6, 0);
        imageInfoTag.tag = 3;
        final FieldSpec detectorOptions = ConversionHelpers.nextField(imageInfoTag, imageInfo, "detectorOptions");
        final TaggedHolder detectorOptionsTag = new TaggedHolder(6, 0);
        detectorOptionsTag.tag = 4;
        ConversionHelpers.finishField(detectorOptionsTag, detectorOptions);
    }
    
    @Override
    public void encode(final Object value, final Object target) {
        AppendUtilsAlt.check(value);
        // The cast fails with ClassCastException unless the target is a RecordWriter.
        final RecordWriter writer = (RecordWriter)target;
        throw null;
    }
}

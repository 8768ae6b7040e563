/*
 * Provides a shared encoder for a record of four fields: errorCode, hasResult, isColdCall and
 * imageInfo, numbered 1 to 4 in that order. The static block creates the instance and then chains
 * the descriptors, each nextField call receiving the previous field's tag and spec.
 */
package app.logging;

import app.encoding.FieldKey;
import app.encoding.RecordEncoder;
import app.encoding.RecordWriter;
import app.state.ConversionHelpers;
import app.support.FieldSpec;
import app.support.TaggedHolder;
import app.util.AppendUtilsAlt;

public final class ImageLabelEventEncoder implements RecordEncoder {
    public static final ImageLabelEventEncoder INSTANCE;
    
    public ImageLabelEventEncoder() {
    }
    
    static {
        INSTANCE = new ImageLabelEventEncoder();
        // Descriptors for the encoded fields, each tagged with its number
        final FieldSpec errorCode = FieldKey.start("errorCode");
        final TaggedHolder errorCodeTag = new TaggedHolder(6, 0);
        errorCodeTag.tag = 1;
        final FieldSpec hasResult = ConversionHelpers.nextField(errorCodeTag, errorCode, "hasResult");
        final TaggedHolder hasResultTag = new TaggedHolder(6, 0);
        hasResultTag.tag = 2;
        final FieldSpec isColdCall = ConversionHelpers.nextField(hasResultTag, hasResult, "isColdCall");
        final TaggedHolder isColdCallTag = new TaggedHolder(6, 0);
        isColdCallTag.tag = 3;
        final FieldSpec imageInfo = ConversionHelpers.nextField(isColdCallTag, isColdCall, "imageInfo");
        final TaggedHolder imageInfoTag = new TaggedHolder(6, 0);
        imageInfoTag.tag = 4;
        // imageInfo, tag 4, ends the chain, so its tag goes to finishField.
        ConversionHelpers.finishField(imageInfoTag, imageInfo);
    }
    
    @Override
    public void encode(final Object value, final Object target) {
        AppendUtilsAlt.check(value);
        // The cast fails with ClassCastException unless the target is a RecordWriter.
        final RecordWriter writer = (RecordWriter)target;
        throw null;
    }
}

/*
 * Provides a shared encoder for a record of six fields: mode, landmark, classification,
 * prominentFaceOnly, tracking and minFaceSize, numbered 1 to 6 in that order. The static block
 * creates the instance, then builds the descriptors as a chain in which each step receives the tag
 * and spec of the field before it.
 */
package app.logging;

import app.encoding.FieldKey;
import app.encoding.RecordEncoder;
import app.encoding.RecordWriter;
import app.state.ConversionHelpers;
import app.support.FieldSpec;
import app.support.TaggedHolder;
import app.util.AppendUtilsAlt;

public final class FaceDetectorOptionsEncoder implements RecordEncoder {
    public static final FaceDetectorOptionsEncoder INSTANCE;
    
    public FaceDetectorOptionsEncoder() {
    }
    
    static {
        INSTANCE = new FaceDetectorOptionsEncoder();
        // Descriptors for the encoded fields, each tagged with its number
        final FieldSpec mode = FieldKey.start("mode");
        final TaggedHolder modeTag = new TaggedHolder(6, 0);
        modeTag.tag = 1;
        // Each step passes the tag of the field just built together with its spec, so every
        // holder's tag must be assigned before the following nextField call.
        final FieldSpec landmark = ConversionHelpers.nextField(modeTag, mode, "landmark");
        final TaggedHolder landmarkTag = new TaggedHolder(6, 0);
        landmarkTag.tag = 2;
        final FieldSpec classification = ConversionHelpers.nextField(landmarkTag, landmark, "classification");
        final TaggedHolder classificationTag = new TaggedHolder(6, 0);
        classificationTag.tag = 3;
        final FieldSpec prominentFaceOnly = ConversionHelpers.nextField(classificationTag, classification, "prominentFaceOnly");
        final TaggedHolder prominentFaceOnlyTag = new TaggedHolder(6, 0);
        prominentFaceOnlyTag.tag = 4;
        final FieldSpec tracking = ConversionHelpers.nextField(prominentFaceOnlyTag, prominentFaceOnly, "tracking");
        final TaggedHolder trackingTag = new TaggedHolder(6, 0);
        trackingTag.tag = 5;
        final FieldSpec minFaceSize = ConversionHelpers.nextField(trackingTag, tracking, "minFaceSize");
        final TaggedHolder minFaceSizeTag = new TaggedHolder(6, 0);
        minFaceSizeTag.tag = 6;
        // minFaceSize, tag 6, is the final field, so its tag is handed to finishField instead of
        // starting another field.
        ConversionHelpers.finishField(minFaceSizeTag, minFaceSize);
    }
    
    @Override
    public void encode(final Object value, final Object target) {
        AppendUtilsAlt.check(value);
        final RecordWriter writer = (RecordWriter)target;
        throw null;
    }
}

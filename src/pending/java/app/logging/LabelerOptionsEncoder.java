/*
 * Provides a shared encoder for a record of three fields: maxLabels, confidenceThreshold and
 * customLocalModelOptions, numbered 1 to 3 in that order. The static block creates the instance,
 * then builds the descriptors as a chain where each step receives the previous field's tag and
 * spec.
 */
package app.logging;

import app.encoding.FieldKey;
import app.encoding.RecordEncoder;
import app.encoding.RecordWriter;
import app.state.ConversionHelpers;
import app.support.FieldSpec;
import app.support.TaggedHolder;
import app.util.AppendUtilsAlt;

public final class LabelerOptionsEncoder implements RecordEncoder {
    public static final LabelerOptionsEncoder INSTANCE;
    
    public LabelerOptionsEncoder() {
    }
    
    static {
        INSTANCE = new LabelerOptionsEncoder();
        // Descriptors for the encoded fields, each tagged with its number
        final FieldSpec maxLabels = FieldKey.start("maxLabels");
        final TaggedHolder maxLabelsTag = new TaggedHolder(6, 0);
        maxLabelsTag.tag = 1;
        // The tag set above belongs to maxLabels, and it is handed over here while
        // confidenceThreshold is started.
        final FieldSpec confidenceThreshold = ConversionHelpers.nextField(maxLabelsTag, maxLabels, "confidenceThreshold");
        final TaggedHolder confidenceThresholdTag = new TaggedHolder(6, 0);
        confidenceThresholdTag.tag = 2;
        final FieldSpec customLocalModelOptions = ConversionHelpers.nextField(confidenceThresholdTag, confidenceThreshold, "customLocalModelOptions");
        final TaggedHolder customLocalModelOptionsTag = new TaggedHolder(6, 0);
        customLocalModelOptionsTag.tag = 3;
        ConversionHelpers.finishField(customLocalModelOptionsTag, customLocalModelOptions);
    }
    
    @Override
    public void encode(final Object value, final Object target) {
        AppendUtilsAlt.check(value);
        // The cast fails with ClassCastException unless the target is a RecordWriter.
        final RecordWriter writer = (RecordWriter)target;
        throw null;
    }
}

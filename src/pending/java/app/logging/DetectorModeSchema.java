/*
 * Registers three mode field names for an ObjectEncoder during class initialization. builder
 * starts the chain with detectorMode, and each chainField call takes a tag and the previous
 * descriptor and returns the next one. finishField ends the chain.
 */
package app.logging;

import a0.AppendUtilsAlt;
import app.state.ConversionHelpers;
import app.support.FieldDescriptor;
import app.support.TaggedHolder;
import ja.FieldDescriptors;
import ja.ObjectEncoder;
import ja.ObjectEncoderContext;

public final class DetectorModeSchema implements ObjectEncoder {
    public static final DetectorModeSchema INSTANCE = new DetectorModeSchema();

    // Declares the encoded fields in order, tagged 1 to 3.
    static {
        FieldDescriptor detectorMode = FieldDescriptors.builder("detectorMode");
        // Every tag holder is built with the same arguments, 6 and 0; only the tag field set next
        // differs.
        TaggedHolder firstTag = new TaggedHolder(6, 0);
        firstTag.tag = 1;
        FieldDescriptor personDetectionMode = ConversionHelpers.chainField(firstTag, detectorMode, "personDetectionMode");
        TaggedHolder secondTag = new TaggedHolder(6, 0);
        secondTag.tag = 2;
        FieldDescriptor landmarkDetectionMode = ConversionHelpers.chainField(secondTag, personDetectionMode, "landmarkDetectionMode");
        TaggedHolder thirdTag = new TaggedHolder(6, 0);
        thirdTag.tag = 3;
        ConversionHelpers.finishField(thirdTag, landmarkDetectionMode);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        AppendUtilsAlt.checkCast(obj);
        // If obj2 is not an ObjectEncoderContext, this cast fails with ClassCastException.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}

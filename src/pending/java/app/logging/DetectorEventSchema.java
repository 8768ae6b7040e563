/*
 * Declares three field names for a detector event for an ObjectEncoder while the class
 * initializes. Each new descriptor is threaded through chainField, and finishField closes the
 * chain. The shared INSTANCE is built first, because field initializers and static blocks run in
 * textual order.
 */
package app.logging;

import a0.AppendUtilsAlt;
import app.state.ConversionHelpers;
import app.support.FieldDescriptor;
import app.support.TaggedHolder;
import ja.FieldDescriptors;
import ja.ObjectEncoder;
import ja.ObjectEncoderContext;

public final class DetectorEventSchema implements ObjectEncoder {
    public static final DetectorEventSchema INSTANCE = new DetectorEventSchema();

    // Declares the encoded fields in order, tagged 1 to 3.
    static {
        FieldDescriptor inferenceCommonLogEvent = FieldDescriptors.builder("inferenceCommonLogEvent");
        TaggedHolder firstTag = new TaggedHolder(6, 0);
        firstTag.tag = 1;
        // firstTag, carrying 1, travels with inferenceCommonLogEvent, so each tag pairs with the
        // descriptor built just before it.
        FieldDescriptor imageInfo = ConversionHelpers.chainField(firstTag, inferenceCommonLogEvent, "imageInfo");
        TaggedHolder secondTag = new TaggedHolder(6, 0);
        secondTag.tag = 2;
        FieldDescriptor detectorOptions = ConversionHelpers.chainField(secondTag, imageInfo, "detectorOptions");
        TaggedHolder thirdTag = new TaggedHolder(6, 0);
        thirdTag.tag = 3;
        ConversionHelpers.finishField(thirdTag, detectorOptions);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        AppendUtilsAlt.checkCast(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}

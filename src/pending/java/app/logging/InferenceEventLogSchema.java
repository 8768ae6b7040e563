/*
 * Declares three field names, inferenceCommonLogEvent, options and imageInfo, for an ObjectEncoder
 * when the class initializes. Each descriptor is chained into the next, and finishField closes the
 * chain.
 */
package app.logging;

import a0.AppendUtilsAlt;
import app.state.ConversionHelpers;
import app.support.FieldDescriptor;
import app.support.TaggedHolder;
import ja.FieldDescriptors;
import ja.ObjectEncoder;
import ja.ObjectEncoderContext;

public final class InferenceEventLogSchema implements ObjectEncoder {
    /**
     * One shared instance, created before the static block runs.
     */
    public static final InferenceEventLogSchema INSTANCE = new InferenceEventLogSchema();

    // Declares the encoded fields in order, tagged 1 to 3.
    static {
        FieldDescriptor inferenceCommonLogEvent = FieldDescriptors.builder("inferenceCommonLogEvent");
        TaggedHolder firstTag = new TaggedHolder(6, 0);
        firstTag.tag = 1;
        FieldDescriptor options = ConversionHelpers.chainField(firstTag, inferenceCommonLogEvent, "options");
        TaggedHolder secondTag = new TaggedHolder(6, 0);
        secondTag.tag = 2;
        FieldDescriptor imageInfo = ConversionHelpers.chainField(secondTag, options, "imageInfo");
        TaggedHolder thirdTag = new TaggedHolder(6, 0);
        thirdTag.tag = 3;
        // The last tag, 3, goes with imageInfo, the final descriptor returned by chainField, since
        // no further name follows.
        ConversionHelpers.finishField(thirdTag, imageInfo);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        AppendUtilsAlt.checkCast(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}

/*
 * Declares three confidence threshold field names for an ObjectEncoder during class
 * initialization: builder starts the chain, chainField extends it and finishField ends it.
 * INSTANCE is constructed before this registration runs, since static initializers run in textual
 * order.
 */
package app.logging;

import a0.AppendUtilsAlt;
import app.state.ConversionHelpers;
import app.support.FieldDescriptor;
import app.support.TaggedHolder;
import ja.FieldDescriptors;
import ja.ObjectEncoder;
import ja.ObjectEncoderContext;

public final class LanguageIdOptionsSchema implements ObjectEncoder {
    public static final LanguageIdOptionsSchema INSTANCE = new LanguageIdOptionsSchema();

    // Declares the encoded fields in order, tagged 1 to 3.
    static {
        FieldDescriptor identifyLanguageConfidenceThreshold = FieldDescriptors.builder("identifyLanguageConfidenceThreshold");
        TaggedHolder firstTag = new TaggedHolder(6, 0);
        firstTag.tag = 1;
        // identifyLanguageConfidenceThreshold is passed with tag 1 and yields the descriptor for
        // identifyAllLanguagesConfidenceThreshold, which then takes tag 2.
        FieldDescriptor identifyAllLanguagesConfidenceThreshold = ConversionHelpers.chainField(firstTag, identifyLanguageConfidenceThreshold, "identifyAllLanguagesConfidenceThreshold");
        TaggedHolder secondTag = new TaggedHolder(6, 0);
        secondTag.tag = 2;
        FieldDescriptor confidenceThreshold = ConversionHelpers.chainField(secondTag, identifyAllLanguagesConfidenceThreshold, "confidenceThreshold");
        TaggedHolder thirdTag = new TaggedHolder(6, 0);
        thirdTag.tag = 3;
        // confidenceThreshold receives the last tag, 3.
        ConversionHelpers.finishField(thirdTag, confidenceThreshold);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        AppendUtilsAlt.checkCast(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}

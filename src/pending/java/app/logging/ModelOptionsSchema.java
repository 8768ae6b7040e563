/*
 * Declares two field names, maxResults then modelType, for an ObjectEncoder when the class
 * initializes. One chainField call links them, and finishField closes the chain.
 */
package app.logging;

import a0.AppendUtilsAlt;
import app.state.ConversionHelpers;
import app.support.FieldDescriptor;
import app.support.TaggedHolder;
import ja.FieldDescriptors;
import ja.ObjectEncoder;
import ja.ObjectEncoderContext;

public final class ModelOptionsSchema implements ObjectEncoder {
    public static final ModelOptionsSchema INSTANCE = new ModelOptionsSchema();

    // Declares the encoded fields in order, tagged 1 to 2.
    static {
        FieldDescriptor maxResults = FieldDescriptors.builder("maxResults");
        TaggedHolder firstTag = new TaggedHolder(6, 0);
        firstTag.tag = 1;
        // Tag 1 is passed with maxResults, and the returned modelType descriptor gets tag 2 in
        // finishField.
        FieldDescriptor modelType = ConversionHelpers.chainField(firstTag, maxResults, "modelType");
        TaggedHolder secondTag = new TaggedHolder(6, 0);
        secondTag.tag = 2;
        ConversionHelpers.finishField(secondTag, modelType);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        AppendUtilsAlt.checkCast(obj);
        // Any obj2 other than an ObjectEncoderContext throws ClassCastException here.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}

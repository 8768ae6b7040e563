/*
 * Declares one field, api, for an ObjectEncoder while the class initializes. Its encode method
 * passes the value to AppendUtilsAlt.checkCast and casts the context argument to
 * ObjectEncoderContext.
 */
package app.logging;

import a0.AppendUtilsAlt;
import app.state.ConversionHelpers;
import app.support.FieldDescriptor;
import app.support.TaggedHolder;
import ja.FieldDescriptors;
import ja.ObjectEncoder;
import ja.ObjectEncoderContext;

public final class ApiSchema implements ObjectEncoder {
    public static final ApiSchema INSTANCE = new ApiSchema();

    // Declares the single encoded field, tagged 1.
    static {
        FieldDescriptor api = FieldDescriptors.builder("api");
        TaggedHolder firstTag = new TaggedHolder(6, 0);
        firstTag.tag = 1;
        // With only one name there is nothing to chain, so finishField receives tag 1 directly.
        ConversionHelpers.finishField(firstTag, api);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        AppendUtilsAlt.checkCast(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}

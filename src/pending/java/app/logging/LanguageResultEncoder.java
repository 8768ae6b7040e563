/*
 * Supplies a shared encoder for a record of two fields: confidence, tagged 1, and languageCode,
 * tagged 2. The static block creates the instance, links confidence to languageCode through one
 * nextField step, and then closes the chain with languageCode's tag.
 */
package app.logging;

import app.encoding.FieldKey;
import app.encoding.RecordEncoder;
import app.encoding.RecordWriter;
import app.state.ConversionHelpers;
import app.support.FieldSpec;
import app.support.TaggedHolder;
import app.util.AppendUtilsAlt;

public final class LanguageResultEncoder implements RecordEncoder {
    public static final LanguageResultEncoder INSTANCE;
    
    public LanguageResultEncoder() {
    }
    
    static {
        INSTANCE = new LanguageResultEncoder();
        // Descriptors for the encoded fields, each tagged with its number
        final FieldSpec confidence = FieldKey.start("confidence");
        final TaggedHolder confidenceTag = new TaggedHolder(6, 0);
        confidenceTag.tag = 1;
        final FieldSpec languageCode = ConversionHelpers.nextField(confidenceTag, confidence, "languageCode");
        final TaggedHolder languageCodeTag = new TaggedHolder(6, 0);
        languageCodeTag.tag = 2;
        ConversionHelpers.finishField(languageCodeTag, languageCode);
    }
    
    @Override
    public void encode(final Object value, final Object target) {
        AppendUtilsAlt.check(value);
        // The cast fails with ClassCastException unless the target is a RecordWriter.
        final RecordWriter writer = (RecordWriter)target;
        throw null;
    }
}

/*
 * Supplies a shared encoder for a record with one field, identifiedLanguage, tagged 1. Because
 * there is only one field, its descriptor is started and finished directly in the static block,
 * without a nextField step.
 */
package app.logging;

import app.encoding.FieldKey;
import app.encoding.RecordEncoder;
import app.encoding.RecordWriter;
import app.state.ConversionHelpers;
import app.support.FieldSpec;
import app.support.TaggedHolder;
import app.util.AppendUtilsAlt;

public final class IdentifiedLanguageEncoder implements RecordEncoder {
    public static final IdentifiedLanguageEncoder INSTANCE;
    
    public IdentifiedLanguageEncoder() {
    }
    
    static {
        INSTANCE = new IdentifiedLanguageEncoder();
        // Descriptor for the encoded field, tagged with its number
        final FieldSpec identifiedLanguage = FieldKey.start("identifiedLanguage");
        final TaggedHolder identifiedLanguageTag = new TaggedHolder(6, 0);
        identifiedLanguageTag.tag = 1;
        ConversionHelpers.finishField(identifiedLanguageTag, identifiedLanguage);
    }
    
    @Override
    public void encode(final Object value, final Object target) {
        AppendUtilsAlt.check(value);
        // The cast requires the target to be a RecordWriter, and fails otherwise.
        final RecordWriter writer = (RecordWriter)target;
        throw null;
    }
}

/*
 * Supplies a shared encoder for a record with one field, identifiedLanguages, tagged 1. Because
 * there is only one field, the static block starts its descriptor and finishes it at once, with no
 * nextField step.
 */
package app.logging;

import app.encoding.FieldKey;
import app.encoding.RecordEncoder;
import app.encoding.RecordWriter;
import app.state.ConversionHelpers;
import app.support.FieldSpec;
import app.support.TaggedHolder;
import app.util.AppendUtilsAlt;

public final class IdentifiedLanguagesEncoder implements RecordEncoder {
    public static final IdentifiedLanguagesEncoder INSTANCE;
    
    public IdentifiedLanguagesEncoder() {
    }
    
    static {
        INSTANCE = new IdentifiedLanguagesEncoder();
        // Descriptor for the encoded field, tagged with its number
        final FieldSpec identifiedLanguages = FieldKey.start("identifiedLanguages");
        final TaggedHolder identifiedLanguagesTag = new TaggedHolder(6, 0);
        identifiedLanguagesTag.tag = 1;
        ConversionHelpers.finishField(identifiedLanguagesTag, identifiedLanguages);
    }
    
    @Override
    public void encode(final Object value, final Object target) {
        AppendUtilsAlt.check(value);
        // The cast requires the target to be a RecordWriter, and fails otherwise.
        final RecordWriter writer = (RecordWriter)target;
        throw null;
    }
}

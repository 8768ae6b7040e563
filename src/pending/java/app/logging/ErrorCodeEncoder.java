/*
 * Supplies a shared encoder for a record with one field, errorCode, tagged 1. With a single field,
 * the static block starts the descriptor and finishes it directly, with no nextField step.
 */
package app.logging;

import app.encoding.FieldKey;
import app.encoding.RecordEncoder;
import app.encoding.RecordWriter;
import app.state.ConversionHelpers;
import app.support.FieldSpec;
import app.support.TaggedHolder;
import app.util.AppendUtilsAlt;

public final class ErrorCodeEncoder implements RecordEncoder {
    public static final ErrorCodeEncoder INSTANCE;
    
    public ErrorCodeEncoder() {
    }
    
    static {
        INSTANCE = new ErrorCodeEncoder();
        // Descriptor for the encoded field, tagged with its number
        final FieldSpec errorCode = FieldKey.start("errorCode");
        final TaggedHolder errorCodeTag = new TaggedHolder(6, 0);
        errorCodeTag.tag = 1;
        ConversionHelpers.finishField(errorCodeTag, errorCode);
    }
    
    @Override
    public void encode(final Object value, final Object target) {
        AppendUtilsAlt.check(value);
        // Any target that is not a RecordWriter fails this cast.
        final RecordWriter writer = (RecordWriter)target;
        throw null;
    }
}

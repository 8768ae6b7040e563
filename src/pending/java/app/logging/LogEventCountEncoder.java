/*
 * Provides a shared encoder for a record of three fields: logEventKey, eventCount and
 * inferenceDurationStats, numbered 1 to 3. The static block creates the instance and then chains
 * the descriptors in order, each nextField call taking the previous tag and spec.
 */
package app.logging;

import app.encoding.FieldKey;
import app.encoding.RecordEncoder;
import app.encoding.RecordWriter;
import app.state.ConversionHelpers;
import app.support.FieldSpec;
import app.support.TaggedHolder;
import app.util.AppendUtilsAlt;

public final class LogEventCountEncoder implements RecordEncoder {
    public static final LogEventCountEncoder INSTANCE;
    
    public LogEventCountEncoder() {
    }
    
    static {
        INSTANCE = new LogEventCountEncoder();
        // Descriptors for the encoded fields, each tagged with its number
        final FieldSpec logEventKey = FieldKey.start("logEventKey");
        final TaggedHolder logEventKeyTag = new TaggedHolder(6, 0);
        logEventKeyTag.tag = 1;
        final FieldSpec eventCount = ConversionHelpers.nextField(logEventKeyTag, logEventKey, "eventCount");
        final TaggedHolder eventCountTag = new TaggedHolder(6, 0);
        eventCountTag.tag = 2;
        final FieldSpec inferenceDurationStats = ConversionHelpers.nextField(eventCountTag, eventCount, "inferenceDurationStats");
        final TaggedHolder inferenceDurationStatsTag = new TaggedHolder(6, 0);
        inferenceDurationStatsTag.tag = 3;
        // inferenceDurationStats ends the chain, so its tag 3 goes to finishField.
        ConversionHelpers.finishField(inferenceDurationStatsTag, inferenceDurationStats);
    }
    
    @Override
    public void encode(final Object value, final Object target) {
        AppendUtilsAlt.check(value);
        // The cast fails unless the target is a RecordWriter.
        final RecordWriter writer = (RecordWriter)target;
        throw null;
    }
}

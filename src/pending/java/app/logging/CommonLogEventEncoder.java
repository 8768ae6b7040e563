/*
 * Defines a shared encoder for a record of four fields: inferenceCommonLogEvent, options,
 * identifyLanguageResult and identifyPossibleLanguagesResult, numbered 1 to 4 in that order. The
 * one instance is created when the class loads. The same static block then builds the field
 * descriptors as a chain, in which each step takes the tag and spec of the field before it.
 */
package app.logging;

import app.encoding.FieldKey;
import app.encoding.RecordEncoder;
import app.encoding.RecordWriter;
import app.state.ConversionHelpers;
import app.support.FieldSpec;
import app.support.TaggedHolder;
import app.util.AppendUtilsAlt;

public final class CommonLogEventEncoder implements RecordEncoder {
    public static final CommonLogEventEncoder INSTANCE;
    
    public CommonLogEventEncoder() {
    }
    
    static {
        INSTANCE = new CommonLogEventEncoder();
        // Descriptors for the encoded fields, each tagged with its number
        final FieldSpec inferenceCommonLogEvent = FieldKey.start("inferenceCommonLogEvent");
        final TaggedHolder inferenceCommonLogEventTag = new TaggedHolder(6, 0);
        inferenceCommonLogEventTag.tag = 1;
        // Each nextField call attaches the preceding tag to the preceding spec and starts the
        // named field, so the call order fixes the field order.
        final FieldSpec options = ConversionHelpers.nextField(inferenceCommonLogEventTag, inferenceCommonLogEvent, "options");
        final TaggedHolder optionsTag = new TaggedHolder(6, 0);
        optionsTag.tag = 2;
        final FieldSpec identifyLanguageResult = ConversionHelpers.nextField(optionsTag, options, "identifyLanguageResult");
        final TaggedHolder identifyLanguageResultTag = new TaggedHolder(6, 0);
        identifyLanguageResultTag.tag = 3;
        final FieldSpec identifyPossibleLanguagesResult = ConversionHelpers.nextField(identifyLanguageResultTag, identifyLanguageResult, "identifyPossibleLanguagesResult");
        final TaggedHolder identifyPossibleLanguagesResultTag = new TaggedHolder(6, 0);
        identifyPossibleLanguagesResultTag.tag = 4;
        // finishField closes the chain with the last field's tag, and no field follows it.
        ConversionHelpers.finishField(identifyPossibleLanguagesResultTag, identifyPossibleLanguagesResult);
    }
    
    @Override
    public void encode(final Object value, final Object target) {
        AppendUtilsAlt.check(value);
        final RecordWriter writer = (RecordWriter)target;
        throw null;
    }
}

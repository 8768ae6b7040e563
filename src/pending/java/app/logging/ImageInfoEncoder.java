/*
 * Provides a shared encoder for a record of four fields: imageFormat, originalImageSize,
 * compressedImageSize and isOdmlImage, numbered 1 to 4. The static block creates the instance,
 * then links the descriptors in declaration order, passing each field's tag and spec into the step
 * that starts the next one.
 */
package app.logging;

import app.encoding.FieldKey;
import app.encoding.RecordEncoder;
import app.encoding.RecordWriter;
import app.state.ConversionHelpers;
import app.support.FieldSpec;
import app.support.TaggedHolder;
import app.util.AppendUtilsAlt;

public final class ImageInfoEncoder implements RecordEncoder {
    public static final ImageInfoEncoder INSTANCE;
    
    public ImageInfoEncoder() {
    }
    
    static {
        INSTANCE = new ImageInfoEncoder();
        // Descriptors for the encoded fields, each tagged with its number
        final FieldSpec imageFormat = FieldKey.start("imageFormat");
        final TaggedHolder imageFormatTag = new TaggedHolder(6, 0);
        imageFormatTag.tag = 1;
        // The tag number set just above belongs to imageFormat, not to the field being started
        // here.
        final FieldSpec originalImageSize = ConversionHelpers.nextField(imageFormatTag, imageFormat, "originalImageSize");
        final TaggedHolder originalImageSizeTag = new TaggedHolder(6, 0);
        originalImageSizeTag.tag = 2;
        final FieldSpec compressedImageSize = ConversionHelpers.nextField(originalImageSizeTag, originalImageSize, "compressedImageSize");
        final TaggedHolder compressedImageSizeTag = new TaggedHolder(6, 0);
        compressedImageSizeTag.tag = 3;
        final FieldSpec isOdmlImage = ConversionHelpers.nextField(compressedImageSizeTag, compressedImageSize, "isOdmlImage");
        final TaggedHolder isOdmlImageTag = new TaggedHolder(6, 0);
        isOdmlImageTag.tag = 4;
        ConversionHelpers.finishField(isOdmlImageTag, isOdmlImage);
    }
    
    @Override
    public void encode(final Object value, final Object target) {
        AppendUtilsAlt.check(value);
        // The cast fails with ClassCastException for any target that is not a RecordWriter.
        final RecordWriter writer = (RecordWriter)target;
        throw null;
    }
}

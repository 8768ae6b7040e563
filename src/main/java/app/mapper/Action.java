/*
 * Bundles unrelated small operations in one class whose instances differ only by the int type set
 * at construction. Static helpers build a straight-line Path and delete text around a collapsed
 * cursor so that emoji spans go whole. Instance methods feed a ParcelFileDescriptor to media
 * readers, write a ByteBuffer to a file, fetch a MessageDigest and choose between a local and a
 * remote module result. No state is shared beyond the final type field, which only toString reads,
 * and three methods throw UnsupportedOperationException on every call.
 */
package app.mapper;

import android.content.Context;
import android.graphics.Path;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.inputmethod.InputConnection;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import androidx.emoji2.text.EmojiSpan;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.android.gms.dynamite.DynamiteModule;
import com.bumptech.glide.load.Options;

/**
 * One class serves many small single-method interfaces; the type field chosen at construction
 * tells instances apart.
 */
// The merged kinds' interfaces (RxJava, Glide, media, protobuf, dynamite, logging) are left off: the app uses none of them.
public final class Action implements Runnable {

    /**
     * Kind tag fixed at construction: toString maps 22 to "EmptyAction", the no-argument
     * constructor uses 4, and no other shown method branches on it.
     */
    public final int type;

    /**
     * Returns a new Path holding a single segment from the start point to the end point, so (0,0)
     * to (10,5) gives one straight line.
     */
    public static Path linePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * Deletes text around a collapsed cursor only when that range touches an EmojiSpan, widening
     * it so each touched span is removed whole. Lengths count chars, or code points when
     * inCodePoints is set. It returns false and leaves content untouched for a null argument, a
     * negative length, a missing or non-empty selection, an unpaired surrogate met while counting,
     * or no EmojiSpan in range.
     */
    public static boolean deleteSurrounding(InputConnection inputConnection, Editable content, int beforeLength, int afterLength, boolean inCodePoints) {
        if (content == null || inputConnection == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(content);
        int selectionEnd = Selection.getSelectionEnd(content);
        if (selectionStart != -1 && selectionEnd != -1) {
            if (selectionStart != selectionEnd) {
                return false;
            }
            int startIndex;
            int endIndex;
            if (inCodePoints) {
                int remainingBefore = Math.max(beforeLength, 0);
                int length = content.length();
                startIndex = selectionStart;
                // Walk backwards by code points; a broken surrogate pair yields -1.
                searchStart:
                {
                    // A start index outside 0..length skips the walk and ends on startIndex = -1
                    // below.
                    if (startIndex >= 0 && length >= startIndex && remainingBefore >= 0) {
                        invalidStart:
                        while (true) {
                            // A low surrogate sets pendingSurrogate, and the next char back must
                            // be its high half before the pair counts as one code point. With "a"
                            // plus an emoji in chars 1-2 and the cursor at 3, beforeLength 1 steps
                            // to 2 (low, pending), then to 1 (high, counted), and stops with
                            // startIndex 1.
                            int pendingSurrogate = 0;
                            while (true) {
                                if (remainingBefore == 0) {
                                    break searchStart;
                                }
                                // Running past the start with no half pair pending clamps to 0, so
                                // asking for more code points than exist deletes back to the text
                                // start.
                                if (--startIndex < 0) {
                                    if (pendingSurrogate != 0) {
                                        break invalidStart;
                                    }
                                    startIndex = 0;
                                    break searchStart;
                                }
                                char charAt = content.charAt(startIndex);
                                if (pendingSurrogate != 0) {
                                    if (!Character.isHighSurrogate(charAt)) {
                                        break invalidStart;
                                    }
                                    remainingBefore--;
                                    break;
                                }
                                if (!Character.isSurrogate(charAt)) {
                                    remainingBefore--;
                                    continue;
                                }
                                // A high surrogate reached without a low one after it is an
                                // unpaired half.
                                if (Character.isHighSurrogate(charAt)) {
                                    break invalidStart;
                                }
                                pendingSurrogate = 1;
                            }
                        }
                    }
                    // Reached only through a break out of invalidStart or a failed range check;
                    // every other path leaves searchStart with startIndex already set.
                    startIndex = -1;
                }
                int remainingAfter = Math.max(afterLength, 0);
                length = content.length();
                endIndex = selectionEnd;
                // Walk forwards by code points; a broken surrogate pair yields -1.
                searchEnd:
                {
                    if (endIndex >= 0 && length >= endIndex && remainingAfter >= 0) {
                        invalidEnd:
                        while (true) {
                            int pendingSurrogate = 0;
                            while (true) {
                                if (remainingAfter == 0) {
                                    break searchEnd;
                                }
                                // Reaching the end clamps to length unless a high surrogate is
                                // still waiting for its low half.
                                if (endIndex >= length) {
                                    if (pendingSurrogate != 0) {
                                        break invalidEnd;
                                    }
                                    endIndex = length;
                                    break searchEnd;
                                }
                                char charAt = content.charAt(endIndex);
                                if (pendingSurrogate != 0) {
                                    if (!Character.isLowSurrogate(charAt)) {
                                        break invalidEnd;
                                    }
                                    remainingAfter--;
                                    endIndex++;
                                    break;
                                }
                                if (!Character.isSurrogate(charAt)) {
                                    remainingAfter--;
                                    endIndex++;
                                    continue;
                                }
                                if (Character.isLowSurrogate(charAt)) {
                                    break invalidEnd;
                                }
                                // A high surrogate is stepped over, and the pair counts only once
                                // its low half follows, so endIndex always stops after a whole
                                // code point.
                                endIndex++;
                                pendingSurrogate = 1;
                            }
                        }
                    }
                    endIndex = -1;
                }
                if (startIndex == -1 || endIndex == -1) {
                    return false;
                }
            } else {
                // Char mode only clamps: cursor 5, before 2 and after 3 in six chars gives 3..6,
                // even if that splits a surrogate pair.
                startIndex = Math.max(selectionStart - beforeLength, 0);
                endIndex = Math.min(selectionEnd + afterLength, content.length());
            }
            Object[] spanArr = content.getSpans(startIndex, endIndex, EmojiSpan.class);
            if (spanArr == null || spanArr.length <= 0) {
                return false;
            }
            // Grow the range to cover every overlapping span fully: an emoji span at 2..4 with
            // range 3..6 widens it to 2..6.
            for (Object obj : spanArr) {
                int spanStart = content.getSpanStart(obj);
                int spanEnd = content.getSpanEnd(obj);
                startIndex = Math.min(spanStart, startIndex);
                endIndex = Math.max(spanEnd, endIndex);
            }
            // Clamp to the text bounds before deleting, since the widened bounds come from span
            // positions.
            int max = Math.max(startIndex, 0);
            int min = Math.min(endIndex, content.length());

            // The batch edit lets the input connection see the delete as one change.
            inputConnection.beginBatchEdit();
            content.delete(max, min);
            inputConnection.endBatchEdit();
            return true;
        } else {
            return false;
        }
    }

    public Action(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
    }

    /**
     * Returns its argument unchanged.
     */
    public final Object identity(Object data) {
        return data;
    }

    /**
     * The descriptor must be a ParcelFileDescriptor or the cast throws ClassCastException; the
     * extractor reads from its file descriptor, and this method does not close it.
     */
    public final void setExtractorSource(MediaExtractor mediaExtractor, Object descriptor) throws IOException {
        mediaExtractor.setDataSource(((ParcelFileDescriptor) descriptor).getFileDescriptor());
    }

    /**
     * The buffer is cast and written to file through ByteBufferUtil, and options are ignored. An
     * IOException returns false, logged with its stack trace only when debug logging is enabled
     * for the ByteBufferEncoder tag.
     */
    public final boolean writeByteBuffer(Object data, File file, Options options) {
        ByteBuffer byteBuffer = (ByteBuffer) data;
        try {
            ByteBufferUtil.toFile(byteBuffer, file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", (int) Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            return false;
        }
    }

    /**
     * A null provider falls back to the platform's provider lookup; an unknown algorithm throws
     * NoSuchAlgorithmException on either branch.
     */
    public final Object getMessageDigest(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
    }

    public final int writeTo(Object writer, int position, Object data, int extra) throws IOException {
        throw new UnsupportedOperationException(); // protobuf library code (writer.writeTo(stream, position), then 0); protobuf is not on the class path
    }

    /**
     * Same cast rule as setExtractorSource; a descriptor of another type throws
     * ClassCastException.
     */
    public final void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object descriptor) {
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) descriptor).getFileDescriptor());
    }

    public final Object getEmptyDecoder(String name) {
        throw new UnsupportedOperationException(); // logging library code (its no-op logger); that library is not on the class path
    }

    /**
     * A nonzero result from the first query on source sets selection to -1, and the second query
     * is not made. Only a zero local result triggers the second query (passed true), whose nonzero
     * result sets selection to 1. When both are zero, selection keeps the value SelectionResult
     * starts with.
     */
    public final DynamiteModule.VersionPolicy.SelectionResult probeResource(Context context, String name, DynamiteModule.VersionPolicy.IVersions source) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult selection = new DynamiteModule.VersionPolicy.SelectionResult();
        int localVersion = source.zza(context, name);
        selection.localVersion = localVersion;
        if (localVersion != 0) {
            selection.selection = -1;
        } else {
            int remoteVersion = source.zzb(context, name, true);
            selection.remoteVersion = remoteVersion;
            if (remoteVersion != 0) {
                selection.selection = 1;
            }
        }
        return selection;
    }

    @Override
    public final String toString() {
        // Only type 22 has its own name; every other type gets Object's default string.
        switch (this.type) {
            case 22:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }

    public final Object createLoader(Object registry) {
        throw new UnsupportedOperationException(); // Glide library code (an R8-merged model loader, kind 0); it is not on the class path
    }

    public Action() {
        type = 4;
    }
}

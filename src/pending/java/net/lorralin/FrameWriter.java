/*
 * Declares a closeable writer that emits frames, most of them tagged with an int stream id, along
 * with settings, ping, reset, go-away and window-update operations. Every declared method except
 * maxFrameSize may throw IOException.
 */
package net.lorralin;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import fi.Buffer;
import p4.BottomSheetListener;

public interface FrameWriter extends Closeable {
    void applySettings(BottomSheetListener settings) throws IOException;

    void connectionPreface() throws IOException;

    void data(int streamId, int byteCount, Buffer source, boolean outFinished) throws IOException;

    void flush() throws IOException;

    void goAway(BundleCompat errorCode, byte[] debugData) throws IOException;

    void headers(boolean outFinished, int streamId, List headerBlock) throws IOException;

    int maxFrameSize();

    void ping(int payload1, int payload2, boolean ack) throws IOException;

    void rstStream(int streamId, BundleCompat errorCode) throws IOException;

    void sendSettings(BottomSheetListener settings) throws IOException;

    void windowUpdate(long windowSizeIncrement, int streamId) throws IOException;
}

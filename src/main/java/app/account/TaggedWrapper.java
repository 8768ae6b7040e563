package app.account;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.view.Window;

import androidx.viewpager2.widget.ViewPager2;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

import app.repository.PaymentMeansRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serving many roles; tag picks which role applies and what type value holds, so each
 * method's casts are only valid for the matching tag.
 */
// The library kinds' interfaces (AppCompat, CameraX, Glide, ML Kit, FIAM) are left off: the app uses only tag 0.
public final class TaggedWrapper {
    public int tag;
    public Object value;

    public TaggedWrapper(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }

    /**
     * Accepts only "data:image...;base64,<payload>"; everything after the first comma is decoded
     * as Base64, and any other shape throws IllegalArgumentException.
     */
    public static ByteArrayInputStream decodeImageDataUrl(String str) {
        if (!str.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // 44 is the comma separating the header from the payload.
        int indexOf = str.indexOf(44);
        if (indexOf != -1) {
            if (!str.substring(0, indexOf).endsWith(";base64")) {
                throw new IllegalArgumentException("Not a base64 image data URL.");
            }
            byte[] decode = Base64.decode(str.substring(indexOf + 1), 0);
            return new ByteArrayInputStream(decode);
        }
        throw new IllegalArgumentException("Missing comma in data URL.");
    }

    public final void writeFixed32(int fieldNumber, int data) {
        throw new UnsupportedOperationException(); // library code (ML Kit protobuf writer), not served
    }

    public final void writeFixed64(long data, int fieldNumber) {
        throw new UnsupportedOperationException(); // library code (ML Kit protobuf writer), not served
    }

    public final void writeFloat(int fieldNumber, float data) {
        throw new UnsupportedOperationException(); // library code (ML Kit protobuf writer), not served
    }

    public final void writeGroup(int fieldNumber, Object schema, Object message) {
        throw new UnsupportedOperationException(); // library code (ML Kit protobuf writer), not served
    }

    public final void writeInt32(int fieldNumber, int data) {
        throw new UnsupportedOperationException(); // library code (ML Kit protobuf writer), not served
    }

    public final void writeInt64(long data, int fieldNumber) {
        throw new UnsupportedOperationException(); // library code (ML Kit protobuf writer), not served
    }

    public final void writeMessage(int fieldNumber, Object schema, Object message) {
        throw new UnsupportedOperationException(); // library code (ML Kit protobuf writer), not served
    }

    public final void writeMessageSetItem(int fieldNumber, Object item) {
        throw new UnsupportedOperationException(); // library code (ML Kit protobuf writer), not served
    }

    public final void writeSFixed32(int fieldNumber, int data) {
        throw new UnsupportedOperationException(); // library code (ML Kit protobuf writer), not served
    }

    public final void writeSFixed64(long data, int fieldNumber) {
        throw new UnsupportedOperationException(); // library code (ML Kit protobuf writer), not served
    }

    public final void a() {
        throw new UnsupportedOperationException(); // library code (Firebase In-App Messaging impression timer), not served
    }

    public final Object b() {
        throw new UnsupportedOperationException(); // library code (CameraX config), not served
    }

    /**
     * Appends the elements of an array, collection, iterable or iterator to the list in value;
     * null adds nothing, any other type throws.
     */
    public final void appendSpread(Object spread) {
        if (spread == null) {
            return;
        }
        if (spread instanceof Object[]) {
            Object[] array = (Object[]) spread;
            if (array.length > 0) {
                ((ArrayList) this.value).ensureCapacity(((ArrayList) this.value).size() + array.length);
                Collections.addAll((ArrayList) this.value, array);
            }
        } else if (spread instanceof Collection) {
            ((ArrayList) this.value).addAll((Collection) spread);
        } else if (spread instanceof Iterable) {
            for (Object element : (Iterable) spread) {
                ((ArrayList) this.value).add(element);
            }
        } else {
            if (!(spread instanceof Iterator)) {
                throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(spread.getClass()));
            }
            Iterator iterator = (Iterator) spread;
            while (iterator.hasNext()) {
                ((ArrayList) this.value).add(iterator.next());
            }
        }
    }

    public final Object d() {
        throw new UnsupportedOperationException(); // library code (Glide/CameraX provider), not served
    }

    public final void e(Object menu, boolean allMenusAreClosing) {
        throw new UnsupportedOperationException(); // library code (AppCompat panel menu callback), not served
    }

    public final boolean f(View view) {
        throw new UnsupportedOperationException(); // library code (ViewPager2 accessibility), not served
    }

    public final Object g(Uri uri) {
        throw new UnsupportedOperationException(); // library code (Glide data fetcher), not served
    }

    public final boolean i(Object subMenu) {
        throw new UnsupportedOperationException(); // library code (AppCompat panel menu callback), not served
    }

    public final int j(Object item) {
        throw new UnsupportedOperationException(); // library code (CameraX/androidx item), not served
    }

    public final boolean k(Object item) {
        throw new UnsupportedOperationException(); // library code (CameraX/androidx item), not served
    }

    public final String l(Object completer) {
        throw new UnsupportedOperationException(); // library code (concurrent-futures ListFuture), not served
    }

    public final Object getHolder() {
        throw new UnsupportedOperationException(); // library code (library holder), not served
    }

    public final Object h() {
        throw new UnsupportedOperationException(); // library code (CameraX config), not served
    }

    /**
     * Entry references are cleared before pooling so the pool does not keep them alive.
     */
    public final synchronized void recycleEntry(Object entry) {
        throw new UnsupportedOperationException(); // library code (Glide entry pool), not served
    }

    public final int getSize() {
        switch (this.tag) {
            case 19:
                throw new UnsupportedOperationException(); // library code (Tink protobuf list), not served
            default:
                return ((ArrayList) this.value).size();
        }
    }

    public final void writeSInt32(int fieldNumber, int data) {
        throw new UnsupportedOperationException(); // library code (ML Kit protobuf writer), not served
    }

    public final void writeSInt64(long data, int fieldNumber) {
        throw new UnsupportedOperationException(); // library code (ML Kit protobuf writer), not served
    }

    public final void writeUInt32(int fieldNumber, int data) {
        throw new UnsupportedOperationException(); // library code (ML Kit protobuf writer), not served
    }

    public final void writeUInt64(long data, int fieldNumber) {
        throw new UnsupportedOperationException(); // library code (ML Kit protobuf writer), not served
    }

    public final void writeBool(int fieldNumber, boolean data) {
        throw new UnsupportedOperationException(); // library code (ML Kit protobuf writer), not served
    }

    public final void writeBytes(int fieldNumber, Object bytes) {
        throw new UnsupportedOperationException(); // library code (ML Kit protobuf writer), not served
    }

    public final Object x(Object factory) {
        throw new UnsupportedOperationException(); // library code (Glide model loader factory), not served
    }

    public final void writeDouble(double data, int fieldNumber) {
        throw new UnsupportedOperationException(); // library code (ML Kit protobuf writer), not served
    }

    public final void writeEnum(int fieldNumber, int data) {
        throw new UnsupportedOperationException(); // library code (ML Kit protobuf writer), not served
    }

    public TaggedWrapper(Object output) {
        throw new UnsupportedOperationException(); // library code (ML Kit CodedOutputStream), not served
    }

    public TaggedWrapper(PaymentMeansRepository repository) {
        this.tag = 0;
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.value = repository;
    }

    public TaggedWrapper() {
        this.tag = 24;
        this.value = new ArrayList<>(2);
    }

    /**
     * Each element is passed to the check call, then a null placeholder is stored, so the list
     * ends with the same length but no elements.
     */
    public TaggedWrapper(List list) {
        throw new UnsupportedOperationException(); // library code (CameraX list), not served
    }

    public TaggedWrapper(int tag) {
        throw new UnsupportedOperationException(); // library code (CameraX/WindowInsets/Glide holders), not served
    }

    // (library code: the CameraX target-config constructor, tag 5, is left out)

    public TaggedWrapper(androidx.core.view.WindowInsetsCompat insets) {
        throw new UnsupportedOperationException(); // library code (WindowInsetsCompat builder), not served
    }
}

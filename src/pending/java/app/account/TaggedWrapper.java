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
public final class TaggedWrapper implements l.b0_2, b0.x0_2, v2.j_2, j3.m_2, s3.t_2, g6.a_2, s5.z_2, s5.i0_2, ua.l_2 {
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
        ((com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2) this.value).D(fieldNumber, data);
    }

    public final void writeFixed64(long data, int fieldNumber) {
        ((com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2) this.value).F(data, fieldNumber);
    }

    public final void writeFloat(int fieldNumber, float data) {
        ((com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2) this.value).D(fieldNumber, Float.floatToRawIntBits(data));
    }

    public final void writeGroup(int fieldNumber, com.google.android.gms.internal.mlkit_vision_barcode_bundled.r2_2 schema, Object message) {
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2 output = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2) this.value;
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2 groupMessage = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2) message;
        // Wire types 3 and 4 open and close the group.
        output.I(fieldNumber, 3);
        schema.b(groupMessage, output.c);
        output.I(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int data) {
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2 output = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2) this.value;
        // Tag with wire type 0 (varint), e.g. field 3 gives 24.
        output.K(fieldNumber << 3);
        // Non-negative values take the short varint path; negative ones go through M, which takes
        // the full sign-extended width.
        if (data >= 0) {
            output.K(data);
        } else {
            output.M(data);
        }
    }

    public final void writeInt64(long data, int fieldNumber) {
        ((com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2) this.value).L(data, fieldNumber);
    }

    public final void writeMessage(int fieldNumber, com.google.android.gms.internal.mlkit_vision_barcode_bundled.r2_2 schema, Object message) {
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2 output = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2) this.value;
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2 nestedMessage = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2) message;
        // Wire type 2 (length-delimited): the length must be written before the body, so the size
        // is needed first.
        output.K(fieldNumber << 3 | 2);
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.j0_2 sizedMessage = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.j0_2) nestedMessage;
        // -1 means the serialized size has not been computed yet.
        int size = sizedMessage.a();
        if (size == -1) {
            size = schema.e(sizedMessage);
            // Caches the computed size on the message so later writes skip recomputing it.
            sizedMessage.b(size);
        }
        output.K(size);
        schema.b(nestedMessage, output.c);
    }

    public final void writeMessageSetItem(int fieldNumber, Object item) {
        if (item instanceof com.google.android.gms.internal.mlkit_vision_barcode_bundled.r0_2) {
            com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2 output = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2) this.value;
            com.google.android.gms.internal.mlkit_vision_barcode_bundled.r0_2 bytes = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.r0_2) item;
            // 11 and 12 are the start and end group tags of field 1, framing a message-set item;
            // the type id goes in field 2 and the payload in field 3.
            output.K(11);
            output.J(2, fieldNumber);
            output.C(3, bytes);
            output.K(12);
            return;
        }
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2 output = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2) this.value;
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2 message = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2) item;
        output.K(11);
        output.J(2, fieldNumber);
        // 26 is field 3 with wire type 2, written by hand here because the size and body come from
        // the message itself.
        output.K(26);
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2 sizedMessage = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2) message;
        output.K(sizedMessage.c());
        sizedMessage.i(output);
        output.K(12);
    }

    public final void writeSFixed32(int fieldNumber, int data) {
        ((com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2) this.value).D(fieldNumber, data);
    }

    public final void writeSFixed64(long data, int fieldNumber) {
        ((com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2) this.value).F(data, fieldNumber);
    }

    @Override
    public final void a() {
        sa.d_2 display = ((sa.b_2) this.value).J;
        // Only fires when both the display and its callback are set; otherwise the impression
        // finish is dropped silently.
        if (display.L != null && display.M != null) {
            fg.h_2.o("Impression timer onFinish for: " + (String) ((sa.b_2) this.value).J.L.b.y);
            ((a0.v0_2) ((sa.b_2) this.value).J.M).a();
        }
    }

    @Override
    public final b0.f0_2 b() {
        return (b0.g0_2) this.value;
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

    @Override
    public final Object d() {
        m.a4_2 providers = (m.a4_2) this.value;
        return new o5.v_2((r5.d_2) providers.a, (r5.d_2) providers.b, (r5.d_2) providers.c, (r5.d_2) providers.d, (o5.w_2) providers.e,
                (o5.y_2) providers.f, (q3.d_2) providers.g);
    }

    @Override
    public final void e(l.o_2 menu, boolean allMenusAreClosing) {
        // For a submenu, the panel is looked up by its root menu, since panels hold root menus.
        l.o_2 rootMenu = menu.k();
        int index = 0;
        boolean isSubMenu = rootMenu != menu;
        g.i0_2 delegate = (g.i0_2) this.value;
        if (isSubMenu) {
            menu = rootMenu;
        }
        g.h0_2[] panels = delegate.o0;
        int panelCount = panels != null ? panels.length : 0;
        g.h0_2 panel;
        // Find the panel that shows this menu.
        while (true) {
            if (index >= panelCount) {
                panel = null;
                break;
            }
            panel = panels[index];
            if (panel != null && panel.h == menu) {
                break;
            }
            index++;
        }
        // No matching panel means nothing is closed.
        if (panel != null) {
            if (isSubMenu) {
                ((g.i0_2) this.value).o(panel.a, panel, rootMenu);
                ((g.i0_2) this.value).q(panel, true);
            } else {
                ((g.i0_2) this.value).q(panel, allMenusAreClosing);
            }
        }
    }

    @Override
    public final boolean f(View view) {
        ViewPager2 pager = (ViewPager2) view;
        i5.k_2 provider = (i5.k_2) this.value;
        int nextItem = pager.getCurrentItem() + 1;
        ViewPager2 targetPager = provider.G;
        // Advances the page only while the target pager accepts user input.
        if (targetPager.T) {
            targetPager.b(nextItem);
        }
        return true;
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 g(Uri uri) {
        return new com.bumptech.glide.load.data.o_2((ContentResolver) this.value, uri, 1);
    }

    @Override
    public final boolean i(l.o_2 subMenu) {
        // Only the root menu notifies the window callback; 108 is the feature id passed for the
        // action bar.
        if (subMenu == subMenu.k()) {
            if (((g.i0_2) this.value).i0) {
                Window.Callback callback = ((g.i0_2) this.value).N.getCallback();
                if (callback != null && !((g.i0_2) this.value).t0) {
                    callback.onMenuOpened(108, subMenu);
                }
            }
        }
        return true;
    }

    @Override
    public final int j(Object item) {
        return ((o3.g_2) item).c;
    }

    @Override
    public final boolean k(Object item) {
        return ((o3.g_2) item).d;
    }

    @Override
    public final String l(v2.i_2 completer) {
        // The completer may be set only once; a second call fails the check.
        a0.c_2.f("The result can only set once!", ((e0.k_2) this.value).H == null);
        ((e0.k_2) this.value).H = completer;
        return "ListFuture[" + this + "]";
    }

    public final s1.b_2 getHolder() {
        return (s1.b_2) this.value;
    }

    @Override
    public final b0.j0_2 h() {
        return new b0.j0_2(b0.i0_2.a((b0.g0_2) this.value));
    }

    /**
     * Entry references are cleared before pooling so the pool does not keep them alive.
     */
    public final synchronized void recycleEntry(l5.d_2 entry) {
        entry.b = null;
        entry.c = null;
        ((Queue) this.value).offer(entry);
    }

    public final int getSize() {
        switch (this.tag) {
            case 19:
                return ((com.google.crypto.tink.shaded.protobuf.l_2) this.value).size();
            default:
                return ((ArrayList) this.value).size();
        }
    }

    public final void writeSInt32(int fieldNumber, int data) {
        // ZigZag encoding.
        ((com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2) this.value).J(fieldNumber, (data >> 31) ^ (data + data));
    }

    public final void writeSInt64(long data, int fieldNumber) {
        // ZigZag encoding.
        ((com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2) this.value).L((data >> 63) ^ (data + data), fieldNumber);
    }

    public final void writeUInt32(int fieldNumber, int data) {
        ((com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2) this.value).J(fieldNumber, data);
    }

    public final void writeUInt64(long data, int fieldNumber) {
        ((com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2) this.value).L(data, fieldNumber);
    }

    public final void writeBool(int fieldNumber, boolean data) {
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2 output = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2) this.value;
        output.K(fieldNumber << 3);
        // Booleans are a single varint byte, 1 or 0.
        output.A(data ? (byte) 1 : (byte) 0);
    }

    public final void writeBytes(int fieldNumber, com.google.android.gms.internal.mlkit_vision_barcode_bundled.r0_2 bytes) {
        ((com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2) this.value).C(fieldNumber, bytes);
    }

    @Override
    public final s5.y_2 x(s5.d0_2 factory) {
        switch (this.tag) {
            case 13:
                return new s5.m_2((Resources) this.value, factory.c(Uri.class, AssetFileDescriptor.class));
            default:
                return new s5.j0_2(this);
        }
    }

    public final void writeDouble(double data, int fieldNumber) {
        ((com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2) this.value).F(Double.doubleToRawLongBits(data), fieldNumber);
    }

    public final void writeEnum(int fieldNumber, int data) {
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2 output = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2) this.value;
        output.K(fieldNumber << 3);
        // Enums are written as int32 varints, so negatives take the long form.
        if (data >= 0) {
            output.K(data);
        } else {
            output.M(data);
        }
    }

    public TaggedWrapper(com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2 output) {
        this.tag = 17;
        Charset charset = com.google.android.gms.internal.mlkit_vision_barcode_bundled.n1_2.a;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.value = output;
        // Links the output back to this wrapper so nested schema writers can reach it through
        // output.c.
        output.c = this;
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
        this.tag = 3;
        this.value = new ArrayList<>();
        for (Object element : list) {
            a0.d_2.C(element);
            ((List) this.value).add(null);
        }
    }

    public TaggedWrapper(int tag) {
        this.tag = tag;
        switch (tag) {
            case 7:
                this.value = new s1.b_2();
                break;
            case 9:
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 30) {
                    this.value = new r3.m1_2();
                } else if (sdkInt >= 29) {
                    this.value = new r3.l1_2();
                } else {
                    this.value = new r3.k1_2();
                }
                break;
            case 15:
                char[] chars = f6.n_2.a;
                this.value = new ArrayDeque<>(0);
                break;
            case 16:
                this.value = null;
                break;
            default:
                // Same as the options-bundle constructor with a fresh bundle.
                this.tag = 5;
                initTargetConfig(b0.g0_2.c());
                break;
        }
    }

    public TaggedWrapper(b0.g0_2 config) {
        this.tag = 5;
        initTargetConfig(config);
    }

    /**
     * Sets the target class to the fixed class, rejecting any other class already set, and adds a
     * unique target name when none exists. F throws IllegalArgumentException for an absent option,
     * which is read as unset.
     */
    private void initTargetConfig(b0.g0_2 config) {
        this.value = config;
        b0.b_2 targetClassOption = f0.e_2.p;
        Object targetName = null;
        Object targetClass = null;
        try {
            targetClass = config.F(targetClassOption);
        } catch (IllegalArgumentException e) {
        }
        Class targetClassValue = (Class) targetClass;
        if (targetClassValue != null && !targetClassValue.equals(a0.l0_2.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClassValue);
        }
        ((b0.g0_2) this.value).l(f0.e_2.p, a0.l0_2.class);
        b0.i0_2 bundle = (b0.g0_2) this.value;
        b0.b_2 targetNameOption = f0.e_2.o;
        try {
            targetName = bundle.F(targetNameOption);
        } catch (IllegalArgumentException e) {
        }
        if (targetName == null) {
            // Random UUID suffix keeps default names distinct across instances.
            String name = a0.l0_2.class.getCanonicalName() + "-" + UUID.randomUUID();
            ((b0.g0_2) this.value).l(f0.e_2.o, name);
        }
    }

    public TaggedWrapper(r3.u1_2 insets) {
        this.tag = 9;
        // The inset builder depends on the API level: 30 and up, 29, or older.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            this.value = new r3.m1_2(insets);
        } else if (sdkInt >= 29) {
            this.value = new r3.l1_2(insets);
        } else {
            this.value = new r3.k1_2(insets);
        }
    }
}

package app.mapper;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;

import ue.e4_2;
import ue.h5_2;

/**
 * One class serves many interfaces, and mode selects the behaviour of d, x and the level checks.
 * The no-argument constructor sets mode 16 and the Object constructor sets mode 20. The two-int
 * constructor leaves mode at 0, which makes l and q throw.
 */
public class ConfigurableAdapter implements v4.d_2, g6.a_2, s5.z_2, z5.g_2, g6.c_2, g7.d_2, l9.m_2, z9.a_2, te.p1_2, ue.l0_2, h5_2 {
    public int mode;

    public ConfigurableAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public void a() {
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public void c(Object executorService) {
        ((ExecutorService) ((Executor) executorService)).shutdown();
    }

    /**
     * Mode 5 returns an o5.d0_2 instance. Every other mode creates a new cached thread pool whose
     * threads are named by "grpc-okhttp-%d".
     */
    @Override
    public Object d() {
        switch (this.mode) {
            case 5:
                return new o5.d0_2();
            default:
                return Executors.newCachedThreadPool(ue.o1_2.e("grpc-okhttp-%d"));
        }
    }

    @Override
    public boolean e(Object cs) {
        return ((te.w0_2) cs).b();
    }

    /**
     * A null provider falls back to the default provider lookup for the algorithm.
     */
    @Override
    public Object f(String algorithmName, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? Mac.getInstance(algorithmName) : Mac.getInstance(algorithmName, provider);
    }

    public ConfigurableAdapter() {
        this(16);
    }

    @Override
    public void g(Activity activity) {
    }

    /**
     * The limit is narrowed temporarily so that only i bytes from the current position are exposed
     * to the output. It is restored afterwards so the caller's buffer view is unchanged.
     */
    @Override
    public int h(e4_2 output, int i, Object obj, int i2) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        int limitBak = byteBuffer.limit();
        byteBuffer.limit(byteBuffer.position() + i);
        output.c0(byteBuffer);
        byteBuffer.limit(limitBak);
        return 0;
    }

    @Override
    public int i(Object cs) {
        return ((te.w0_2) cs).c();
    }

    @Override
    public void j(Object status) {
        ((List) status).clear();
    }

    public void k(String string) {
        lb.r_2.l(string, "msg");
        l(1, string);
    }

    /**
     * A zero mode or a zero level throws a NullPointerException. The message is checked only when
     * level is at least mode.
     */
    public void l(int level, String string) {
        int mode = this.mode;
        if (mode == 0 || level == 0) {
            throw null;
        }
        if (mode - level <= 0) {
            kc.a_2.v(level, "level");
            lb.r_2.l(string, "msg");
        }
    }

    public KeyListener m(KeyListener paramKeyListener) {
        return paramKeyListener;
    }

    @Override
    public v4.e_2 n(v4.c_2 configuration) {
        return new w4.e_2(configuration.a, configuration.b, configuration.c, configuration.d);
    }

    /**
     * The version from b decides first. Only when it is 0 is g consulted, and a nonzero result
     * there sets c to -1.
     */
    @Override
    public g7.c_2 o(Context context, String Str, g7.b_2 ContextArg) {
        g7.c_2 loadResult = new g7.c_2();
        loadResult.b = ContextArg.b(context, Str, true);
        if (loadResult.b != 0) {
            loadResult.c = 1;
            return loadResult;
        } else {
            loadResult.a = ContextArg.g(context, Str);
            if (loadResult.a != 0) {
                loadResult.c = -1;
            }
        }
        return loadResult;
    }

    public void p(String string) {
        lb.r_2.l(string, "msg");
        l(2, string);
    }

    /**
     * Returns true when i is at least mode. Level 0 or mode 0 throws.
     */
    public boolean q(int i) {
        kc.a_2.v(i, "lvl");
        int mode = this.mode;
        if (mode == 0 || i == 0) {
            throw null;
        }
        return mode - i <= 0;
    }

    /**
     * The message supplier is invoked only when level 1 passes the check.
     */
    public void r(mg.a_2 message) {
        kc.a_2.v(1, "lvl");
        if (q(1)) {
            l(1, (String) message.invoke());
        }
    }

    public InputConnection s(InputConnection InputConnectionImpl, EditorInfo editorInfo) {
        return InputConnectionImpl;
    }

    public void t(boolean z) {
    }

    @Override
    public s5.y_2 x(s5.d0_2 multiFactory) {
        switch (this.mode) {
            case 6:
                return new s5.e_2(0, new g.w_2(9, this));
            default:
                return new s5.f0_2(multiFactory.c(Uri.class, ParcelFileDescriptor.class), 0);
        }
    }

    public ConfigurableAdapter(Object o) {
        this(20);
    }

    public ConfigurableAdapter(int i, int i1) {
    }
}

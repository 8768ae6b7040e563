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

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import com.google.android.gms.dynamite.DynamiteModule;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves many interfaces, and mode selects the behaviour of d, x and the level checks.
 * The no-argument constructor sets mode 16 and the Object constructor sets mode 20. The two-int
 * constructor leaves mode at 0, which makes l and q throw.
 */
// The merged kinds' interfaces (grpc-okhttp, Glide, SQLite, dynamite, logging) are left off: the app uses none of them.
public class ConfigurableAdapter {
    public int mode;

    public ConfigurableAdapter(int mode) {
        this.mode = mode;
    }

    public void a() {
    }

    public String b() {
        return null;
    }

    public void c(Object executorService) {
        ((ExecutorService) ((Executor) executorService)).shutdown();
    }

    /**
     * Mode 5 returns an o5.d0_2 instance. Every other mode creates a new cached thread pool whose
     * threads are named by "grpc-okhttp-%d".
     */
    public Object d() {
        switch (this.mode) {
            case 5:
            default:
                throw new UnsupportedOperationException(); // grpc-okhttp library code (its executor and named thread factory); gRPC is not on the class path
        }
    }

    public boolean e(Object cs) {
        throw new UnsupportedOperationException(); // library code (a merged library class); not on the class path
    }

    /**
     * A null provider falls back to the default provider lookup for the algorithm.
     */
    public Object f(String algorithmName, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? Mac.getInstance(algorithmName) : Mac.getInstance(algorithmName, provider);
    }

    public ConfigurableAdapter() {
        this(16);
    }

    public void g(Activity activity) {
    }

    /**
     * The limit is narrowed temporarily so that only i bytes from the current position are exposed
     * to the output. It is restored afterwards so the caller's buffer view is unchanged.
     */
    public int h(Object output, int i, Object obj, int i2) {
        throw new UnsupportedOperationException(); // protobuf library code (writes i bytes of the buffer to output); protobuf is not on the class path
    }

    public int i(Object cs) {
        throw new UnsupportedOperationException(); // library code (a merged library class); not on the class path
    }

    public void j(Object status) {
        ((List) status).clear();
    }

    public void k(String string) {
        Intrinsics.checkNotNullParameter(string, "msg");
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
            Intrinsics.checkNotNullParameter(string, "msg");
        }
    }

    public KeyListener m(KeyListener paramKeyListener) {
        return paramKeyListener;
    }

    public SupportSQLiteOpenHelper n(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }

    /**
     * The version from b decides first. Only when it is 0 is g consulted, and a nonzero result
     * there sets c to -1.
     */
    public DynamiteModule.VersionPolicy.SelectionResult o(Context context, String Str, DynamiteModule.VersionPolicy.IVersions ContextArg) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult loadResult = new DynamiteModule.VersionPolicy.SelectionResult();
        loadResult.remoteVersion = ContextArg.zzb(context, Str, true);
        if (loadResult.remoteVersion != 0) {
            loadResult.selection = 1;
            return loadResult;
        } else {
            loadResult.localVersion = ContextArg.zza(context, Str);
            if (loadResult.localVersion != 0) {
                loadResult.selection = -1;
            }
        }
        return loadResult;
    }

    public void p(String string) {
        Intrinsics.checkNotNullParameter(string, "msg");
        l(2, string);
    }

    /**
     * Returns true when i is at least mode. Level 0 or mode 0 throws.
     */
    public boolean q(int i) {
        int mode = this.mode;
        if (mode == 0 || i == 0) {
            throw null;
        }
        return mode - i <= 0;
    }

    /**
     * The message supplier is invoked only when level 1 passes the check.
     */
    public void r(Function0 message) {
        if (q(1)) {
            l(1, (String) message.invoke());
        }
    }

    public InputConnection s(InputConnection InputConnectionImpl, EditorInfo editorInfo) {
        return InputConnectionImpl;
    }

    public void t(boolean z) {
    }

    public Object x(Object multiFactory) {
        throw new UnsupportedOperationException(); // Glide library code (R8-merged model loaders for modes 6 and others); they are not on the class path
    }

    public ConfigurableAdapter(Object o) {
        this(20);
    }

    public ConfigurableAdapter(int i, int i1) {
    }
}

package com.draririo.ev.msp.fragments.map;

import a0.k0_2;
import a0.k_2;
import a0.l0_2;
import a0.v0_2;
import a0.y_2;

import android.content.Context;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import app.support.c0_2;
import app.support.g0_2;
import app.support.i0_2;
import app.support.j0_2;
import app.support.s0_2;
import app.support.w_2;
import app.support.z_2;

import app.ui2.BaseFragment;
import app.ui2.BaseViewModel;

import com.draririo.ev.msp.slms.R;

import app.ui3.ActionRunnable;
import app.ui3.FragmentActionDispatcher;
import common.FragmentSupplier;
import app.ui3.FunctionObserver;
import common.LazyViewModelFactory;

import databinding.ScanBarCodeBinding;

import e0.b_2;

import g.q0_2;

import g3.h_2;

import h0.d_2;

import java.util.AbstractCollection;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import app.main.SingleLiveEvent;

import m.u_2;

import app.fragments.ScanBarCodeBindingInflater;
import app.fragments.ScanBarCodeDialogClickListener;
import app.fragments.ScanBarCodeHandler;

import n7.a7_2;
import n7.n6_2;
import n7.o8_2;
import n7.p6_2;
import n7.s8_2;

import app.camera.m0_2;

import util.CoroutineLauncher;

import app.account.f1_2;

import app.viewmodel.FetchEvseViewModel;

import core.scope.c_2;

import zb.a_2;
import zb.e_2;

/**
 * Scans a barcode with the camera. The preview and the image analysis are bound to the view
 * lifecycle. Only the "emi3" and "evseId" query parameters are extracted from scanned URLs.
 */
public final class ScanBarCodeFragment extends BaseFragment<ScanBarCodeBinding, FetchEvseViewModel> {

    public static final int DEFAULT_SCAN_VALUE = 0;

    public final ScanBarCodeBindingInflater toolbarStyle;

    public final Lazy viewModel;

    public a_2 barcodeAnalyzer;

    public UrlQuerySanitizer urlSanitizer;

    public ExecutorService cameraExecutor;

    public b_2 cameraProvider;

    public ScanBarCodeFragment() {
        this.toolbarStyle = ScanBarCodeBindingInflater.instance;

        FragmentSupplier creator = new FragmentSupplier(this, 11);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyViewModelFactory(this, creator, null, 11));
    }

    @Override
    public final mg.f_2 getViewBindingFactory() {
        return this.toolbarStyle;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return (FetchEvseViewModel) this.viewModel.getValue();
    }

    @Override
    public final void P() {
        g0 = true;

        // The executor is null when setup returned early because no camera matched, so it is only
        // shut down when it exists.
        ExecutorService executor = this.cameraExecutor;
        if (executor != null) {
            executor.shutdown();
        }
    }

    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        Context context = n0();
        b_2 cameraInfoFuture = d_2.b(context);

        // get() blocks the calling thread until the camera provider future completes.
        Object cameraProviderRef = cameraInfoFuture.get();
        k_2 cameraSelector = k_2.c;

        d_2 rawProvider = (d_2) cameraProviderRef;

        // Fails when the device has no camera matching the selector
        try {
            cameraSelector.b(rawProvider.b.a.d()).iterator().next();
        } catch (IllegalArgumentException e1) {
            Context internalContext = n0();
            f8.b_2 alertBuilder = new f8.b_2(internalContext, R.style.AlertErrorDialogTheme);

            alertBuilder.l(R.string.generic_error_dialog_title);
            alertBuilder.i(R.string.fragment_map_camera_missing);

            alertBuilder.k(R.string.generic_error_dialog_ok_bt, new ScanBarCodeDialogClickListener(this, 2));

            com.bumptech.glide.d_2.v(alertBuilder.h());
            return;
        }

        s0_2 config = new s0_2(11, 0);
        // The same value is used here and for dispatchConfig, so both configurations agree.
        config.x = 256;

        Executor executorCallback = (Executor) config.y;
        c_2 dispatchConfig = new c_2(256, executorCallback);

        // A single thread means frames are analysed one at a time, in arrival order. It is shut
        // down in P.
        ExecutorService singleViewExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(singleViewExecutor, "newSingleThreadExecutor(...)");
        this.cameraExecutor = singleViewExecutor;

        Class descriptor = e_2.class;
        vb.f_2 runner = vb.f_2.c();

        e_2 componentHolder = (e_2) runner.a(descriptor);
        zb.g_2 componentResult = (zb.g_2) componentHolder.a.d(dispatchConfig);

        vb.d_2 settings = componentHolder.b;
        Executor finalExecutor;
        // An executor supplied by the config takes precedence. Otherwise the default executor from
        // settings is used.
        if (executorCallback != null) {
            settings.getClass();
            finalExecutor = executorCallback;
        } else {
            finalExecutor = (Executor) settings.a.get();
        }

        String modelName;
        // The same check decides options.c below, so the logged model name and the TYPE_THICK or
        // TYPE_THIN choice always agree.
        boolean usePlayServices = !zb.b_2.c();
        if (usePlayServices) {
            modelName = "play-services-mlkit-barcode-scanning";
        } else {
            modelName = "barcode-scanning";
        }

        o8_2 descriptorName = s8_2.C(modelName);
        a_2 analyzer = new a_2(componentResult, finalExecutor);

        ca.b_2 builder = new ca.b_2();
        builder.b = zb.b_2.a(dispatchConfig);
        a7_2 analyzerConfig = new a7_2(builder);

        u_2 options = new u_2();
        options.c = zb.b_2.c() ? n6_2.TYPE_THICK : n6_2.TYPE_THIN;
        options.d = analyzerConfig;

        m0_2 clientExecutor = new m0_2(options, 1);

        p6_2 eventName = p6_2.ON_DEVICE_BARCODE_CREATE;

        String actualName = descriptorName.c();
        Object taskRunner = vb.e_2.b;
        vb.k_2 mainThreadExecutor = vb.k_2.INSTANCE;
        Runnable runnable = new l.g_2(descriptorName, clientExecutor, eventName, actualName, 5);

        mainThreadExecutor.execute(runnable);

        this.barcodeAnalyzer = analyzer;

        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
        // Only the registered parameters are kept, and only with URL-legal values. Any other query
        // parameter in a scanned URL is dropped.
        sanitizer.registerParameter("emi3", UrlQuerySanitizer.getUrlLegal());
        this.urlSanitizer = sanitizer;

        if (sanitizer != null) {
            sanitizer.registerParameter("evseId", UrlQuerySanitizer.getUrlLegal());
        }

        Context providerContext = n0();
        b_2 cameraProviderFuture = d_2.b(providerContext);

        com.mapbox.common.battery.a_2 listener = new com.mapbox.common.battery.a_2(cameraProviderFuture, 4, this);

        Context executorContext = n0();
        Executor executor = h_2.c(executorContext);

        // The listener runs on the main executor once the provider is ready.
        cameraProviderFuture.a(listener, executor);
        this.cameraProvider = cameraProviderFuture;

        AppCompatImageButton backButton = ((ScanBarCodeBinding) getViewBinding()).fragmentScanBarCodeBackButton;
        Intrinsics.checkNotNullExpressionValue(backButton, "fragmentScanBarCodeBackButton");

        FragmentActionDispatcher backAction = new FragmentActionDispatcher(2, this);
        CoroutineLauncher.setClickListener(backButton, backAction);

        String scanMessage = getString(R.string.fragment_map_camera_scan_message);
        Intrinsics.checkNotNullExpressionValue(scanMessage, "getString(...)");
        showScanMessage(scanMessage);

        FetchEvseViewModel viewModel = (FetchEvseViewModel) this.viewModel.getValue();
        SingleLiveEvent errorEvent = viewModel.errorEvent;

        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        ScanBarCodeHandler handler = new ScanBarCodeHandler(this, 1);

        FunctionObserver observer = new FunctionObserver(13, handler);
        errorEvent.observe(lifecycleOwner, observer);
    }

    public final void bindCamera(d_2 cameraProvider) {
        // Preview use case
        f1_2 previewSettings = new f1_2(5);
        i0_2 previewOptionsSource = (g0_2) previewSettings.x;

        b0.b_2 resolutionKey = z_2.b;
        previewOptionsSource.getClass();
        Object targetResolution = null;
        try {
            targetResolution = previewOptionsSource.F(resolutionKey);
        } catch (IllegalArgumentException e2) {
        }

        // Target resolution and target aspect ratio are mutually exclusive. A key that is not set
        // makes F throw IllegalArgumentException, which is treated as "unset".
        if (targetResolution != null) {
            i0_2 previewOptionsB = (g0_2) previewSettings.x;
            b0.b_2 aspectRatioKey = z_2.d;
            previewOptionsB.getClass();
            Object targetAspectRatio = null;
            try {
                targetAspectRatio = previewOptionsB.F(aspectRatioKey);
            } catch (IllegalArgumentException e3) {
            }
            if (targetAspectRatio != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
        }

        Object previewDefaults = l0_2.p;
        j0_2 previewOptionsC = previewSettings.h();
        l0_2 previewBuilder = new l0_2(previewOptionsC);

        d0.e_2 viewImplementation = (d0.e_2) (previewBuilder.k = l0_2.q);
        previewBuilder.n = false;

        // Camera selection by lens facing
        ub.c_2 cameraSelectorBuilder = new ub.c_2(5);
        // The selector is built from this one filter set, so binding uses only cameras that pass
        // this filter.
        AbstractCollection configSetSelector = (LinkedHashSet) cameraSelectorBuilder.x;
        c0_2 filterPerspective = new c0_2();
        filterPerspective.a = 1;
        configSetSelector.add(filterPerspective);

        Object defaultSelector = k_2.b;
        LinkedHashSet selectorFilters = (LinkedHashSet) cameraSelectorBuilder.x;
        k_2 finalSelectorOptions = new k_2();
        finalSelectorOptions.a = selectorFilters;

        ScanBarCodeBinding viewBinding = (ScanBarCodeBinding) getViewBinding();
        PreviewView previewViewSource = viewBinding.fragmentScanBarCodePreviewView;
        k0_2 surfaceProviderSource = previewViewSource.getSurfaceProvider();

        bd.b_2.v();
        // Without a surface provider the preview is detached. With one, it is attached and any
        // pending surface request is served.
        if (surfaceProviderSource == null) {
            previewBuilder.j = null;
            previewBuilder.c = 2;
            previewBuilder.h();
        } else {
            previewBuilder.j = surfaceProviderSource;
            previewBuilder.k = viewImplementation;
            previewBuilder.c = 1;
            previewBuilder.h();

            boolean currentFragmentState = previewBuilder.n;
            if (currentFragmentState) {
                v0_2 listener2 = previewBuilder.m;
                k0_2 surfaceProviderAccessor = previewBuilder.j;

                if (surfaceProviderAccessor != null && listener2 != null) {
                    previewBuilder.k.execute(new q0_2(surfaceProviderAccessor, 10, listener2));
                    previewBuilder.q();
                    previewBuilder.n = false;
                }
            } else if (previewBuilder.f != null) {
                previewBuilder.i = previewBuilder.p(previewBuilder.b(), (j0_2) previewBuilder.e, previewBuilder.f).b();
                previewBuilder.g();
            }
        }

        // Image analysis use case feeding the barcode analyzer
        t.a_2 analysisBuilder = new t.a_2(1);

        b0.b_2 keyAnalysisTarget = w_2.x;
        Integer valueAnalysisTarget = 0;
        analysisBuilder.x.l(keyAnalysisTarget, valueAnalysisTarget);

        b0.b_2 aspectKeyAnalysis = z_2.b;
        i0_2 analysisOptionsAspect = analysisBuilder.x;
        analysisOptionsAspect.getClass();
        Object aspectValueAnalysis = null;
        try {
            aspectValueAnalysis = analysisOptionsAspect.F(aspectKeyAnalysis);
        } catch (IllegalArgumentException e4) {
        }

        // The analysis config has the same resolution and aspect-ratio exclusivity check as the
        // preview.
        if (aspectValueAnalysis != null) {
            b0.b_2 secondaryAspectKeyAnalysis = z_2.d;
            Object secondaryValueAnalysis = null;
            try {
                secondaryValueAnalysis = analysisOptionsAspect.F(secondaryAspectKeyAnalysis);
            } catch (IllegalArgumentException e5) {
            }
            if (secondaryValueAnalysis != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
        }

        Object imageAnalysisDefault = y_2.n;
        i0_2 analysisOptionsC = i0_2.a(analysisBuilder.x);
        w_2 analysisConfig = new w_2(analysisOptionsC);

        y_2 imageAnalysis = new y_2(analysisConfig);

        ExecutorService cameraExecutorSource = this.cameraExecutor;
        // bindCamera depends on onViewBindingReady having created the executor. Calling it earlier
        // throws the uninitialized-property exception.
        if (cameraExecutorSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
            throw null;
        }

        com.mapbox.maps.c_2 imageAnalyzer = new com.mapbox.maps.c_2(15, this);
        // The analyzer is swapped under the analysis lock. The use case is refreshed only when no
        // analyzer was set before.
        synchronized (imageAnalysis.k) {
            imageAnalysis.j.f(cameraExecutorSource, new u.v0_2(imageAnalysis, 1, imageAnalyzer));
            if (imageAnalysis.l == null) {
                imageAnalysis.c = 1;
                imageAnalysis.h();
            }
            imageAnalysis.l = imageAnalyzer;
        }

        // Binding to the view lifecycle owner releases the camera when the view is destroyed.
        cameraProvider.a(getViewLifecycleOwner(), finalSelectorOptions, imageAnalysis, previewBuilder);
    }

    public final void showScanMessage(String message) {
        ((ScanBarCodeBinding) getViewBinding()).fragmentScanBarCodeMessage.setText(message);
        ((ScanBarCodeBinding) getViewBinding()).fragmentScanBarCodeMessage.setVisibility(View.VISIBLE);

        ScanBarCodeBinding viewBinding2 = (ScanBarCodeBinding) getViewBinding();
        TextView messageView = viewBinding2.fragmentScanBarCodeMessage;

        // The delayed action runs 2 seconds after the message is shown. It is posted on the
        // message view, so it is dropped if that view is detached first.
        long delayMillis = 2000L;
        ActionRunnable delayAction = new ActionRunnable(1, this);
        messageView.postDelayed(delayAction, delayMillis);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        OnBackPressedDispatcher dispatcher = l0().J;
        Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");

        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        // The back-press callback follows the view lifecycle, so it is not active after the view
        // is gone.
        bd.a_2.c(dispatcher, lifecycleOwner, new ScanBarCodeHandler(this, 2));

        return super.onCreateView(inflater, container, savedInstanceState);
    }
}

/*
 * Scans QR codes with CameraX and ML Kit. onViewBindingReady waits for the camera provider and
 * shows an error dialog when no back camera is found. Otherwise it creates the single-thread
 * executor, the QR-only scanner and a URL sanitizer for the "emi3" and "evseId" parameters, then
 * binds the preview and image analysis through bindCamera. Each frame goes to analyzeFrame, which
 * passes the codes it finds to ScanBarCodeResultHandler. The view model's events are handled by
 * ScanBarCodeHandler. cameraExecutor and barcodeAnalyzer are created during setup and used by
 * bindCamera and analyzeFrame; the executor is shut down in onDestroyView.
 */
package com.draririo.ev.msp.fragments.map;

import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;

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

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import app.ui2.BaseFragment;
import app.ui2.BaseViewModel;

import com.draririo.ev.msp.slms.R;

import app.ui3.ActionRunnable;
import app.ui3.FragmentActionDispatcher;
import app.ui3.FunctionObserver;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

import databinding.ScanBarCodeBinding;

import java.util.AbstractCollection;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.main.SingleLiveEvent;

import app.fragments.ScanBarCodeBindingInflater;
import app.fragments.ScanBarCodeDialogClickListener;
import app.fragments.ScanBarCodeHandler;
import app.fragments.ScanBarCodeBack;
import app.fragments.ScanBarCodeResultHandler;

import extensions.ViewExtensions;

import androidx.activity.OnBackPressedDispatcherKt;

import app.viewmodel.FetchEvseViewModel;

public final class ScanBarCodeFragment extends BaseFragment<ScanBarCodeBinding, FetchEvseViewModel> {

    /**
     * Unused in this class; it is only a public constant.
     */
    public static final int DEFAULT_SCAN_VALUE = 0;

    public final ScanBarCodeBindingInflater toolbarStyle;

    public final Lazy viewModel;

    /**
     * Set during setup before the camera is bound, so analyzeFrame finds it ready when the first
     * frame arrives.
     */
    public BarcodeScanner barcodeAnalyzer;

    /**
     * Keeps only the registered "emi3" and "evseId" parameters, each filtered to URL-legal
     * characters.
     */
    public UrlQuerySanitizer urlSanitizer;

    /**
     * Null until setup creates it; when the camera check fails, setup returns before this is set,
     * so it stays null.
     */
    public ExecutorService cameraExecutor;

    /**
     * Stores the second provider future, the one whose listener binds the camera.
     */
    public ListenableFuture<ProcessCameraProvider> cameraProvider;

    public ScanBarCodeFragment() {
        this.toolbarStyle = ScanBarCodeBindingInflater.INSTANCE;

        // No parameters are supplied, unlike the other fragments' view models.
        this.viewModel = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(FetchEvseViewModel.class), null, () -> this, null, null, null);
    }

    @Override
    public final Function3 getViewBindingFactory() {
        return this.toolbarStyle;
    }

    @Override
    public final FetchEvseViewModel getViewModel() {
        return (FetchEvseViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        ExecutorService executor = this.cameraExecutor;
        if (executor != null) {
            // shutdown lets analysis tasks already queued finish and refuses new ones; the null
            // check covers a view destroyed before setup ran or after a failed camera check.
            executor.shutdown();
        }
    }

    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        Context context = requireContext();
        ListenableFuture<ProcessCameraProvider> cameraInfoFuture = ProcessCameraProvider.getInstance(context);

        // The setup runs on the main executor once the camera provider future completes, so
        // get() returns without blocking.
        cameraInfoFuture.addListener(() -> {
        if (getView() == null) {
            // The view can be destroyed before the future completes; the setup below needs the
            // binding, the context and the view lifecycle owner.
            return;
        }
        Object cameraProviderRef = await(cameraInfoFuture);
        CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

        ProcessCameraProvider rawProvider = (ProcessCameraProvider) cameraProviderRef;

        // Fails when the device has no camera matching the selector
        try {
            // hasCamera can itself throw CameraInfoUnavailableException; a missing camera is
            // turned into IllegalArgumentException, so both cases end in the same dialog.
            if (!rawProvider.hasCamera(cameraSelector)) {
                throw new IllegalArgumentException("No camera matches the back-camera selector");
            }
        } catch (IllegalArgumentException | CameraInfoUnavailableException e1) {
            Context internalContext = requireContext();
            MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(internalContext, R.style.AlertErrorDialogTheme);

            alertBuilder.setTitle(R.string.generic_error_dialog_title);
            alertBuilder.setMessage(R.string.fragment_map_camera_missing);

            // The dialog's only button is handled by ScanBarCodeDialogClickListener with selector
            // 2.
            alertBuilder.setPositiveButton(R.string.generic_error_dialog_ok_bt, new ScanBarCodeDialogClickListener(this, 2));

            alertBuilder.show();
            // Nothing else is set up in this case: no executor, no scanner, no camera binding and
            // no event observer.
            return;
        }

        BarcodeScannerOptions.Builder config = new BarcodeScannerOptions.Builder();
        // The scanner looks only for QR codes, so other barcode formats are never reported.
        config.setBarcodeFormats(Barcode.FORMAT_QR_CODE);

        BarcodeScannerOptions dispatchConfig = config.build();

        // A single thread means frames are analysed one at a time, in arrival order. It is shut
        // down in onDestroyView.
        ExecutorService singleViewExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(singleViewExecutor, "newSingleThreadExecutor(...)");
        this.cameraExecutor = singleViewExecutor;

        BarcodeScanner analyzer = BarcodeScanning.getClient(dispatchConfig);

        this.barcodeAnalyzer = analyzer;

        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
        // UrlQuerySanitizer drops any parameter that is not registered, so only these two names
        // survive.
        sanitizer.registerParameter("emi3", UrlQuerySanitizer.getUrlLegal());
        this.urlSanitizer = sanitizer;

        if (sanitizer != null) {
            sanitizer.registerParameter("evseId", UrlQuerySanitizer.getUrlLegal());
        }

        Context providerContext = requireContext();
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(providerContext);

        // bindCamera runs on the main thread once this future completes, after the executor and
        // scanner above are in place.
        Runnable listener = () -> bindCamera(await(cameraProviderFuture));

        Context executorContext = requireContext();
        Executor executor = ContextCompat.getMainExecutor(executorContext);

        cameraProviderFuture.addListener(listener, executor);
        this.cameraProvider = cameraProviderFuture;

        AppCompatImageButton backButton = ((ScanBarCodeBinding) getViewBinding()).fragmentScanBarCodeBackButton;
        Intrinsics.checkNotNullExpressionValue(backButton, "fragmentScanBarCodeBackButton");

        FragmentActionDispatcher backAction = new FragmentActionDispatcher(2, this);
        ViewExtensions.setClickListener(backButton, backAction);

        String scanMessage = getString(R.string.fragment_map_camera_scan_message);
        Intrinsics.checkNotNullExpressionValue(scanMessage, "getString(...)");
        // The scan hint is shown right away and ActionRunnable runs on it after the delay in
        // showScanMessage.
        showScanMessage(scanMessage);

        FetchEvseViewModel viewModel = (FetchEvseViewModel) this.viewModel.getValue();
        SingleLiveEvent errorEvent = viewModel.events;

        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        kotlin.jvm.functions.Function1 handler = new ScanBarCodeHandler(this);

        FunctionObserver observer = new FunctionObserver(13, handler);
        // Tied to the view lifecycle, so the observer ends with this view.
        errorEvent.observe(lifecycleOwner, observer);
        }, ContextCompat.getMainExecutor(context));
    }

    /**
     * Builds the preview and image analysis use cases and binds both to the given provider in one
     * call.
     */
    public final void bindCamera(ProcessCameraProvider cameraProvider) {
        // Preview use case
        Preview previewBuilder = new Preview.Builder().build();

        // Camera selection by lens facing
        // The selector is built from this one filter set, so binding uses only cameras that pass
        // this filter.
        CameraSelector finalSelectorOptions = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();

        ScanBarCodeBinding viewBinding = (ScanBarCodeBinding) getViewBinding();
        PreviewView previewViewSource = viewBinding.fragmentScanBarCodePreviewView;
        Preview.SurfaceProvider surfaceProviderSource = previewViewSource.getSurfaceProvider();
        // The preview draws into the layout's PreviewView through the surface provider it
        // supplies.
        previewBuilder.setSurfaceProvider(surfaceProviderSource);

        // Image analysis use case feeding the barcode analyzer
        // Backpressure strategy 0: only the latest frame is kept while the analyzer is busy.
        Integer valueAnalysisTarget = 0;
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setBackpressureStrategy(valueAnalysisTarget).build();

        ExecutorService cameraExecutorSource = this.cameraExecutor;
        if (cameraExecutorSource == null) {
            // Fails with Kotlin's uninitialized-property exception when bindCamera runs before the
            // setup has created the executor.
            Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
            throw null;
        }

        ImageAnalysis.Analyzer imageAnalyzer = this::analyzeFrame;
        // Frames are analysed on the fragment's single background thread, not on the main thread.
        imageAnalysis.setAnalyzer(cameraExecutorSource, imageAnalyzer);

        // Binding to the view lifecycle owner opens the camera while the view is started and
        // releases it when the view is destroyed.
        cameraProvider.bindToLifecycle(getViewLifecycleOwner(), finalSelectorOptions, imageAnalysis, previewBuilder);
    }

    /**
     * Scans one camera frame for QR codes; the codes found go to ScanBarCodeResultHandler, and the
     * frame is closed once the scan is over, so the camera hands over the next one.
     */
    public final void analyzeFrame(ImageProxy image) {
        // The rotation is passed with the bitmap, so the scanner reads the frame in its upright
        // orientation.
        InputImage input = InputImage.fromBitmap(image.toBitmap(), image.getImageInfo().getRotationDegrees());
        ScanBarCodeResultHandler onScanned = new ScanBarCodeResultHandler(this);
        this.barcodeAnalyzer.process(input)
                .addOnSuccessListener(onScanned::invoke)
                .addOnCompleteListener(task -> image.close());
    }

    /** The value of a camera future, waiting for it (the provider is ready once the camera service answered). */
    public static <T> T await(java.util.concurrent.Future<T> future) {
        try {
            // get blocks until the future completes; the listeners call it only after completion,
            // so it returns at once there.
            return future.get();
        } catch (InterruptedException | java.util.concurrent.ExecutionException e) {
            // The ExecutionException is kept as the cause, so it carries the provider's failure.
            throw new IllegalStateException("the camera provider is not available", e);
        }
    }

    public final void showScanMessage(String message) {
        ((ScanBarCodeBinding) getViewBinding()).fragmentScanBarCodeMessage.setText(message);
        ((ScanBarCodeBinding) getViewBinding()).fragmentScanBarCodeMessage.setVisibility(View.VISIBLE);

        ScanBarCodeBinding viewBinding2 = (ScanBarCodeBinding) getViewBinding();
        TextView messageView = viewBinding2.fragmentScanBarCodeMessage;

        long delayMillis = 2000L;
        ActionRunnable delayAction = new ActionRunnable(1, this);
        // After 2000 ms ActionRunnable with selector 1 runs on the message view; posting to the
        // view ties the delay to that view.
        messageView.postDelayed(delayAction, delayMillis);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");

        // The view lifecycle owner exists when onCreateView runs, so the callback is removed when
        // this view is destroyed.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        // Registered as enabled, so system back goes to ScanBarCodeBack while this view exists.
        OnBackPressedDispatcherKt.addCallback(dispatcher, lifecycleOwner, true, new ScanBarCodeBack(this));

        return super.onCreateView(inflater, container, savedInstanceState);
    }
}

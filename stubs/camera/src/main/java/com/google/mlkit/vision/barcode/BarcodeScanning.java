// Stand-in for ML Kit's BarcodeScanning entry point (stubs/camera). ML Kit's scanner runs a native model that this
// machine's JVM can't load; this client hands each image on to ZXing's pure-Java decoder (com.google.zxing:core) on a
// background thread and answers through a Task, as ML Kit does.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BarcodeScanning {
    private static final ExecutorService DETECTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "mlkit-standin");
        thread.setDaemon(true);
        return thread;
    });

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS).build());
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        int formats = options.getBarcodeFormats();
        return new BarcodeScanner() {
            @Override
            public Task<List<Barcode>> process(InputImage image) {
                TaskCompletionSource<List<Barcode>> result = new TaskCompletionSource<>();
                DETECTOR.execute(() -> {
                    try {
                        // The image's rotation is not applied here, where ML Kit turns the image
                        // by it before scanning.
                        result.setResult(decode(image.getBitmapInternal(), formats));
                    } catch (RuntimeException e) {
                        result.setException(e);
                    }
                });
                return result.getTask();
            }

            @Override
            public void close() {
            }
        };
    }

    /** The codes ZXing finds in [bitmap]: only QR codes when [formats] asks for them alone, else every format it reads. */
    private static List<Barcode> decode(Bitmap bitmap, int formats) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // Any format choice other than QR alone reads every format here, where ML Kit looks only
        // for the formats asked.
        if (formats == Barcode.FORMAT_QR_CODE) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        }
        try {
            Result found = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            int format = found.getBarcodeFormat() == BarcodeFormat.QR_CODE ? Barcode.FORMAT_QR_CODE : Barcode.FORMAT_UNKNOWN;
            // At most one code per image, and every format but QR comes back as FORMAT_UNKNOWN,
            // where ML Kit returns all codes found, each with its own format.
            return List.of(new Barcode(format, found.getText()));
        } catch (NotFoundException e) {
            return List.of();
        }
    }
}

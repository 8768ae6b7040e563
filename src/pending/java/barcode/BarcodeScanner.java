/*
 * Runs frame recognition through a BarhopperV3 engine, using recognition options set up once from
 * the scanner options passed to the constructor. recognize hands the engine a frame's width,
 * height and bytes, choosing the engine call by how the buffer stores its data. buildBarcode
 * builds an i_2 from a detected barcode's date and time fields plus one regex capture taken from
 * the raw value.
 */
package barcode;

import android.content.Context;

import proto.DetectedBarcode;
import app.barcode.proto.DetectionRecord;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w_2;
import com.google.android.libraries.barhopper.BarhopperV3;
import com.google.android.libraries.barhopper.RecognitionOptions;

import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import common.ComposeLambdaCache;

public final class BarcodeScanner extends w_2 {
	public static final int[] ROW_WIDTHS = new int[] {5, 7, 7, 7, 5, 5};
	public static final double[][] SCALE_RATIOS =
			new double[][] {
					{0.075, 1},
					{0.1, 1},
					{0.125, 1},
					{0.2, 2},
					{0.2, 0.5},
					{0.15, 1},
					{0.2, 1},
					{0.25, 1},
					{0.35, 2},
					{0.35, 0.5},
					{0.35, 3},
					{0.35, 0.3333},
					{0.3, 1},
					{0.4, 1},
					{0.5, 1},
					{0.5, 2},
					{0.5, 0.5},
					{0.5, 3},
					{0.5, 0.3333},
					{0.6, 1},
					{0.8, 1},
					{1, 1},
					{0.65, 2},
					{0.65, 0.5},
					{0.65, 3},
					{0.65, 0.3333},
					{1, 1},
					{0.8, 2},
					{0.8, 0.5},
					{0.8, 3},
					{0.8, 0.3333},
					{1, 1},
					{0.95, 2},
					{0.95, 0.5},
					{0.95, 3},
					{0.95, 0.3333},
			};
	/**
	 * A single options instance is configured in the constructor and reused for every frame.
	 */
	public final RecognitionOptions recognitionOptions = new RecognitionOptions();
	public final Context context;
	public BarhopperV3 barhopper;

	public BarcodeScanner(Context context, v_2 barcodeScannerOptions) {
		super("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");

		this.context = context;
		this.recognitionOptions.a(barcodeScannerOptions.w);
	}

	/**
	 * Returns null when either the detected barcode or the raw value is null. The format is
	 * compiled as a regex on each call, and find searches anywhere in the raw value, so
	 * "ID=(\\d+)" on "ID=42;" yields "42". With no match the last argument is null. A pattern with
	 * no capturing group makes group(1) throw.
	 */
	public static i_2 buildBarcode(DetectedBarcode detectedBarcode, String rawValue, String format) {
		i_2 barcode = null;
		if (detectedBarcode != null && rawValue != null) {
			Pattern pattern = Pattern.compile(format);
			Matcher matcher = pattern.matcher(rawValue);
			barcode =
					new i_2(
							detectedBarcode.getYear(),
							detectedBarcode.getMonth(),
							detectedBarcode.getDay(),
							detectedBarcode.getHours(),
							detectedBarcode.getMinutes(),
							detectedBarcode.getSeconds(),
							detectedBarcode.getIsUtc(),
							matcher.find() ? matcher.group(1) : null);
		}
		return barcode;
	}

	public final DetectionRecord recognize(ByteBuffer byteBuffer, b0_2 frameMetadata) {
		// The scanner has to be loaded before a frame can be recognized.
		ComposeLambdaCache.checkNotNull(barhopper);
		// A null buffer fails here, before any engine call, with the message "null reference".
		if (byteBuffer == null) {
			throw new NullPointerException("null reference");
		}

		int width = frameMetadata.x;
		int height = frameMetadata.y;
		RecognitionOptions recognitionOptions = this.recognitionOptions;

		// A direct buffer goes to the engine without being copied.
		if (byteBuffer.isDirect()) {
			return barhopper.f(width, height, byteBuffer, recognitionOptions);
		}
		// When the backing array starts at offset 0, the whole array is passed, independent of the
		// buffer's position.
		if (byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0) {
			return barhopper.l(width, height, byteBuffer.array(), recognitionOptions);
		}
		// Copy the remaining bytes when the backing array can't be passed as is.
		byte[] bytes = new byte[byteBuffer.remaining()];
		// Read-only heap buffers report hasArray as false and end up here too. get advances the
		// position, leaving the buffer with no remaining bytes afterwards.
		byteBuffer.get(bytes);
		return barhopper.l(width, height, bytes, recognitionOptions);
	}
}

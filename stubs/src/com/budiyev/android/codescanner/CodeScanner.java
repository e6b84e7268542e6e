// Stand-in for code-scanner CodeScanner: the camera is a device, so frames come from the image file a run names.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * The "camera" is the image file named by the system property {@value #IMAGE_PROPERTY}. Each
 * startPreview() takes one frame from it, decoded later on the main looper with ZXing: a code
 * found goes to the decode callback; a file that cannot be read goes to the error callback; a
 * frame with no code gives no callback, as a camera that sees none. Without the property there
 * are no frames. releaseResources() drops a frame not yet decoded.
 */
public class CodeScanner {

    public static final String IMAGE_PROPERTY = "codescanner.image";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scanFrame = this::scanFrame;
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;

    public CodeScanner(Context context, CodeScannerView view) {
    }

    public DecodeCallback getDecodeCallback() {
        return decodeCallback;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public ErrorCallback getErrorCallback() {
        return errorCallback;
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    public void startPreview() {
        handler.removeCallbacks(scanFrame);
        if (System.getProperty(IMAGE_PROPERTY) != null) {
            handler.post(scanFrame);
        }
    }

    public void releaseResources() {
        handler.removeCallbacks(scanFrame);
    }

    private void scanFrame() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null) {
            return;
        }
        Bitmap frame;
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            frame = BitmapFactory.decodeStream(in);
            if (frame == null) {
                throw new IOException("Not an image: " + path);
            }
        } catch (IOException e) {
            errorCallback.onError(e);
            return;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result result;
        try {
            result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (NotFoundException e) {
            return;
        }
        decodeCallback.onDecoded(result);
    }
}

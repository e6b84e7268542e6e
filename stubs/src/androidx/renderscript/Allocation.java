// Stand-in for androidx.renderscript Allocation: a copy of a bitmap's ARGB pixels that scripts read and write.
package androidx.renderscript;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.ByteBuffer;

public class Allocation {

    final int width;
    final int height;
    final int[] pixels;

    private Allocation(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
        Allocation allocation = new Allocation(bitmap.getWidth(), bitmap.getHeight());
        bitmap.getPixels(allocation.pixels, 0, allocation.width, 0, 0, allocation.width, allocation.height);
        return allocation;
    }

    /**
     * Writes the pixels back. An immutable bitmap (as Bitmap.createBitmap(Bitmap) gives) cannot
     * take setPixels, so it gets its raw premultiplied RGBA bytes instead.
     */
    public void copyTo(Bitmap bitmap) {
        if (bitmap.isMutable()) {
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return;
        }
        ByteBuffer buffer = ByteBuffer.allocate(pixels.length * 4);
        for (int color : pixels) {
            int alpha = Color.alpha(color);
            buffer.put((byte) (Color.red(color) * alpha / 255));
            buffer.put((byte) (Color.green(color) * alpha / 255));
            buffer.put((byte) (Color.blue(color) * alpha / 255));
            buffer.put((byte) alpha);
        }
        buffer.rewind();
        bitmap.copyPixelsFromBuffer(buffer);
    }
}

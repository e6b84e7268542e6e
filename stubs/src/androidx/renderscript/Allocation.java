// Stand-in for androidx.renderscript Allocation: a copy of a bitmap's ARGB pixels that scripts read and write.
package androidx.renderscript;

import android.graphics.Bitmap;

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
     * Writes the pixels back. The bitmap the blur call gives (from Bitmap.createBitmap(Bitmap)) is
     * immutable and cannot take setPixels, so the pixels go through a mutable copy and its raw buffer.
     */
    public void copyTo(Bitmap bitmap) {
        Bitmap staging = bitmap.copy(bitmap.getConfig(), true);
        staging.setPixels(pixels, 0, width, 0, 0, width, height);
        ByteBuffer buffer = ByteBuffer.allocate(staging.getByteCount());
        staging.copyPixelsToBuffer(buffer);
        buffer.rewind();
        bitmap.copyPixelsFromBuffer(buffer);
        staging.recycle();
    }
}

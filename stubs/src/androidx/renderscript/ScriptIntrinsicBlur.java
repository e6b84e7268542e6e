// Stand-in for androidx.renderscript ScriptIntrinsicBlur: blurs in plain Java with three box passes (close to a Gaussian).
package androidx.renderscript;

public class ScriptIntrinsicBlur {

    private float radius;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    /** Writes the blurred input into output; both have the same size. */
    public void forEach(Allocation output) {
        int[] work = input.pixels.clone();
        int[] scratch = new int[work.length];
        // Three box passes of this half-width give roughly a Gaussian of the given radius.
        int half = Math.round(radius / 3f);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(work, scratch, input.width, input.height, half, true);
            boxBlur(scratch, work, input.width, input.height, half, false);
        }
        System.arraycopy(work, 0, output.pixels, 0, work.length);
    }

    /** Averages each channel over 2 * half + 1 pixels along rows or columns, clamping at the edges. */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int half, boolean alongRows) {
        int lines = alongRows ? height : width;
        int length = alongRows ? width : height;
        int step = alongRows ? 1 : width;
        int window = 2 * half + 1;
        for (int line = 0; line < lines; line++) {
            int base = alongRows ? line * width : line;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = i - half; k <= i + half; k++) {
                    int c = src[base + Math.max(0, Math.min(length - 1, k)) * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                }
                dst[base + i * step] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window);
            }
        }
    }
}

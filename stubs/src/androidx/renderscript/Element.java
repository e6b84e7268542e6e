// Stand-in for androidx.renderscript Element: the pixel kind of an allocation (only four 8-bit channels are used).
package androidx.renderscript;

public class Element {

    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}

/*
 * An enum-like class for image formats that maps each named constant to the integer code used in
 * native calls, and maps codes back to constants.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class ImageFormatTypeProxy {
    public static final ImageFormatTypeProxy IFT_Jpeg;
    public static final ImageFormatTypeProxy IFT_Bmp;
    public static final ImageFormatTypeProxy IFT_RgbaPixels32NoHeader;
    public static final ImageFormatTypeProxy IFT_RGB_Tiff;
    public static final ImageFormatTypeProxy IFT_Raw;
    public static final ImageFormatTypeProxy IFT_H264;
    /**
     * A lookup table filled in the static block in declaration order, so for auto-numbered
     * constants the array index equals the code.
     */
    private static ImageFormatTypeProxy[] swigValues;
    /**
     * The next automatic code during static setup; it is reset to 0 once all constants exist.
     */
    private static int swigNext;
    private final String swigName;
    private final int swigValue;

    public final int swigValue() {
        return this.swigValue;
    }

    public String toString() {
        return this.swigName;
    }

    /**
     * Tries the value as an array index first, then scans every constant, and throws
     * IllegalArgumentException when none matches. For example, 3 hits index 3 directly and yields
     * IFT_RGB_Tiff. A value of -1 fails both the index check and the scan, so it throws.
     */
    public static ImageFormatTypeProxy swigToEnum(int value) {
        if (value < swigValues.length && value >= 0 && swigValues[value].swigValue == value) {
            return swigValues[value];
        } else {
            for(int i = 0; i < swigValues.length; ++i) {
                if (swigValues[i].swigValue == value) {
                    return swigValues[i];
                }
            }

            throw new IllegalArgumentException("No enum " + ImageFormatTypeProxy.class + " with value " + value);
        }
    }

    /**
     * Takes the next code and advances the counter, so the six constants below get codes 0 through
     * 5 in order.
     */
    private ImageFormatTypeProxy(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    private ImageFormatTypeProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    private ImageFormatTypeProxy(String swigName, ImageFormatTypeProxy other) {
        this.swigName = swigName;
        this.swigValue = other.swigValue;
        swigNext = this.swigValue + 1;
    }

    static {
        IFT_Jpeg = new ImageFormatTypeProxy("IFT_Jpeg");
        IFT_Bmp = new ImageFormatTypeProxy("IFT_Bmp");
        IFT_RgbaPixels32NoHeader = new ImageFormatTypeProxy("IFT_RgbaPixels32NoHeader");
        IFT_RGB_Tiff = new ImageFormatTypeProxy("IFT_RGB_Tiff");
        IFT_Raw = new ImageFormatTypeProxy("IFT_Raw");
        IFT_H264 = new ImageFormatTypeProxy("IFT_H264");
        // Constants must appear here in code order, or the index shortcut in swigToEnum misses and
        // falls back to the scan.
        swigValues = new ImageFormatTypeProxy[]{IFT_Jpeg, IFT_Bmp, IFT_RgbaPixels32NoHeader, IFT_RGB_Tiff, IFT_Raw, IFT_H264};
        swigNext = 0;
    }
}

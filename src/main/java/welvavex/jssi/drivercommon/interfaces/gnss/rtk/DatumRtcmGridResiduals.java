/*
 * Holds one set of datum grid residuals behind IDatumRtcmGridResiduals. Values enter only through
 * the constructor and leave through getters that return each field unchanged. The scalars cover
 * message and system numbers, indicators, grid origin and spacing, mean offsets and method codes,
 * while three arrays carry the latitude, longitude and altitude offsets. Nothing is computed, so
 * every getter gives back exactly what the caller supplied. Neither equals nor hashCode is
 * overridden, so two instances holding the same values are still unequal.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import welvavex.jssi.interfaces.gnss.rtk.IDatumRtcmGridResiduals;

/**
 * Value holder for datum grid residuals. Every field is set once in the constructor and there are
 * no setters. The three offset arrays are stored and returned by reference, so writes to them by
 * any holder show through here.
 */
public class DatumRtcmGridResiduals implements IDatumRtcmGridResiduals
{
    /**
     * Kept as given; nothing checks it against a specific message type.
     */
    private int messageNumber;
    private int systemIdNumber;
    /**
     * The shift indicators, like the interpolation methods and quality indicators below, are raw
     * int codes, and this class gives no value a meaning.
     */
    private int horizontalShiftIndicator;
    private int verticalShiftIndicator;
    /**
     * Origins, spacings and mean offsets are stored exactly as passed. Nothing here converts units
     * or checks ranges, so zero or negative spacing is accepted.
     */
    private double gridAreaLatOrigin;
    private double gridAreaLongOrigin;
    private double gridAreaLatSpacing;
    private double gridAreaLongSpacing;
    /**
     * The mean offsets sit apart from the offset arrays, and no getter combines the two.
     */
    private double meanLatOffset;
    private double meanLongOffset;
    private double meanAltOffset;
    /**
     * The array length is not tied to the grid spacing or origin fields, and an empty array is
     * accepted.
     */
    private double[] latOffsets;
    private double[] longOffsets;
    private double[] altOffsets;
    /**
     * Any int is accepted here, including negative values.
     */
    private int horizontalInterpolationMethod;
    private int verticalInterpolationMethod;
    private int horizontalGridQualityIndicator;
    private int verticalGridQualityIndicator;
    /**
     * Modified Julian Date kept as a plain int day number, with no conversion.
     */
    private int modifiedJulianDate;

    /**
     * systemIDNumber fills the systemIdNumber field. There is no validation: offset arrays may be
     * null or have differing lengths, and indicator and method codes are not range-checked.
     */
    public DatumRtcmGridResiduals(int messageNumber, int systemIDNumber, int horizontalShiftIndicator, int verticalShiftIndicator,
            double gridAreaLatOrigin, double gridAreaLongOrigin, double gridAreaLatSpacing, double gridAreaLongSpacing,
            double meanLatOffset, double meanLongOffset, double meanAltOffset,
            double[] latOffsets, double[] longOffsets, double[] altOffsets, int horizontalInterpolationMethod,
            int verticalInterpolationMethod, int horizontalGridQualityIndicator, int verticalGridQualityIndicator,
            int modifiedJulianDate)
    {
        // The constructor takes nineteen positional parameters, many sharing a type, so two
        // swapped doubles or ints compile without error and land in the wrong fields.
        this.messageNumber = messageNumber;
        this.systemIdNumber = systemIDNumber;
        this.horizontalShiftIndicator = horizontalShiftIndicator;
        this.verticalShiftIndicator = verticalShiftIndicator;
        this.gridAreaLatOrigin = gridAreaLatOrigin;
        this.gridAreaLongOrigin = gridAreaLongOrigin;
        this.gridAreaLatSpacing = gridAreaLatSpacing;
        this.gridAreaLongSpacing = gridAreaLongSpacing;
        this.meanLatOffset = meanLatOffset;
        this.meanLongOffset = meanLongOffset;
        this.meanAltOffset = meanAltOffset;
        // For example, if the caller later runs latOffsets[0] = 1.5, getLatOffsets()[0] also
        // returns 1.5.
        this.latOffsets = latOffsets;
        this.longOffsets = longOffsets;
        this.altOffsets = altOffsets;
        this.horizontalInterpolationMethod = horizontalInterpolationMethod;
        this.verticalInterpolationMethod = verticalInterpolationMethod;
        this.horizontalGridQualityIndicator = horizontalGridQualityIndicator;
        this.verticalGridQualityIndicator = verticalGridQualityIndicator;
        this.modifiedJulianDate = modifiedJulianDate;
    }

    /**
     * Each getter below returns its field with no processing or defaulting.
     */
    @Override
    public int getMessageNumber()
    {
        return this.messageNumber;
    }

    @Override
    public int getSystemIDNumber()
    {
        return this.systemIdNumber;
    }

    @Override
    public int getHorizontalShiftIndicator()
    {
        return this.horizontalShiftIndicator;
    }

    @Override
    public int getVerticalShiftIndicator()
    {
        return this.verticalShiftIndicator;
    }

    @Override
    public double getGridAreaLatOrigin()
    {
        return this.gridAreaLatOrigin;
    }

    @Override
    public double getGridAreaLongOrigin()
    {
        return this.gridAreaLongOrigin;
    }

    /**
     * No getter derives grid size or extent from the origin and spacing; only the stored values
     * come back.
     */
    @Override
    public double getGridAreaLatSpacing()
    {
        return this.gridAreaLatSpacing;
    }

    @Override
    public double getGridAreaLongSpacing()
    {
        return this.gridAreaLongSpacing;
    }

    @Override
    public double getMeanLatOffset()
    {
        return this.meanLatOffset;
    }

    @Override
    public double getMeanLongOffset()
    {
        return this.meanLongOffset;
    }

    @Override
    public double getMeanAltOffset()
    {
        return this.meanAltOffset;
    }

    @Override
    public double[] getLatOffsets()
    {
        // Returns the stored array itself, not a copy. The same applies to getLongOffsets and
        // getAltOffsets.
        return this.latOffsets;
    }

    /**
     * Returns null when the constructor got null; no empty array is substituted.
     */
    @Override
    public double[] getLongOffsets()
    {
        return this.longOffsets;
    }

    @Override
    public double[] getAltOffsets()
    {
        return this.altOffsets;
    }

    /**
     * Method codes are returned as stored, and no enum or lookup maps them.
     */
    @Override
    public int getHorizontalInterpolationMethod()
    {
        return this.horizontalInterpolationMethod;
    }

    @Override
    public int getVerticalInterpolationMethod()
    {
        return this.verticalInterpolationMethod;
    }

    @Override
    public int getHorizontalGridQualityIndicator()
    {
        return this.horizontalGridQualityIndicator;
    }

    @Override
    public int getVerticalGridQualityIndicator()
    {
        return this.verticalGridQualityIndicator;
    }

    @Override
    public int getModifiedJulianDate()
    {
        return this.modifiedJulianDate;
    }

}

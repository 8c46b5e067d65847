/*
 * Read-only view of one grid residuals message: grid origin and spacing, mean offsets, per-node
 * latitude, longitude and altitude offset arrays, interpolation methods, quality indicators, and a
 * Modified Julian Date as an int.
 */
package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Datum grid residuals (RTCM 1023/1024).
 */
public interface IDatumRtcmGridResiduals {
	int getMessageNumber();
	int getSystemIDNumber();
	int getHorizontalShiftIndicator();
	int getVerticalShiftIndicator();
	double getGridAreaLatOrigin();
	double getGridAreaLongOrigin();
	double getGridAreaLatSpacing();
	double getGridAreaLongSpacing();
	double getMeanLatOffset();
	double getMeanLongOffset();
	double getMeanAltOffset();
	double[] getLatOffsets();
	double[] getLongOffsets();
	double[] getAltOffsets();
	int getHorizontalInterpolationMethod();
	int getVerticalInterpolationMethod();
	int getHorizontalGridQualityIndicator();
	int getVerticalGridQualityIndicator();
	int getModifiedJulianDate();
}

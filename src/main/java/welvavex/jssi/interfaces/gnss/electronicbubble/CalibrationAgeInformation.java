/*
 * Value holder set once by the constructor and only read afterwards; it keeps the given Date
 * reference itself, so later changes to that Date object show through getLastCalibration.
 */
package welvavex.jssi.interfaces.gnss.electronicbubble;

import java.util.Date;

/**
 * When the bubble was last calibrated, and after how many days it needs calibrating again.
 */
public class CalibrationAgeInformation
{
	private Date lastCalibration;
	/**
	 * No range is checked, so a zero or negative limit is stored and returned as given.
	 */
	private int calibrationAgeLimit;

	public CalibrationAgeInformation(Date lastCalibration, int calibrationAgeLimit)
	{
		this.lastCalibration = lastCalibration;
		this.calibrationAgeLimit = calibrationAgeLimit;
	}

	public Date getLastCalibration()
	{
		return lastCalibration;
	}

	public int getCalibrationAgeLimit()
	{
		return calibrationAgeLimit;
	}
}

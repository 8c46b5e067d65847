/*
 * Holds one superelevation record: a station distance, plus a slope rate and a width for each of
 * the left and right sides. Every field is a plain double with a getter and a setter, and no value
 * is validated or related to any other.
 */
package Unmanaged;

public class CSuperElevationData {
	private double _stationDistance;
	private double _leftSlopeRate;
	private double _rightSlopeRate;
	private double _leftWidth;
	private double _rightWidth;

	/**
	 * Zeroes every field, which gives a flat, zero-width record at station 0.
	 */
	public CSuperElevationData() {
		_stationDistance = 0;
		_leftSlopeRate = 0;
		_rightSlopeRate = 0;
		_leftWidth = 0;
		_rightWidth = 0;
	}

	/**
	 * Arguments are assigned in order to station, left slope, right slope, left width and right
	 * width, so both slopes come before both widths.
	 */
	public CSuperElevationData(double stnDist, double lSlopeRate, double rSlopeRate, double lWidth, double rWidth) {
		_stationDistance = stnDist;
		_leftSlopeRate = lSlopeRate;
		_rightSlopeRate = rSlopeRate;
		_leftWidth = lWidth;
		_rightWidth = rWidth;
	}

	public double GetStationDistance() {
		return _stationDistance;
	}

	public void SetStationDistance(double stationDist) {
		_stationDistance = stationDist;
	}

	public double GetLeftSlopeRate() {
		return _leftSlopeRate;
	}

	public void SetLeftSlopeRate(double lSlopeRate) {
		_leftSlopeRate = lSlopeRate;
	}

	public double GetRightSlopeRate() {
		return _rightSlopeRate;
	}

	public void SetRightSlopeRate(double rSlopeRate) {
		_rightSlopeRate = rSlopeRate;
	}

	public double GetLeftWidth() {
		return _leftWidth;
	}

	public void SetLeftWidth(double lWidth) {
		_leftWidth = lWidth;
	}

	public double GetRightWidth() {
		return _rightWidth;
	}

	public void SetRightWidth(double rWidth) {
		_rightWidth = rWidth;
	}
}

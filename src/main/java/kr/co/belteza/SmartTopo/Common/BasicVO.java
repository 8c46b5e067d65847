/*
 * Parcelable record backed by three fixed arrays, with numbered accessors that each read or write
 * one slot. DATA_n uses data[n-1], so DATA_1 is data[0] and DATA_28 is data[27]. writeToParcel
 * sends the arrays whole in a fixed order, and the private Parcel constructor reads them back in
 * that same order.
 */
package kr.co.belteza.SmartTopo.Common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * General row object: 28 text slots, three flags and three numbers. Each caller gives the slots its
 * own meaning; for a point DATA_1 is the name, DATA_2/DATA_3 the coordinates, DATA_4 the height,
 * DATA_5 the code and DATA_6 the note. Text slots start as "" and the rest as false or 0.
 */
public class BasicVO implements Parcelable {

	/**
	 * The sizes are fixed and the accessors index these arrays directly, so adding a slot needs
	 * both a larger array and new accessors.
	 */
	private String[] data = new String[28];
	private boolean[] bools = new boolean[3];
	private double[] doubles = new double[3];

	public BasicVO() {
		// The fill is needed because a new String array holds nulls, while Java already sets the
		// boolean and double arrays to false and 0.
		Arrays.fill(data, "");
	}

	public String getDATA_1() {
		return data[0];
	}

	public void setDATA_1(String value) {
		// Setters store exactly what they are given, including null, which replaces the starting
		// empty string.
		data[0] = value;
	}

	public String getDATA_2() {
		return data[1];
	}

	public void setDATA_2(String value) {
		data[1] = value;
	}

	public String getDATA_3() {
		return data[2];
	}

	public void setDATA_3(String value) {
		data[2] = value;
	}

	public String getDATA_4() {
		return data[3];
	}

	public void setDATA_4(String value) {
		data[3] = value;
	}

	public String getDATA_5() {
		return data[4];
	}

	public void setDATA_5(String value) {
		data[4] = value;
	}

	public String getDATA_6() {
		return data[5];
	}

	public void setDATA_6(String value) {
		data[5] = value;
	}

	public String getDATA_7() {
		return data[6];
	}

	public void setDATA_7(String value) {
		data[6] = value;
	}

	public String getDATA_8() {
		return data[7];
	}

	public void setDATA_8(String value) {
		data[7] = value;
	}

	public String getDATA_9() {
		return data[8];
	}

	public void setDATA_9(String value) {
		data[8] = value;
	}

	public String getDATA_10() {
		return data[9];
	}

	public void setDATA_10(String value) {
		data[9] = value;
	}

	public String getDATA_11() {
		return data[10];
	}

	public void setDATA_11(String value) {
		data[10] = value;
	}

	public String getDATA_12() {
		return data[11];
	}

	public void setDATA_12(String value) {
		data[11] = value;
	}

	public String getDATA_13() {
		return data[12];
	}

	public void setDATA_13(String value) {
		data[12] = value;
	}

	public String getDATA_14() {
		return data[13];
	}

	public void setDATA_14(String value) {
		data[13] = value;
	}

	public String getDATA_15() {
		return data[14];
	}

	public void setDATA_15(String value) {
		data[14] = value;
	}

	public String getDATA_16() {
		return data[15];
	}

	public void setDATA_16(String value) {
		data[15] = value;
	}

	public String getDATA_17() {
		return data[16];
	}

	public void setDATA_17(String value) {
		data[16] = value;
	}

	public String getDATA_18() {
		return data[17];
	}

	public void setDATA_18(String value) {
		data[17] = value;
	}

	public String getDATA_19() {
		return data[18];
	}

	public void setDATA_19(String value) {
		data[18] = value;
	}

	public String getDATA_20() {
		return data[19];
	}

	public void setDATA_20(String value) {
		data[19] = value;
	}

	public String getDATA_21() {
		return data[20];
	}

	public void setDATA_21(String value) {
		data[20] = value;
	}

	public String getDATA_22() {
		return data[21];
	}

	public void setDATA_22(String value) {
		data[21] = value;
	}

	public String getDATA_23() {
		return data[22];
	}

	public void setDATA_23(String value) {
		data[22] = value;
	}

	public String getDATA_24() {
		return data[23];
	}

	public void setDATA_24(String value) {
		data[23] = value;
	}

	public String getDATA_25() {
		return data[24];
	}

	public void setDATA_25(String value) {
		data[24] = value;
	}

	public String getDATA_26() {
		return data[25];
	}

	public void setDATA_26(String value) {
		data[25] = value;
	}

	public String getDATA_27() {
		return data[26];
	}

	public void setDATA_27(String value) {
		data[26] = value;
	}

	public String getDATA_28() {
		return data[27];
	}

	public void setDATA_28(String value) {
		data[27] = value;
	}

	public boolean getBOOL_1() {
		return bools[0];
	}

	/**
	 * Writes bools[0], the flag that getBOOL_1 reads.
	 */
	public void setBOOl_1(boolean bool) {
		bools[0] = bool;
	}

	public void setBOOL_2(boolean bool) {
		bools[1] = bool;
	}

	public void setBOOL_3(boolean bool) {
		bools[2] = bool;
	}

	public double getDouble_1() {
		return doubles[0];
	}

	public void setDouble_1(double value) {
		doubles[0] = value;
	}

	public double getDouble_2() {
		return doubles[1];
	}

	public void setDouble_2(double value) {
		doubles[1] = value;
	}

	public double getDouble_3() {
		return doubles[2];
	}

	public void setDouble_3(double value) {
		doubles[2] = value;
	}

	@Override
	public int describeContents() {
		// 0 because the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must match the reads in the Parcel constructor; swapping two lines would put
		// the values into the wrong arrays.
		dest.writeStringArray(data);
		dest.writeBooleanArray(bools);
		dest.writeDoubleArray(doubles);
	}

	private BasicVO(Parcel in) {
		// Each array comes back at the length that was written, so a rebuilt object again has 28,
		// 3 and 3 slots. The public constructor's fill does not run here; the written values come
		// back instead.
		data = in.createStringArray();
		bools = in.createBooleanArray();
		doubles = in.createDoubleArray();
	}

	/**
	 * Android looks up this public static field by the name CREATOR to rebuild the object, so the
	 * name must not change.
	 */
	public static final Parcelable.Creator<BasicVO> CREATOR = new Parcelable.Creator<BasicVO>() {
		@Override
		public BasicVO createFromParcel(Parcel in) {
			return new BasicVO(in);
		}

		@Override
		public BasicVO[] newArray(int size) {
			// Returns an array of null entries for the framework to fill.
			return new BasicVO[size];
		}
	};
}

package kr.co.belteza.SmartTopo.Common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * General row object: 28 text slots, three flags and three numbers. Each caller gives the slots its
 * own meaning; for a point DATA_1 is the name, DATA_2/DATA_3 the coordinates, DATA_4 the height,
 * DATA_5 the code and DATA_6 the note. Text slots start as "" and the rest as false or 0.
 */
public class BasicVO implements Parcelable {
	private String DATA_1 = "";
	private String DATA_2 = "";
	private String DATA_3 = "";
	private String DATA_4 = "";
	private String DATA_5 = "";
	private String DATA_6 = "";
	private String DATA_7 = "";
	private String DATA_8 = "";
	private String DATA_9 = "";
	private String DATA_10 = "";
	private String DATA_11 = "";
	private String DATA_12 = "";
	private String DATA_13 = "";
	private String DATA_14 = "";
	private String DATA_15 = "";
	private String DATA_16 = "";
	private String DATA_17 = "";
	private String DATA_18 = "";
	private String DATA_19 = "";
	private String DATA_20 = "";
	private String DATA_21 = "";
	private String DATA_22 = "";
	private String DATA_23 = "";
	private String DATA_24 = "";
	private String DATA_25 = "";
	private String DATA_26 = "";
	private String DATA_27 = "";
	private String DATA_28 = "";

	private boolean BOOL_1;
	private boolean BOOL_2;
	private boolean BOOL_3;

	private double Double_1;
	private double Double_2;
	private double Double_3;

	public BasicVO() {
	}

	public String getDATA_1() {
		return DATA_1;
	}

	public void setDATA_1(String data) {
		DATA_1 = data;
	}

	public String getDATA_2() {
		return DATA_2;
	}

	public void setDATA_2(String data) {
		DATA_2 = data;
	}

	public String getDATA_3() {
		return DATA_3;
	}

	public void setDATA_3(String data) {
		DATA_3 = data;
	}

	public String getDATA_4() {
		return DATA_4;
	}

	public void setDATA_4(String data) {
		DATA_4 = data;
	}

	public String getDATA_5() {
		return DATA_5;
	}

	public void setDATA_5(String data) {
		DATA_5 = data;
	}

	public String getDATA_6() {
		return DATA_6;
	}

	public void setDATA_6(String data) {
		DATA_6 = data;
	}

	public String getDATA_7() {
		return DATA_7;
	}

	public void setDATA_7(String data) {
		DATA_7 = data;
	}

	public String getDATA_8() {
		return DATA_8;
	}

	public void setDATA_8(String data) {
		DATA_8 = data;
	}

	public String getDATA_9() {
		return DATA_9;
	}

	public void setDATA_9(String data) {
		DATA_9 = data;
	}

	public String getDATA_10() {
		return DATA_10;
	}

	public void setDATA_10(String data) {
		DATA_10 = data;
	}

	public String getDATA_11() {
		return DATA_11;
	}

	public void setDATA_11(String data) {
		DATA_11 = data;
	}

	public String getDATA_12() {
		return DATA_12;
	}

	public void setDATA_12(String data) {
		DATA_12 = data;
	}

	public String getDATA_13() {
		return DATA_13;
	}

	public void setDATA_13(String data) {
		DATA_13 = data;
	}

	public String getDATA_14() {
		return DATA_14;
	}

	public void setDATA_14(String data) {
		DATA_14 = data;
	}

	public String getDATA_15() {
		return DATA_15;
	}

	public void setDATA_15(String data) {
		DATA_15 = data;
	}

	public String getDATA_16() {
		return DATA_16;
	}

	public void setDATA_16(String data) {
		DATA_16 = data;
	}

	public String getDATA_17() {
		return DATA_17;
	}

	public void setDATA_17(String data) {
		DATA_17 = data;
	}

	public String getDATA_18() {
		return DATA_18;
	}

	public void setDATA_18(String data) {
		DATA_18 = data;
	}

	public String getDATA_19() {
		return DATA_19;
	}

	public void setDATA_19(String data) {
		DATA_19 = data;
	}

	public String getDATA_20() {
		return DATA_20;
	}

	public void setDATA_20(String data) {
		DATA_20 = data;
	}

	public String getDATA_21() {
		return DATA_21;
	}

	public void setDATA_21(String data) {
		DATA_21 = data;
	}

	public String getDATA_22() {
		return DATA_22;
	}

	public void setDATA_22(String data) {
		DATA_22 = data;
	}

	public String getDATA_23() {
		return DATA_23;
	}

	public void setDATA_23(String data) {
		DATA_23 = data;
	}

	public String getDATA_24() {
		return DATA_24;
	}

	public void setDATA_24(String data) {
		DATA_24 = data;
	}

	public String getDATA_25() {
		return DATA_25;
	}

	public void setDATA_25(String data) {
		DATA_25 = data;
	}

	public String getDATA_26() {
		return DATA_26;
	}

	public void setDATA_26(String data) {
		DATA_26 = data;
	}

	public String getDATA_27() {
		return DATA_27;
	}

	public void setDATA_27(String data) {
		DATA_27 = data;
	}

	public String getDATA_28() {
		return DATA_28;
	}

	public void setDATA_28(String data) {
		DATA_28 = data;
	}

	public boolean getBOOL_1() {
		return BOOL_1;
	}

	public void setBOOl_1(boolean bool) {
		BOOL_1 = bool;
	}

	public void setBOOL_2(boolean bool) {
		BOOL_2 = bool;
	}

	public void setBOOL_3(boolean bool) {
		BOOL_3 = bool;
	}

	public double getDouble_1() {
		return Double_1;
	}

	public void setDouble_1(double value) {
		Double_1 = value;
	}

	public double getDouble_2() {
		return Double_2;
	}

	public void setDouble_2(double value) {
		Double_2 = value;
	}

	public double getDouble_3() {
		return Double_3;
	}

	public void setDouble_3(double value) {
		Double_3 = value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the slots in the order the Parcel constructor reads them: DATA_1..DATA_28, BOOL_1..3,
	 * Double_1..3.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeStringArray(new String[] {
				DATA_1, DATA_2, DATA_3, DATA_4, DATA_5, DATA_6, DATA_7, DATA_8, DATA_9, DATA_10, DATA_11, DATA_12, DATA_13, DATA_14,
				DATA_15, DATA_16, DATA_17, DATA_18, DATA_19, DATA_20, DATA_21, DATA_22, DATA_23, DATA_24, DATA_25, DATA_26, DATA_27, DATA_28 });
		dest.writeBooleanArray(new boolean[] { BOOL_1, BOOL_2, BOOL_3 });
		dest.writeDoubleArray(new double[] { Double_1, Double_2, Double_3 });
	}

	private BasicVO(Parcel in) {
		String[] data = in.createStringArray();
		DATA_1 = data[0];
		DATA_2 = data[1];
		DATA_3 = data[2];
		DATA_4 = data[3];
		DATA_5 = data[4];
		DATA_6 = data[5];
		DATA_7 = data[6];
		DATA_8 = data[7];
		DATA_9 = data[8];
		DATA_10 = data[9];
		DATA_11 = data[10];
		DATA_12 = data[11];
		DATA_13 = data[12];
		DATA_14 = data[13];
		DATA_15 = data[14];
		DATA_16 = data[15];
		DATA_17 = data[16];
		DATA_18 = data[17];
		DATA_19 = data[18];
		DATA_20 = data[19];
		DATA_21 = data[20];
		DATA_22 = data[21];
		DATA_23 = data[22];
		DATA_24 = data[23];
		DATA_25 = data[24];
		DATA_26 = data[25];
		DATA_27 = data[26];
		DATA_28 = data[27];
		boolean[] bools = in.createBooleanArray();
		BOOL_1 = bools[0];
		BOOL_2 = bools[1];
		BOOL_3 = bools[2];
		double[] doubles = in.createDoubleArray();
		Double_1 = doubles[0];
		Double_2 = doubles[1];
		Double_3 = doubles[2];
	}

	public static final Parcelable.Creator<BasicVO> CREATOR = new Parcelable.Creator<BasicVO>() {
		@Override
		public BasicVO createFromParcel(Parcel in) {
			return new BasicVO(in);
		}

		@Override
		public BasicVO[] newArray(int size) {
			return new BasicVO[size];
		}
	};
}

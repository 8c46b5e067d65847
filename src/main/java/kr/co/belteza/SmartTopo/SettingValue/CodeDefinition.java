/*
 * Builds a lookup table from survey feature codes to Korean display labels, such as roadside
 * fixtures, poles and manhole types. The table is filled once, in the constructor.
 */
package kr.co.belteza.SmartTopo.SettingValue;

import android.content.Context;

import java.util.Hashtable;

public class CodeDefinition {

	/**
	 * Keys are the exact code strings and lookups are case-sensitive, so a code not listed here
	 * returns null from ht.get.
	 */
	public Hashtable<String, String> ht;

	public CodeDefinition(Context view){

		ht = new Hashtable<String, String>();

		ht.put("AE140", "차단기");
		ht.put("AE141", "가로등");
		ht.put("AE142", "신호등");
		ht.put("AE170", "가로수");
		ht.put("AE200", "도로반사경");
		ht.put("AE240", "주유소");
		ht.put("AE250", "세차장");
		ht.put("AE300", "우체통");
		ht.put("AE305", "공중전화BOX");
		ht.put("AE2301", "주차장기호");
		ht.put("AEC002", "안내표지");
		ht.put("AEC003", "지시표지");
		ht.put("AEC004", "규제표시");
		ht.put("AEC005", "주의표시");
		ht.put("AEC006", "광고판");
		ht.put("AEE001", "버스정류장");
		ht.put("AEE010", "택시정류장");

		ht.put("AZ001", "소화전");
		ht.put("AZ0201", "공동주");
		ht.put("AZ0202", "전력주");
		ht.put("AZ0203", "전화주");
		ht.put("AZ0205", "보조지지주");
		ht.put("AZ0206", "항공등대등");
		ht.put("AZ0207", "전파탑");
		ht.put("AZB001", "공동구맨홀");
		ht.put("AZB010", "가스맨홀");
		ht.put("AZB011", "전화맨홀");
		ht.put("AZB012", "전기맨홀");
		ht.put("AZB013", "하수맨홀");
		ht.put("AZB014", "상수맨홀");
		ht.put("AZB015", "통신맨홀");

	}
}

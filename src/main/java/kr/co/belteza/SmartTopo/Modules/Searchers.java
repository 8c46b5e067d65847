/*
 * matchString slides the pattern along the text and compares each pair of characters with
 * matchChar. Case and spacing are compared as they are, and an empty pattern matches any text.
 */
package kr.co.belteza.SmartTopo.Modules;

/**
 * Text matching for the point-name search boxes. A Hangul initial consonant typed in the search
 * (ㄱ to ㅎ) matches any syllable that starts with it, so "ㅅㄱ" finds "시공"; every other character
 * must be equal.
 */
public class Searchers {

	private static final String INITIALS = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";
	private static final char FIRST_SYLLABLE = '가';
	private static final char LAST_SYLLABLE = '힣';

	/**
	 * True when pattern matches text at some position, character by character as above.
	 */
	public static boolean matchString(String text, String pattern) {
		// Stops at the last start that leaves room for the whole pattern, so a pattern longer than
		// the text returns false without comparing anything.
		for (int start = 0; start + pattern.length() <= text.length(); start++) {
			int i = 0;
			while (i < pattern.length() && matchChar(text.charAt(start + i), pattern.charAt(i))) {
				i++;
			}
			if (i == pattern.length()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Example: '시' is 0xC2DC - 0xAC00 = 5852 past '가', and 5852 / 588 = 9 picks ㅅ, the tenth entry
	 * of INITIALS.
	 */
	private static boolean matchChar(char c, char p) {
		if (c == p) {
			return true;
		}
		// Syllables are ordered by initial, 21 vowels x 28 finals apart.
		return INITIALS.indexOf(p) >= 0 && c >= FIRST_SYLLABLE && c <= LAST_SYLLABLE
				&& INITIALS.charAt((c - FIRST_SYLLABLE) / (21 * 28)) == p;
	}
}

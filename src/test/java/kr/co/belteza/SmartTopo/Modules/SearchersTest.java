/*
 * Tests Searchers.matchString the way the point lists use it. The filter helper cuts each name to
 * the query's length and keeps the names whose prefix matches. A name shorter than the query is
 * dropped before matchString is called.
 */
package kr.co.belteza.SmartTopo.Modules;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SearchersTest {

	private static final List<String> NAMES = Arrays.asList("시공1", "시공2", "수준1", "A1", "A12", "B1");

	/**
	 * The point lists' filter (PointManager, StakeOutManager): a name stays when its first
	 * query-length characters match the query.
	 */
	private static List<String> filter(String query) {
		List<String> found = new ArrayList<String>();
		for (String name : NAMES) {
			if (query.length() <= name.length()
					&& Searchers.matchString(name.substring(0, query.length()), query)) {
				found.add(name);
			}
		}
		return found;
	}

	/** An initial consonant stands for its syllables; any other character, a syllable too, only for itself. */
	@Test
	public void initialConsonantsMatchTheirSyllables() {
		assertEquals(Arrays.asList("시공1", "시공2", "수준1"), filter("ㅅ"));
		assertEquals(Arrays.asList("시공1", "시공2"), filter("ㅅㄱ"));
		assertEquals(Arrays.asList("시공1", "시공2"), filter("시ㄱ"));
		// Mixed query: both initials match their syllables and then the digit must match exactly,
		// so only 시공2 stays.
		assertEquals(Arrays.asList("시공2"), filter("ㅅㄱ2"));
		assertEquals(Arrays.asList(), filter("ㅈ"));
		// A full syllable stands only for itself, so 고 does not match 공.
		assertEquals(Arrays.asList(), filter("시고"));
	}
}

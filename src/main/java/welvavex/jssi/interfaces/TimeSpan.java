/*
 * Keeps a span as one long millisecond count and prints it clock-style.
 */
package welvavex.jssi.interfaces;

/**
 * A time interval, kept in milliseconds.
 */
public class TimeSpan {
	private long totalMilliseconds;

	public TimeSpan(int days, int hours, int minutes, int seconds, int milliseconds) {
		// The 24L makes the sum long. For example, (1,2,3,4,5) gives 93784005 milliseconds, which
		// prints as 1.02:03:04.005.
		totalMilliseconds = (((days * 24L + hours) * 60 + minutes) * 60 + seconds) * 1000 + milliseconds;
	}

	@Override
	public String toString() {
		// hh:mm:ss.fff, with a leading "d." when the span reaches a day.
		long ms = totalMilliseconds;
		String s = String.format("%02d:%02d:%02d.%03d", ms / 3600000 % 24, ms / 60000 % 60, ms / 1000 % 60, ms % 1000);
		return ms >= 86400000 ? (ms / 86400000) + "." + s : s;
	}
}

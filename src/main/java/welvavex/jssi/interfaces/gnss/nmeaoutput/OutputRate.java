/*
 * After Off, the constants are declared from fastest to slowest, so comparing ordinals orders them
 * by rate.
 */
package welvavex.jssi.interfaces.gnss.nmeaoutput;

public enum OutputRate
{
	Off,
	TwentyHz,
	TenHz,
	FiveHz,
	TwoHz,
	OneHz,
	TwoSeconds,
	FiveSeconds,
	TenSeconds,
	FifteenSeconds,
	ThirtySeconds,
	SixtySeconds,
	FiveMinutes,
	TenMinutes
}

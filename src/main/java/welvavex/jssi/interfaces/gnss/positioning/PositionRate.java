/*
 * Positioning rates, declared from slowest to fastest: one, five and ten hertz.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public enum PositionRate
{
	OneHz,
	FiveHz,
	TenHz
}

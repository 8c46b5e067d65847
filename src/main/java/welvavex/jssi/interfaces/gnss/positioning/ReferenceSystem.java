/*
 * Reference frames a position can be expressed in: ITRF2008 or WGS84.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public enum ReferenceSystem
{
	ITRF2008,
	WGS84
}

/*
 * Three choices of when the id is checked: on search, on search and measure, or always.
 */
package welvavex.jssi.interfaces.totalstation.targets;

public enum Welvavex360CheckIdMode {
	Search,
	SearchAndMeasure,
	Always
}

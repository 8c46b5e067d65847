/*
 * Three working modes, from Manual to Autolock; ordinal values follow the declaration order.
 */
package welvavex.jssi.interfaces.totalstation.targets;

public enum WorkingMode {
	Manual,
	Searchlock,
	Autolock
}

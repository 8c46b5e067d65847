/*
 * Kinds of reflector a search can be set to look for: prism, cateye or foil.
 */
package welvavex.jssi.interfaces.totalstation.search;

public enum TargetMode {
    Prism,
    Cateye,
    Foil
}

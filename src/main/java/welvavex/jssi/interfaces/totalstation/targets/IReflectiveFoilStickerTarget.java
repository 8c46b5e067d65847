/*
 * Sized prism target that adds no members to IPrismWithSizeTarget; only its type marks it.
 */
package welvavex.jssi.interfaces.totalstation.targets;

public interface IReflectiveFoilStickerTarget extends IPrismWithSizeTarget {
}

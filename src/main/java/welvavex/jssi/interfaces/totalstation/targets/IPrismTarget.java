/*
 * Empty subtype of ITarget that the finelock and long range prism kinds extend.
 */
package welvavex.jssi.interfaces.totalstation.targets;

public interface IPrismTarget extends ITarget {
}

/*
 * Service info typed to a Long; the boxed type can carry null, unlike long.
 */
package welvavex.jssi.interfaces.totalstation.serviceinfo;

public interface IRuntimeLeftInfo extends IValuedServiceInfo<Long> {
}

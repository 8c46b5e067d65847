/*
 * Service info typed to a Boolean, so its value is true, false or null.
 */
package welvavex.jssi.interfaces.totalstation.serviceinfo;

public interface IServiceRequiredInfo extends IValuedServiceInfo<Boolean> {
}

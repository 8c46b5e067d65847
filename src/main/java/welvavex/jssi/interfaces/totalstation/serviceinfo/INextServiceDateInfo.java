/*
 * Service info typed to a Date, the date of the next service.
 */
package welvavex.jssi.interfaces.totalstation.serviceinfo;

import java.util.Date;

public interface INextServiceDateInfo extends IValuedServiceInfo<Date> {
}

package welvavex.jssi.interfaces.totalstation.serviceinfo;

import android.os.Parcelable;

/**
 * Abstracts a service information object.
 */
public interface IServiceInfo extends Parcelable {

}

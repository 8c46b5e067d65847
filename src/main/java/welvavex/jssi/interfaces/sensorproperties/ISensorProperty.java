package welvavex.jssi.interfaces.sensorproperties;

import android.os.Parcelable;

/**
 * <b>ISensorProperty</b> is the base interface for all sensor property containers.
 */
public interface ISensorProperty extends Parcelable {}

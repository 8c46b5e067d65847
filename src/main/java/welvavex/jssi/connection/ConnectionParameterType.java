/*
 * Names the kinds of connection parameter, each identified only by its name string, and makes them
 * Parcelable so they can be passed through an Android Parcel. The static fields are shared
 * instances of a generic subclass whose type argument records the parameter interface that kind
 * carries, and listConnectionParameterTypes gathers them. Equality and hash code depend on the
 * name alone, and a parcel carries just the name.
 */
package welvavex.jssi.connection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConnectionParameterType implements Parcelable {

	private String name;

	protected ConnectionParameterType(String name) {
		this.name = name;
	}

	@Override
	public int hashCode() {
		// Result is 31 plus the name's hash, or 31 for a null name, so equal names give equal
		// hashes as equals requires.
		final int startVal = 31;
		int result = startVal;
		result = startVal + (name == null ? 0 : name.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}

		// Names are compared null-safely: two null names count as equal, a null and a non-null
		// name do not.
		ConnectionParameterType that = (ConnectionParameterType) obj;
		if (name == null) {
			if (that.name != null) {
				return false;
			}
		} else if (!name.equals(that.name)) {
			return false;
		}

		return true;
	}

	@Override
	public String toString() {
		return name;
	}

	public static ConnectionParameterTypeGeneric<IConnectionParameterSerialNumber> SerialNumber = new ConnectionParameterTypeGeneric<IConnectionParameterSerialNumber>(
			"Serial Number");
	public static ConnectionParameterTypeGeneric<IConnectionParameterPin> Pin = new ConnectionParameterTypeGeneric<IConnectionParameterPin>("Pin");
	public static ConnectionParameterTypeGeneric<IConnectionParameter> RadioSettings = new ConnectionParameterTypeGeneric<IConnectionParameter>("Radio Settings");
	public static ConnectionParameterTypeGeneric<IConnectionParameterBluetoothSettings> BluetoothSettings = new ConnectionParameterTypeGeneric<IConnectionParameterBluetoothSettings>("Bluetooth Settings");
	public static ConnectionParameterTypeGeneric<IConnectionParameterWifiSettings> WifiSettings = new ConnectionParameterTypeGeneric<IConnectionParameterWifiSettings>("Wifi Settings");
	public static ConnectionParameterTypeGeneric<IConnectionParameter> TCPIPSettings = new ConnectionParameterTypeGeneric<IConnectionParameter>("TCP/IP Settings");
	public static ConnectionParameterTypeGeneric<IConnectionParameter> USBSettings = new ConnectionParameterTypeGeneric<IConnectionParameter>("USB Settings");
	public static ConnectionParameterTypeGeneric<IConnectionParameter> AndroidServiceSettings = new ConnectionParameterTypeGeneric<IConnectionParameter>("Android Service Settings");
	
	/**
	 * Builds a new list on every call, holding the eight shared types in declaration order, so
	 * changing it affects no other caller.
	 */
	public static final Collection<ConnectionParameterType> listConnectionParameterTypes() {
		List<ConnectionParameterType> types = new ArrayList<ConnectionParameterType>();
		types.add(ConnectionParameterType.SerialNumber);
		types.add(ConnectionParameterType.Pin);
		types.add(ConnectionParameterType.RadioSettings);
		types.add(ConnectionParameterType.BluetoothSettings);
		types.add(ConnectionParameterType.WifiSettings);
		types.add(ConnectionParameterType.TCPIPSettings);
		types.add(ConnectionParameterType.USBSettings);
		types.add(ConnectionParameterType.AndroidServiceSettings);
		return types;
	}

	/**
	 * Reads the single string that writeToParcel writes; the result is a new plain
	 * ConnectionParameterType, equal by name to the written instance but not the same object.
	 */
	protected ConnectionParameterType(Parcel in) {
		this.name = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ConnectionParameterType> CREATOR = new Parcelable.Creator<ConnectionParameterType>() {
		public ConnectionParameterType createFromParcel(Parcel in) {
			return new ConnectionParameterType(in);
		}

		public ConnectionParameterType[] newArray(int size) {
			return new ConnectionParameterType[size];
		}
	};
}

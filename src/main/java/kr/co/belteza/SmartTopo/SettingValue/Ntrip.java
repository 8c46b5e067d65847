/*
 * Holds the NTRIP settings as plain strings. VRSClass.AutoStartService reads them from the current
 * settings and converts the port with Integer.valueOf. It skips the start while the address or
 * mount point is still the initial empty string.
 */
package kr.co.belteza.SmartTopo.SettingValue;

/**
 * NTRIP caster login: address, port (kept as text), user id, password and mount point.
 */
public class Ntrip {

	private String mAddress = "";
	private String mId = "";
	private String mPassword = "";
	private String mPort = "";
	private String mMountpoint = "";

	public Ntrip() {
	}

	/**
	 * The argument order is address, id, password, port, mountpoint, unlike VRSClass.start, which
	 * takes id, password, port, address, mount point.
	 */
	public Ntrip(String address, String id, String password, String port, String mountpoint) {
		mAddress = address;
		mId = id;
		mPassword = password;
		mPort = port;
		mMountpoint = mountpoint;
	}

	public String getAddress() {
		return mAddress;
	}

	public void setAddress(String address) {
		mAddress = address;
	}

	public String getId() {
		return mId;
	}

	public void setId(String id) {
		mId = id;
	}

	public String getPassword() {
		return mPassword;
	}

	public void setPassword(String password) {
		mPassword = password;
	}

	public String getPort() {
		return mPort;
	}

	public void setPort(String port) {
		mPort = port;
	}

	public String getMountpoint() {
		return mMountpoint;
	}

	public void setMountpoint(String mountpoint) {
		mMountpoint = mountpoint;
	}
}

/*
 * A Robolectric shadow for BluetoothDevice that answers the insecure RFCOMM request with the
 * secure one, so a test's fake receiver serves both calls.
 */
package kr.co.belteza.SmartTopo.Config;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;

/** A device with one serial port, the same socket whether the app asks for it secure or not. */
@Implements(BluetoothDevice.class)
public class ShadowReceiverDevice extends ShadowBluetoothDevice {
	@Implementation
	protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException {
		// The call goes to the inherited shadow's secure method with the same UUID, so both calls
		// return the socket that method returns.
		return createRfcommSocketToServiceRecord(uuid);
	}
}

/*
 * Turns requests into brand-specific command strings for five total station brands, and turns
 * their Bluetooth replies back into survey and tracking values. The brand is picked by the static
 * DEVICE_KIND. getCommandProtocol builds the text to send for a request code.
 * AssembleTotalStationData takes each received chunk with a DataKind code: it gathers split
 * replies in MessageSegment, parses complete frames through TotalStationParser and, for multi-step
 * exchanges, writes the next request through the Bluetooth module. Survey values build up in one
 * shared Bundle until SendAssembledData hands it to the data listener and clears it, while each
 * tracking frame goes out in a new Bundle. A TYPE_TEST request starts a handler timer, and replies
 * are counted per brand until success or failure is reported through the Bluetooth module's
 * checkDeviceValue; the timer reports failure when no chunk arrived in time.
 */
package kr.co.belteza.SmartTopo.TotalStation;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.BlueToothModule;
import kr.co.belteza.SmartTopo.Resection.ResectionCalculator;

/*******************************************************************************
 * - AssembleTotalStationData : Get data by device kind
 * - SendAssembledData : Send the assembled data to the data listener
 * - setDeviceKind : Setting of device kind
 * - getDeviceKind : Returning variable of device kind
 * - getCommandProtocol : Command string of the device's protocol
 ******************************************************************************/
public class TotalStationControlTool {
	/**
	 * Brand codes stored in DEVICE_KIND. Every brand switch in this class branches on them. For
	 * any other value getCommandProtocol returns UNSUPPORTDEVICE, and AssembleTotalStationData
	 * parses nothing.
	 */
	public static final int WELVAVEX = 1;
	public static final int SOKKIA = 2;
	public static final int NIKON = 3;
	public static final int TOPCON = 4;
	public static final int PENTAX = 5;

	/**
	 * Static, so every instance shares it: building a new tool or calling setDeviceKind on any
	 * instance switches the brand for all of them, even while a frame is half gathered in
	 * MessageSegment.
	 */
	public static int DEVICE_KIND;

	/**
	 * Request codes used in two places: getCommandProtocol uses them to pick the text to send, and
	 * AssembleTotalStationData uses them as DataKind to pick how a received chunk is read.
	 */
	public static final int MESSAGE_INIT_SURVEY = 100;
	public static final int MESSAGE_SD_VA_HA = 101;
	public static final int MESSAGE_HD = 102;
	public static final int MESSAGE_VD = 103;
	public static final int STOP = 104;
	public static final int TARGET_PRISM_CONSTANTS = 301;
	public static final int GET_TARGET_PRISM_CONSTANTS = 302;
	public static final int LASER_ON = 201;
	public static final int LASER_OFF = 202;
	public static final int TARGET_PRISM = 203;
	public static final int TARGET_REFLECTOR_SHEET = 204;
	public static final int TARGET_NONE = 205;
	public static final int TRACKING = 401;
	public static final int TRACKING2 = 402;
	public static final int TRACKING3 = 403;
	public static final int SETHATO0 = 501;
	public static final int TYPE_TEST = 601;
	public static final int TYPE_TEST2 = 602;

	/**
	 * Counts the inconclusive replies seen during a connection check. Every branch that decides
	 * resets it to 0, and each brand has its own threshold in AssembleTotalStationData.
	 */
	public int Pencount = 0;

	/**
	 * Tick counter for TimerHandler: a message that finds i below 4 reschedules itself one second
	 * later, and the message that finds i at 4 decides the timeout.
	 */
	public int i = 0;

	/**
	 * Timeout thread built by TotalconnectThread. Setting it to null when a check ends only drops
	 * the reference; it does not stop a thread that is still running.
	 */
	Thread thread;

	/**
	 * Gathers the survey values of one measurement across its SD/HA/VA, HD and VD replies.
	 * SendAssembledData passes it on and then clears it, so a measurement that has been sent never
	 * mixes with the next one.
	 */
	Bundle mBundle = new Bundle();

	/**
	 * Only the config listener is checked for null before use. The data, measurement button and
	 * tracking listeners must be set before a reply that reaches them arrives, or the call throws
	 * NullPointerException.
	 */
	private TotalStationDataListener mTotalStationDataReceiver;
	private TotalStationMeasurmentButtonListener mTotalStationMeasurmentButtonListener;
	private TotalStationConfigListener mTotalStationConfigListener;
	private TotalStationTrackingDataReceiveListener mTotalStationTrackDataListener;

	public TotalStationControlTool(int device) {
		DEVICE_KIND = device;
	}

	public static TotalStationControlTool newInstance(int device) {
		return new TotalStationControlTool(device);
	}

	public void setDeviceKind(int Device) {
		DEVICE_KIND = Device;
	}

	public int getDeviceKind() {
		return DEVICE_KIND;
	}

	/**
	 * Reply text gathered across Bluetooth chunks for all brands except Welvavex. Each case clears
	 * it once a frame is used, so a stale remainder would be parsed together with the next reply.
	 */
	public String MessageSegment = "";

	/**
	 * Every received chunk sets this to 1, and starting a connection check sets it to 0.
	 * TimerHandler reads it at its deadline to tell whether any reply came in, and the timeout
	 * thread reads it when it runs.
	 */
	public int countTimer = 0;

	/**
	 * Starts true and is set false on every received chunk and whenever the timer decides.
	 */
	public boolean checkrun = true;

	/**
	 * Handles one received Bluetooth chunk, which the brand switch below reads as the reply to the
	 * DataKind code. For brands other than Welvavex, only some DataKinds add the trimmed chunk to
	 * MessageSegment; the others are read from the raw chunk alone.
	 */
	public void AssembleTotalStationData(byte[] TSData, int DataKind,
			BlueToothModule mBluetoothModule) {

		// Marks that data arrived, so a running connection timer ends without reporting a failure.
		countTimer = 1;
		checkrun = false;

		String DataFormat = "";
		String readMessage = "";
		String msg = null;

		// Welvavex chunks are never gathered. Each chunk has to hold a whole reply that starts with
		// the SOH "TR" STX header.
		if (DEVICE_KIND == WELVAVEX) {
			DataFormat = String.format("%cTR%c", 1, 2);
			// The whole byte array is decoded with the platform default charset.
			readMessage = new String(TSData, 0, TSData.length);
		}

		if (DEVICE_KIND == PENTAX) {
			readMessage = new String(TSData, 0, TSData.length);

			// trim strips every leading and trailing character at or below a space, which includes
			// CR, LF, ETX (0x03), ACK (0x06) and NAK (0x15). So terminator and handshake checks
			// look at the raw readMessage, and an ETX stays in MessageSegment only when a higher
			// character follows it in the same chunk.
			msg = readMessage.trim();
			// Pentax gathers survey, HD, prism constant, tracking and connection check replies; a
			// chunk with any other DataKind leaves the segment unchanged.
			if (DataKind == MESSAGE_SD_VA_HA || DataKind == TYPE_TEST
					|| DataKind == MESSAGE_HD
					|| DataKind == GET_TARGET_PRISM_CONSTANTS
					|| DataKind == TRACKING) {
				MessageSegment += (msg.toString());
			}
		}
		if (DEVICE_KIND == SOKKIA) {
			readMessage = new String(TSData, 0, TSData.length);

			msg = readMessage.trim();
			// Sokkia's connection check reads only the raw chunk, so TYPE_TEST chunks are not
			// gathered here.
			if (DataKind == MESSAGE_SD_VA_HA || DataKind == TRACKING3
					|| DataKind == TYPE_TEST2) {
				MessageSegment += (msg.toString());
			}
		}
		if (DEVICE_KIND == NIKON) {
			readMessage = new String(TSData, 0, TSData.length);

			msg = readMessage.trim();
			if (DataKind == MESSAGE_SD_VA_HA || DataKind == MESSAGE_VD
					|| DataKind == MESSAGE_HD || DataKind == TRACKING3
					|| DataKind == TYPE_TEST) {
				MessageSegment += (msg.toString());
			}
		}
		if (DEVICE_KIND == TOPCON) {
			readMessage = new String(TSData, 0, TSData.length);

			msg = readMessage.trim();
			if (DataKind == MESSAGE_SD_VA_HA || DataKind == TYPE_TEST) {
				MessageSegment += msg.toString();
			}
		}

		// STOP drops any partial frame before the brand switch. No brand has a STOP branch below,
		// so clearing is all that a STOP chunk does.
		if (DataKind == STOP) {
			readMessage = "";
			MessageSegment = "";
		}

		switch (DEVICE_KIND) {
		case WELVAVEX:
			switch (DataKind) {
			// A Welvavex survey is a chain: INIT_SURVEY asks for SD/VA/HA, that reply asks for HD,
			// the HD reply asks for VD, and the VD reply sends the bundle built over all three.
			case MESSAGE_INIT_SURVEY:
				mBluetoothModule.WriteTotalStationCommand(MESSAGE_SD_VA_HA);
				break;
			case MESSAGE_SD_VA_HA:
				// A chunk without the reply header is ignored and nothing more is requested, so
				// the chain halts until some other command is sent.
				if (readMessage.contains(DataFormat)) {

					mBundle.putInt("SD",
							TotalStationParser.ParseReceiveData(readMessage, 0));
					mBundle.putInt("HA",
							TotalStationParser.ParseReceiveData(readMessage,
									100));
					mBundle.putInt("VA",
							TotalStationParser.ParseReceiveData(readMessage,
									101));
					// Before HD is requested, the target mode is sent again from the current
					// settings. "P" selects the prism command and anything else the no-target
					// command. This write goes through MainActivity's module, not the one passed
					// in.
					if (Constants.CurrentSettings.getTotalTarget().toString()
							.equals("P")) {

						MainActivity.mBlueToothModule
								.WriteTotalStationCommand(TARGET_PRISM);
					} else {

						MainActivity.mBlueToothModule
								.WriteTotalStationCommand(TARGET_NONE);

					}

					mBluetoothModule.WriteTotalStationCommand(MESSAGE_HD);

				}
				break;
			case MESSAGE_HD:
				if (readMessage.contains(DataFormat)) {

					// Parser code 1 picks HD and code 2 picks VD, for Welvavex and Nikon alike.
					mBundle.putInt("HD",
							TotalStationParser.ParseReceiveData(readMessage, 1));
					mBluetoothModule.WriteTotalStationCommand(MESSAGE_VD);

				}
				break;
			case MESSAGE_VD:
				if (readMessage.contains(DataFormat)) {

					mBundle.putInt("VD",
							TotalStationParser.ParseReceiveData(readMessage, 2));
					SendAssembledData();

				}
				break;
			case TARGET_PRISM:
				if (mTotalStationConfigListener != null) {
					mTotalStationConfigListener.TotalStationConfigTargetPrism();
				}
				break;
			case TARGET_REFLECTOR_SHEET:
				if (mTotalStationConfigListener != null) {
					mTotalStationConfigListener
							.TotalStationConfigTargetReflectionSheet();
				}
				break;
			case TARGET_NONE:
				if (mTotalStationConfigListener != null) {
					mTotalStationConfigListener.TotalStationConfigNonTarget();
				}
				break;
			case TARGET_PRISM_CONSTANTS:
				if (mTotalStationConfigListener != null) {
					mTotalStationConfigListener.TotalStationPrismConstants();
				}
				break;
			// Tracking starts with three writes. A TRACKING reply and a TRACKING2 reply each only
			// trigger the next command. TRACKING3 replies are parsed, with one listener call for
			// each chunk that carries the header.
			case TRACKING:
				mBluetoothModule.WriteTotalStationCommand(TRACKING2);
				Log.i("DATA", readMessage.trim());

				break;
			case TRACKING2:
				mBluetoothModule.WriteTotalStationCommand(TRACKING3);
				Log.i("DATA", readMessage.trim());

				break;
			case TRACKING3:
				Log.i("DATA", readMessage.trim());
				if (readMessage.contains(DataFormat)) {

					Bundle mTrackingDataBundle = new Bundle();

					int SD = TotalStationParser.ParseReceiveData(readMessage, 0);
					int HA = TotalStationParser.ParseReceiveData(readMessage,
							100);
					int VA = TotalStationParser.ParseReceiveData(readMessage,
							101);

					mTrackingDataBundle.putInt("HA", HA);
					mTrackingDataBundle.putInt("VA", VA);
					// Welvavex and Nikon distances are scaled by 0.0001, Sokkia and Pentax by
					// 0.001. For example, a raw 123456 gives 12.3456 here and 123.456 there.
					mTrackingDataBundle.putDouble("SD", SD * 0.0001);
					mTrackingDataBundle.putString("HAT", TotalStationParser
							.getAngleValue(HA, "˚", "´", "˝"));
					mTrackingDataBundle.putString("VAT", TotalStationParser
							.getAngleValue(VA, "˚", "´", "˝"));
					// HARAD is the horizontal angle in radians: the parser splits the raw HA into
					// degrees, minutes and seconds, DMSToDegree joins them into decimal degrees,
					// and DegreeToRad converts the result.
					mTrackingDataBundle.putDouble("HARAD",
							ResectionCalculator.DegreeToRad(ResectionCalculator
									.DMSToDegree(TotalStationParser
											.getDegree(HA), TotalStationParser
											.getMinute(HA),
											TotalStationParser.getSecond(HA))));

					// Each frame gets a new tracking bundle, so a bundle the listener keeps is not
					// changed by later frames.
					mTotalStationTrackDataListener
							.onTotalStationTrackingDataReceive(mTrackingDataBundle);

				}

				break;
			// For Welvavex, only a NAK (0x15) ends the check early, and as a failure. Success can
			// only be decided once more than 2 replies came without a decision.
			case TYPE_TEST:

				// Trace: the first three replies without a NAK raise Pencount to 3. The fourth
				// reply then decides: success if it has the header, failure if not.
				if (Pencount > 2) {
					if (readMessage.contains(DataFormat)) {

						thread = null;
						Pencount = 0;
						MessageSegment = ("");
						// DataCheck forwards the verdict to MainActivity's Bluetooth module. Each
						// decided branch first resets Pencount and MessageSegment, so the next
						// check starts from zero.
						DataCheck(true);

					} else {
						thread = null;
						Pencount = 0;
						MessageSegment = ("");
						DataCheck(false);

					}
				} else {

					if (readMessage.contains((char) 0x15 + "")) {
						thread = null;
						Pencount = 0;
						MessageSegment = ("");

						DataCheck(false);

					} else {
						Pencount = Pencount + 1;

					}
				}
				break;
			}
			break;
		case SOKKIA:
			switch (DataKind) {
			case MESSAGE_INIT_SURVEY:

				// Leftovers are cleared before the survey request is sent, because Sokkia gathers
				// chunks until a frame is complete.
				MessageSegment = "";

				mBluetoothModule.WriteTotalStationCommand(MESSAGE_SD_VA_HA);

				break;
			case MESSAGE_SD_VA_HA:
				// The error replies are checked before the length, so a short error frame is
				// dropped instead of growing. The measurement button listener is notified in place
				// of the data listener, and no bundle is sent.
				if (MessageSegment.contains("E200")
						|| MessageSegment.contains("E115")
						|| MessageSegment.contains("E114")) {
					MessageSegment = "";

					mTotalStationMeasurmentButtonListener
							.changeVisibleButton(true);
				} else {
					// A frame counts as complete once more than 20 characters are gathered and the
					// raw chunk held a newline. The newline must be looked for in readMessage
					// because trim removed it from the segment.
					if (MessageSegment.length() > 20
							&& readMessage.contains("\n")) {

						// A Sokkia survey ends with this one reply; there is no HD or VD step as
						// for Welvavex and Nikon.
						mBundle.putInt("SD", TotalStationParser
								.ParseReceiveDataSokkia(MessageSegment, 0));
						mBundle.putInt("HA", TotalStationParser
								.ParseReceiveDataSokkia(MessageSegment, 100));
						mBundle.putInt("VA", TotalStationParser
								.ParseReceiveDataSokkia(MessageSegment, 101));

						SendAssembledData();

						MessageSegment = "";

					}
				}

				break;
			case TARGET_PRISM:
				if (mTotalStationConfigListener != null) {
					mTotalStationConfigListener.TotalStationConfigTargetPrism();
				}
				break;

			case TRACKING:
				mBluetoothModule.WriteTotalStationCommand(TRACKING2);
				Log.i("DATA", readMessage.trim());

				break;
			case TRACKING2:
				mBluetoothModule.WriteTotalStationCommand(TRACKING3);
				Log.i("DATA", readMessage.trim());

				break;
			case TRACKING3:
				Log.i("DATA", readMessage.trim());

				if (MessageSegment.contains("E200")
						|| MessageSegment.contains("E115")
						|| MessageSegment.contains("E114")) {
					MessageSegment = "";

				} else {
					if (MessageSegment.length() > 20
							&& readMessage.contains("\n")) {

						Bundle mTrackingDataBundle = new Bundle();

						// The tracking parser returns SD, VA and HA in that order, not the SD, HA,
						// VA order used elsewhere. A -1 in any slot skips the frame, and the
						// segment is cleared either way.
						int[] parserResult = TotalStationParser
								.ParseReceiveDataSokkiaForTracking(MessageSegment);
						if (parserResult[0] != -1 && parserResult[1] != -1
								&& parserResult[2] != -1) {
							int SD = parserResult[0];
							int HA = parserResult[2];
							int VA = parserResult[1];

							mTrackingDataBundle.putInt("HA", HA);
							mTrackingDataBundle.putInt("VA", VA);
							mTrackingDataBundle.putDouble("SD", SD * 0.001);
							mTrackingDataBundle
									.putString(
											"HAT",
											TotalStationParser
													.getAngleValueSokkia(HA,
															"˚", "´", "˝"));
							mTrackingDataBundle
									.putString(
											"VAT",
											TotalStationParser
													.getAngleValueSokkia(VA,
															"˚", "´", "˝"));
							mTrackingDataBundle
									.putDouble(
											"HARAD",
											ResectionCalculator
													.DegreeToRad(ResectionCalculator
															.DMSToDegree(
																	TotalStationParser
																			.getDegreeSokkia(HA),
																	TotalStationParser
																			.getMinuteSokkia(HA),
																	TotalStationParser
																			.getSecondSokkia(HA))));

							mTotalStationTrackDataListener
									.onTotalStationTrackingDataReceive(mTrackingDataBundle);
						}

						MessageSegment = "";

					}
				}

				break;
			case TYPE_TEST:

				// An ACK succeeds at any point, and before the threshold a NAK fails at once.
				// After six inconclusive replies Pencount is 6, and the seventh reply succeeds
				// only if it carries an ACK.
				if (Pencount > 5) {
					if (readMessage.contains((char) 0x06 + "")) {

						thread = null;
						Pencount = 0;
						MessageSegment = ("");
						DataCheck(true);

					} else {
						thread = null;
						Pencount = 0;
						MessageSegment = ("");

						DataCheck(false);

					}
				} else {
					if (readMessage.contains((char) 0x06 + "")) {

						thread = null;
						Pencount = 0;
						MessageSegment = ("");
						DataCheck(true);

					} else if (readMessage.contains((char) 0x15 + "")) {

						thread = null;
						Pencount = 0;
						MessageSegment = ("");
						DataCheck(false);
					} else {
						Pencount = Pencount + 1;
					}
				}
				break;
			}

			break;
		case NIKON:

			switch (DataKind) {
			case MESSAGE_INIT_SURVEY:
				mBluetoothModule.WriteTotalStationCommand(MESSAGE_SD_VA_HA);
				break;
			case MESSAGE_SD_VA_HA:
				// Nikon replies can span chunks, so the survey frame waits until the segment holds
				// all three labels and an ETX. The segment is cleared before HD is requested, so
				// the HD check cannot match leftovers.
				if (MessageSegment.contains("SD")
						&& MessageSegment.contains("VA")
						&& MessageSegment.contains("HA")
						&& MessageSegment.contains((char) 0x03 + "")) {

					mBundle.putInt("SD",
							TotalStationParser.ParseReceiveData(MessageSegment,
									0));
					mBundle.putInt("HA",
							TotalStationParser.ParseReceiveData(MessageSegment,
									100));
					mBundle.putInt("VA",
							TotalStationParser.ParseReceiveData(MessageSegment,
									101));

					if (Constants.CurrentSettings.getTotalTarget().toString()
							.equals("P")) {
						MainActivity.mBlueToothModule
								.WriteTotalStationCommand(TARGET_PRISM);
					} else {

						MainActivity.mBlueToothModule
								.WriteTotalStationCommand(TARGET_NONE);

					}

					MessageSegment = "";

					mBluetoothModule.WriteTotalStationCommand(MESSAGE_HD);

				}
				break;
			// VD is the last Nikon step: its reply adds VD and sends the bundle that already holds
			// SD, HA, VA and HD.
			case MESSAGE_VD:
				if (MessageSegment.contains("VD")
						&& MessageSegment.contains((char) 0x03 + "")) {

					mBundle.putInt("VD",
							TotalStationParser.ParseReceiveData(MessageSegment,
									2));
					MessageSegment = "";

					SendAssembledData();

				}
				break;
			case MESSAGE_HD:
				if (MessageSegment.contains("HD")
						&& MessageSegment.contains((char) 0x03 + "")) {

					mBundle.putInt("HD",
							TotalStationParser.ParseReceiveData(MessageSegment,
									1));
					MessageSegment = "";
					mBluetoothModule.WriteTotalStationCommand(MESSAGE_VD);
				}
				break;
			case TARGET_PRISM:
				if (mTotalStationConfigListener != null) {
					mTotalStationConfigListener.TotalStationConfigTargetPrism();
				}
				break;
			case TARGET_REFLECTOR_SHEET:
				if (mTotalStationConfigListener != null) {
					mTotalStationConfigListener
							.TotalStationConfigTargetReflectionSheet();
				}
				break;
			case TARGET_NONE:
				if (mTotalStationConfigListener != null) {
					mTotalStationConfigListener.TotalStationConfigNonTarget();
				}
				break;
			case TARGET_PRISM_CONSTANTS:
				if (mTotalStationConfigListener != null) {
					mTotalStationConfigListener.TotalStationPrismConstants();
				}
				break;
			case TRACKING:
				mBluetoothModule.WriteTotalStationCommand(TRACKING2);
				Log.i("DATA", readMessage.trim());

				break;
			case TRACKING2:
				mBluetoothModule.WriteTotalStationCommand(TRACKING3);
				Log.i("DATA", readMessage.trim());

				break;
			case TRACKING3:
				Log.i("DATA", readMessage.trim());
				if (MessageSegment.contains("SD")
						&& MessageSegment.contains("VA")
						&& MessageSegment.contains("HA")
						&& MessageSegment.contains((char) 0x03 + "")) {

					Bundle mTrackingDataBundle = new Bundle();

					int SD = TotalStationParser.ParseReceiveData(MessageSegment,
							0);
					int HA = TotalStationParser.ParseReceiveData(MessageSegment,
							100);
					int VA = TotalStationParser.ParseReceiveData(MessageSegment,
							101);

					mTrackingDataBundle.putInt("HA", HA);
					mTrackingDataBundle.putInt("VA", VA);
					mTrackingDataBundle.putDouble("SD", SD * 0.0001);
					mTrackingDataBundle.putString("HAT", TotalStationParser
							.getAngleValue(HA, "˚", "´", "˝"));
					mTrackingDataBundle.putString("VAT", TotalStationParser
							.getAngleValue(VA, "˚", "´", "˝"));
					mTrackingDataBundle.putDouble("HARAD",
							ResectionCalculator.DegreeToRad(ResectionCalculator
									.DMSToDegree(TotalStationParser
											.getDegree(HA), TotalStationParser
											.getMinute(HA),
											TotalStationParser.getSecond(HA))));

					MessageSegment = "";
					mTotalStationTrackDataListener
							.onTotalStationTrackingDataReceive(mTrackingDataBundle);

				}

				break;
			case TYPE_TEST:

				// Before the threshold only a NAK ends the check. After six inconclusive replies,
				// the seventh succeeds only if the segment holds PSM (the text the TYPE_TEST
				// request asks with) and an ETX.
				if (Pencount > 5) {
					if (MessageSegment.contains("PSM")
							&& MessageSegment.contains((char) 0x03 + "")) {

						thread = null;
						Pencount = 0;
						MessageSegment = ("");

						DataCheck(true);

					} else {

						thread = null;
						Pencount = 0;
						MessageSegment = ("");
						DataCheck(false);

					}
				} else {

					if (readMessage.contains((char) 0x15 + "")) {
						thread = null;
						Pencount = 0;
						MessageSegment = ("");

						DataCheck(false);
					} else {
						Pencount = Pencount + 1;
					}
				}
				break;
			}

			break;
		case TOPCON:
			switch (DataKind) {
			// Topcon handles only survey and connection check chunks here, and every other
			// DataKind is ignored. A survey frame needs more than 20 gathered characters, a plus
			// sign and an ETX in the raw chunk.
			case MESSAGE_SD_VA_HA:
				if (MessageSegment.length() > 20
						&& MessageSegment.contains("+")
						&& readMessage.contains((char) 0x03 + "")) {

					mBundle.putInt("SD", TotalStationParser
							.ParseReceiveDataTopcon(MessageSegment, 0));
					mBundle.putInt("HA", TotalStationParser
							.ParseReceiveDataTopcon(MessageSegment, 100));
					mBundle.putInt("VA", TotalStationParser
							.ParseReceiveDataTopcon(MessageSegment, 101));

					MessageSegment = "";

					SendAssembledData();

				}
				break;
			case TYPE_TEST:

				// "006" in the segment succeeds early and a NAK fails early. After three
				// inconclusive replies, the fourth succeeds on either "006" or an ACK in the raw
				// chunk.
				if (Pencount > 2) {
					if (MessageSegment.contains("006")
							|| readMessage.contains((char) 0x06 + "")) {

						thread = null;
						Pencount = 0;
						MessageSegment = ("");

						DataCheck(true);

					} else {

						thread = null;
						Pencount = 0;
						MessageSegment = ("");
						DataCheck(false);

					}
				} else {
					if (MessageSegment.contains("006")) {

						thread = null;
						Pencount = 0;
						MessageSegment = ("");
						DataCheck(true);

					} else if (readMessage.contains((char) 0x15 + "")) {
						thread = null;
						Pencount = 0;
						MessageSegment = ("");

						DataCheck(false);

					} else {
						Pencount = Pencount + 1;
					}
				}
				break;
			}
			break;
		case PENTAX:

			switch (DataKind) {

			// For Pentax this only clears the segment; getCommandProtocol clears it as well when
			// it builds the init request.
			case MESSAGE_INIT_SURVEY:
				MessageSegment = "";

				break;
			case MESSAGE_SD_VA_HA:

				// The frame is complete when the segment is longer than 28 characters, holds SLM,
				// and the raw chunk carried an LF.
				if (MessageSegment.length() > 28
						&& MessageSegment.contains("SLM")
						&& readMessage.contains((char) 0x0a + "")) {

					mBundle.putInt("SD", TotalStationParser
							.ParseReceiveDataPentax(MessageSegment, 0));
					mBundle.putInt("HA", TotalStationParser
							.ParseReceiveDataPentax(MessageSegment, 100));
					mBundle.putInt("VA", TotalStationParser
							.ParseReceiveDataPentax(MessageSegment, 101));

					MessageSegment = "";
					MessageSegment = "";

					SendAssembledData();

				}
				break;
			case MESSAGE_HD:
				// HD is stored in the shared bundle, but nothing is sent or requested, so it goes
				// out with the next bundle that SendAssembledData sends.
				if (MessageSegment.contains("HOM")
						&& MessageSegment.contains("VEM")
						&& readMessage.contains((char) 0x0a + "")) {

					mBundle.putInt("HD", TotalStationParser
							.ParseReceiveDataPentax(MessageSegment, 1));

				}
				break;

			// Pentax never gathers TARGET_PRISM_CONSTANTS chunks, so clearing here only drops
			// leftovers from earlier requests.
			case TARGET_PRISM_CONSTANTS:
				if (mTotalStationConfigListener != null) {
					mTotalStationConfigListener.TotalStationPrismConstants();
				}

				MessageSegment = "";
				break;
			case GET_TARGET_PRISM_CONSTANTS:
				if (MessageSegment.contains("PSM")
						&& MessageSegment.contains("AIM")
						&& readMessage.contains((char) 0x0a + "")) {

					// The parsed prism constant is negated before it reaches the action bar, so a
					// parsed 30 becomes -30. The survey init request is sent afterwards.
					int Targetvalue = -TotalStationParser
							.ParseReceiveDataPentax(MessageSegment, 10);
					MainActivity.mCustomActionBar.SettingPentax(Targetvalue);

					MessageSegment = "";
					mBluetoothModule.WriteTotalStationCommand(MESSAGE_INIT_SURVEY);
				}
				break;

			case TRACKING:
				// Pentax tracking parses complete frames straight from the TRACKING reply, with no
				// TRACKING2 or TRACKING3 step, and scales the distance by 0.001.
				if (MessageSegment.length() > 28
						&& MessageSegment.contains("SLM")
						&& readMessage.contains((char) 0x0a + "")) {

					Bundle mTrackingDataBundle = new Bundle();

					int SD = TotalStationParser.ParseReceiveDataPentax(
							MessageSegment, 0);
					int HA = TotalStationParser.ParseReceiveDataPentax(
							MessageSegment, 100);
					int VA = TotalStationParser.ParseReceiveDataPentax(
							MessageSegment, 101);

					mTrackingDataBundle.putInt("HA", HA);
					mTrackingDataBundle.putInt("VA", VA);
					mTrackingDataBundle.putDouble("SD", SD * 0.001);
					mTrackingDataBundle.putString("HAT", TotalStationParser
							.getAngleValuePentax(HA, "˚", "´", "˝"));
					mTrackingDataBundle.putString("VAT", TotalStationParser
							.getAngleValuePentax(VA, "˚", "´", "˝"));
					mTrackingDataBundle.putDouble("HARAD",
							ResectionCalculator.DegreeToRad(ResectionCalculator
									.DMSToDegree(TotalStationParser
											.getDegree(HA), TotalStationParser
											.getMinute(HA),
											TotalStationParser.getSecond(HA))));

					MessageSegment = "";
					mTotalStationTrackDataListener
							.onTotalStationTrackingDataReceive(mTrackingDataBundle);

				}
				break;

			case TYPE_TEST:

				// Pentax waits longest. Before the threshold, TEC succeeds and a NAK fails at
				// once. After eight inconclusive replies, the ninth reply succeeds only on TEC in
				// the segment.
				if (Pencount > 7) {
					if (MessageSegment.contains("TEC")) {

						thread = null;
						Pencount = 0;
						MessageSegment = ("");

						DataCheck(true);

					} else {

						thread = null;
						Pencount = 0;
						MessageSegment = ("");
						DataCheck(false);

					}
				} else {
					if (MessageSegment.contains("TEC")) {

						thread = null;
						Pencount = 0;
						MessageSegment = ("");
						DataCheck(true);

					} else if (readMessage.contains((char) 0x15 + "")) {
						thread = null;
						Pencount = 0;
						MessageSegment = ("");

						DataCheck(false);
					} else {
						Pencount = Pencount + 1;
					}
				}
				break;
			}
			break;
		}
	}

	/**
	 * Sends the verdict to MainActivity's Bluetooth module, not to the module passed to
	 * AssembleTotalStationData.
	 */
	private void DataCheck(boolean b) {

		MainActivity.mBlueToothModule.checkDeviceValue(b);

	}

	/**
	 * UNSUPPORTCOMMAND is returned when the brand has no mapping for MESSAGE, and UNSUPPORTDEVICE
	 * when DEVICE_KIND is not a known brand. Some requests map to an empty string, which a caller
	 * that checks only for those markers treats as a command. TYPE_TEST has side effects: it
	 * builds and starts the timeout thread, resets countTimer and, for every brand but Welvavex,
	 * clears MessageSegment, so each such call begins a new check.
	 */
	public String getCommandProtocol(int MESSAGE) {
		String strCommand = "UNSUPPORTCOMMAND";
		switch (DEVICE_KIND) {
		case WELVAVEX:
			switch (MESSAGE) {
			case MESSAGE_INIT_SURVEY:
				// Welvavex and Nikon frames are SOH "RT" STX body ETX check-character EOT. The
				// check character is fixed for each command here and computed only for !PSM.
				strCommand = String.format("%cRT%c$DSX%c%c%c", 1, 2, 3, 0x5e,
						4);
				break;
			case MESSAGE_SD_VA_HA:
				strCommand = String.format("%cRT%c$MSR%c%c%c", 1, 2, 3, 0x21,
						4);
				break;
			case MESSAGE_HD:
				strCommand = String.format("%cRT%c?HDS%c%c%c", 1, 2, 3, 0x29,
						4);
				break;
			case MESSAGE_VD:
				strCommand = String.format("%cRT%c?VDS%c%c%c", 1, 2, 3, 0x37,
						4);
				break;
			// STOP sends exactly the same frame as TARGET_NONE.
			case STOP:
				// RT#!TGT<CR><ETX>BCC<EOT>
				strCommand = String.format("%cRT%c!TGT%s%c%c%c", 1, 2, "N", 3,
						0x29, 4);
				break;
			case GET_TARGET_PRISM_CONSTANTS:
				// RT#?PSM<CR><ETX>BCC<EOT>
				strCommand = String.format("%cRT%c?PSM%c%c%c", 1, 2, 3, 0x3A, 4);
				break;
			case LASER_ON:
				strCommand = String.format("%cRT%c$LPT%s%c%c%c", 1, 2, 1, 3,
						0x50, 4);
				break;
			case LASER_OFF:
				strCommand = String.format("%cRT%c$LPT%s%c%c%c", 1, 2, 0, 3,
						'O', 4);
				break;
			case TARGET_PRISM:
				// RT#!TGT<CR><ETX>BCC<EOT>
				strCommand = String.format("%cRT%c!TGT%s%c%c%c", 1, 2, "P", 3,
						0x2B, 4);
				break;
			case TARGET_NONE:
				strCommand = String.format("%cRT%c!TGT%s%c%c%c", 1, 2, "N", 3,
						0x29, 4);
				break;
			case TARGET_REFLECTOR_SHEET:
				strCommand = String.format("%cRT%c!TGT%s%c%c%c", 1, 2, "R", 3,
						0x2D, 4);
				break;
			case TRACKING:
				strCommand = String.format("%cRT%c$DNX%c%c%c", 1, 2, 3, 0x59,
						4);
				break;
			case TRACKING2:
				strCommand = String.format("%cRT%c$MSR%c%c%c", 1, 2, 3, 0x21,
						4);
				break;
			case TRACKING3:
				strCommand = String.format("%cRT%c$HTR%c%c%c", 1, 2, 3, 0x5D,
						4);
				break;
			case SETHATO0:
				strCommand = String.format("%cRT%c$RHA%c%c%c", 1, 2, 3, 0x4A,
						4);

				break;
			// The Welvavex connection check asks with the same frame as
			// GET_TARGET_PRISM_CONSTANTS.
			case TYPE_TEST:
				TotalconnectThread();
				thread.start();
				countTimer = 0;
				strCommand = String.format("%cRT%c?PSM%c%c%c", 1, 2, 3, 0x3A, 4);
			default:
				break;
			}
			break;
		case SOKKIA:
			switch (MESSAGE) {
			case TRACKING:
				// Most Sokkia commands end with CR LF (13, 10); the DC1 (0x11) and DC2 (0x12)
				// requests end with CR only.
				strCommand = String.format("Xe%c%c", 13, 10);
				break;
			case TRACKING2:

				strCommand = String.format("%c%c", 0x11, 13);

				break;
			case TRACKING3:

				strCommand = "";
				break;
			case MESSAGE_INIT_SURVEY:
				strCommand = String.format("Xa%c%c", 13, 10);
				break;
			case MESSAGE_SD_VA_HA:
				strCommand = String.format("%c%c", 0x11, 13);
				break;
			case STOP:
				strCommand = String.format("%c%c", 0x12, 13);
				break;
			case TARGET_PRISM:
				strCommand = String.format("/C 0%c%c", 13, 10);
				break;
			case GET_TARGET_PRISM_CONSTANTS:
				strCommand = String.format("B 0%c%c", 13, 10);
				break;

			case SETHATO0:
				strCommand = String.format("Xh%c%c", 13, 10);

				break;

			case TYPE_TEST:
				TotalconnectThread();
				MessageSegment = ("");
				thread.start();
				countTimer = 0;
				strCommand = String.format("Xa%c%c", 13, 10);

				break;
			default:
				break;
			}
			break;
		case NIKON:
			switch (MESSAGE) {
			case MESSAGE_INIT_SURVEY:
				strCommand = String.format("%cRT%c$DSX%c%c%c", 1, 2, 3, 0x5e,
						4);
				break;
			case MESSAGE_SD_VA_HA:
				strCommand = String.format("%cRT%c$MSR%c%c%c", 1, 2, 3, 0x21,
						4);
				break;
			case MESSAGE_HD:
				strCommand = String.format("%cRT%c?HDS%c%c%c", 1, 2, 3, 0x29,
						4);
				break;
			case MESSAGE_VD:
				strCommand = String.format("%cRT%c?VDS%c%c%c", 1, 2, 3, 0x37,
						4);
				break;
			case STOP:
				// RT#!TGT<CR><ETX>BCC<EOT>
				strCommand = String.format("%cRT%c!TGT%s%c%c%c", 1, 2, "N", 3,
						0x29, 4);
				break;
			case GET_TARGET_PRISM_CONSTANTS:
				// RT#?PSM<CR><ETX>BCC<EOT>
				strCommand = String.format("%cRT%c?PSM%c%c%c", 1, 2, 3, 0x3A, 4);
				break;
			case LASER_ON:
				strCommand = String.format("%cRT%c$LPT%s%c%c%c", 1, 2, 1, 3,
						0x50, 4);
				break;
			case LASER_OFF:
				strCommand = String.format("%cRT%c$LPT%s%c%c%c", 1, 2, 0, 3,
						0x4F, 4);
				break;
			case TARGET_PRISM:
				// RT#!TGT<CR><ETX>BCC<EOT>
				strCommand = String.format("%cRT%c!TGT%s%c%c%c", 1, 2, "P", 3,
						0x2B, 4);
				break;
			case TARGET_NONE:
				strCommand = String.format("%cRT%c!TGT%s%c%c%c", 1, 2, "N", 3,
						0x29, 4);
				break;
			case TARGET_REFLECTOR_SHEET:
				strCommand = String.format("%cRT%c!TGT%s%c%c%c", 1, 2, "R", 3,
						0x2D, 4);
				break;
			case TRACKING:
				strCommand = String.format("%cRT%c$DNX%c%c%c", 1, 2, 3, 0x59,
						4);
				break;
			case TRACKING2:
				strCommand = String.format("%cRT%c$MSR%c%c%c", 1, 2, 3, 0x21,
						4);
				break;
			case TRACKING3:
				strCommand = String.format("%cRT%c$HTR%c%c%c", 1, 2, 3, 0x5D,
						4);
				break;
			case SETHATO0:
				strCommand = String.format("%cRT%c$RHA%c%c%c", 1, 2, 3, 0x4A,
						4);
				break;
			case TYPE_TEST:
				TotalconnectThread();
				MessageSegment = ("");
				thread.start();
				countTimer = 0;

				strCommand = String.format("%cRT%c?PSM%c%c%c", 1, 2, 3, 0x3A, 4);

				break;
			}
			break;
		case TOPCON:
			switch (MESSAGE) {
			case MESSAGE_INIT_SURVEY:
				// Topcon has no init command: the segment reset and the empty string are all this
				// request does.
				MessageSegment = "";
				strCommand = "";

				break;
			case MESSAGE_SD_VA_HA:

				// Topcon requests end with ETX, and AssembleTotalStationData waits for an ETX in
				// the raw reply chunk.
				strCommand = String.format("C067%c", (char) 3);

				break;
			case MESSAGE_HD:
				strCommand = "";
				break;
			case TYPE_TEST:
				TotalconnectThread();
				MessageSegment = ("");
				thread.start();
				countTimer = 0;
				strCommand = String.format("Z32091%c", (char) 3);
				break;
			case TYPE_TEST2:

				// Sends the connection check request again without a new timer and without
				// touching Pencount.
				MessageSegment = ("");
				strCommand = String.format("Z32091%c", (char) 3);
				break;

			default:
				break;
			}
			break;
		case PENTAX:
			switch (MESSAGE) {
			case MESSAGE_INIT_SURVEY:
				MessageSegment = "";
				// Pentax requests are single bytes; INIT_SURVEY and STOP both send DC1.
				strCommand = String.format("%c", 0x11);

				break;
			case MESSAGE_SD_VA_HA:
				strCommand = String.format("%c", 0x61);
				break;
			case MESSAGE_HD:
				strCommand = String.format("%c", 0x62);
				break;

			case LASER_ON:
				strCommand = "";
				break;
			case LASER_OFF:
				strCommand = "";
				break;

			case STOP:
				strCommand = String.format("%c", 0x11);
				break;

			case GET_TARGET_PRISM_CONSTANTS:
				strCommand = String.format("%c", 0x66);
				break;

			case TARGET_PRISM:
				strCommand = "";
				break;

			case TARGET_NONE:
				strCommand = "";
				break;
			case TRACKING:
				// Tracking sends the same byte as a survey request; only the DataKind passed with
				// the reply chooses tracking parsing.
				strCommand = String.format("%c", 0x61);
				break;
			case TYPE_TEST:
				TotalconnectThread();
				MessageSegment = ("");
				thread.start();
				countTimer = 0;

				strCommand = String.format("%c", 0x66);

				break;
			case TYPE_TEST2:
				MessageSegment = ("");
				strCommand = String.format("%c", 0x11);

				break;
			}
			break;
		default:
			strCommand = "UNSUPPORTDEVICE";
			break;
		}
		return strCommand;
	}

	/**
	 * Variant for requests that carry a value. Only TARGET_PRISM_CONSTANTS is built, and only for
	 * Welvavex, Sokkia and Nikon.
	 */
	public String getCommandProtocol(int MESSAGE, Object InputValue) {
		String strCommand = "UNSUPPORTCOMMAND";
		String pnToPut = "";
		switch (DEVICE_KIND) {
		case WELVAVEX:
			switch (MESSAGE) {
			case TARGET_PRISM_CONSTANTS: {
				// The value becomes a sign plus three digits. A minus keeps "-", otherwise "0" is
				// used. The decimal point is dropped, and the digits are left-padded with zeros or
				// cut to their first three. So 2.5 gives 0025, 12.34 gives 0123 and -30.0 gives
				// -300, but the result depends on how the value prints: 30 gives 0030 while 30.0
				// gives 0300.
				String tempNum = String.valueOf(InputValue);

				String strSign;
				if (tempNum.contains("-")) {
					strSign = "-";
					tempNum = tempNum.replace("-", "");

				} else {
					strSign = "0";
				}
				tempNum = tempNum.replace(".", "");
				tempNum.trim();
				int cntNum = tempNum.length();
				if (cntNum < 3) {
					int zeroToPut = 3 - cntNum;
					for (int i = 0; i < zeroToPut; i++) {
						pnToPut = pnToPut + "0";
					}

					pnToPut = strSign + pnToPut + tempNum;
				} else if (tempNum.length() < 3) {
					pnToPut = pnToPut + tempNum;
				} else {
					pnToPut = strSign + tempNum.substring(0, 3);
				}

				// BCC checksum over the command characters
				String commandLine = "!PSM" + pnToPut;
				// Trace for 2.5: "!PSM0025" sums to 472, adding 171 gives 643, 643 % 64 is 3, and
				// adding 32 gives 35, the '#' check character. The check character always lies
				// between 32 and 95.
				int totalNum = 0;
				char[] charArray = commandLine.toCharArray();
				int ASCII;
				for (int i = 0; i < commandLine.length(); i++) {
					ASCII = charArray[i];
					totalNum += ASCII;
				}
				totalNum += 171;
				int BCCNum = totalNum % 64 + 32;

				strCommand = String.format("%cRT%c!PSM%s%c%c%c", 1, 2, pnToPut,
						3, BCCNum, 4);
				break;
			}
			}
			break;
		case SOKKIA:
		// Sokkia builds this command whatever MESSAGE is. The value must print as a plain integer,
		// since Integer.parseInt throws NumberFormatException on text such as 2.5. It is negated,
		// so 30 is sent as "/B 0,0,0,-30,..." and -30 as 30.
		case TARGET_PRISM_CONSTANTS: {
			int cntNum = Integer.parseInt(String.valueOf(InputValue));
			cntNum = cntNum * -1;
			strCommand = String.format("/B 0,0,0,%d,0,0,0,0,0,0,0,0%c%c",
					cntNum, 13, 10);
			break;
		}
		case NIKON:
			switch (MESSAGE) {
			case TARGET_PRISM_CONSTANTS: {
				// Nikon uses the Welvavex sign, digit and check character encoding unchanged.
				String tempNum = String.valueOf(InputValue);

				String strSign;
				if (tempNum.contains("-")) {
					strSign = "-";
					tempNum = tempNum.replace("-", "");

				} else {
					strSign = "0";
				}
				tempNum = tempNum.replace(".", "");
				tempNum.trim();
				int cntNum = tempNum.length();
				if (cntNum < 3) {
					int zeroToPut = 3 - cntNum;
					for (int i = 0; i < zeroToPut; i++) {
						pnToPut = pnToPut + "0";
					}

					pnToPut = strSign + pnToPut + tempNum;
				} else if (tempNum.length() < 3) {
					pnToPut = pnToPut + tempNum;
				} else {
					pnToPut = strSign + tempNum.substring(0, 3);
				}

				// BCC checksum over the command characters
				String commandLine = "!PSM" + pnToPut;
				int totalNum = 0;
				char[] charArray = commandLine.toCharArray();
				int ASCII;
				for (int i = 0; i < commandLine.length(); i++) {
					ASCII = charArray[i];
					totalNum += ASCII;
				}
				totalNum += 171;
				int BCCNum = totalNum % 64 + 32;

				strCommand = String.format("%cRT%c!PSM%s%c%c%c", 1, 2, pnToPut,
						3, BCCNum, 4);
				break;
			}
			}
			break;
		default:
			strCommand = "UNSUPPORTDEVICE";
			break;
		}
		return strCommand;

	}

	public void SendAssembledData() {

		// The listener must use or copy the values during this call, because the same Bundle
		// object is emptied right after it returns.
		mTotalStationDataReceiver.TotalStationSurveyedDataReceive(mBundle,
				DEVICE_KIND);

		mBundle.clear();
	}

	// Data Listener
	public void setOnTotalStationDataListener(
			TotalStationDataListener _TotalStationDataReceiver) {
		mTotalStationDataReceiver = _TotalStationDataReceiver;
	}

	// Button Listener
	public void setOnTotalMeasurmentButtonListener(
			TotalStationMeasurmentButtonListener _TotalMeasurmentButtonLReceiver) {
		mTotalStationMeasurmentButtonListener = _TotalMeasurmentButtonLReceiver;
	}

	// Config Listener
	public void setOnTotalStationConfigListener(
			TotalStationConfigListener _TotalStationConfigListener) {
		mTotalStationConfigListener = _TotalStationConfigListener;
	}

	// Tracking Data Listener
	public void setOnTotalStationTrackingDataListener(
			TotalStationTrackingDataReceiveListener l) {
		mTotalStationTrackDataListener = l;

	}

	public CountDownTimer _timer;

	// Reports a failed connection check when no answer arrived in time
	public Handler TimerHandler = new Handler() {
		// Built with the no-argument Handler constructor, so its messages are handled on the
		// Looper of the thread that created this object.
		@Override
		public void handleMessage(Message msg) {
			// Trace: the first message finds i at 0, and each message up to i at 3 posts the next
			// one a second later, so the fifth, about four seconds after the first, decides. If a
			// chunk arrived meanwhile, countTimer is 1 and the timer ends quietly; otherwise
			// failure is reported.
			if (i < 4) {
				TimerHandler.sendEmptyMessageDelayed(0, 1000);
			}

			else {

				if (countTimer == 1) {

					thread = null;
					i = 0;
					checkrun = false;
					return;
				} else {
					thread = null;
					checkrun = false;
					i = 0;
					DataCheck(false);
				}
			}
			i++;
		}
	};

	/**
	 * Only builds the thread; the caller must start it, as the TYPE_TEST branches do. When it
	 * runs, it drops TimerHandler if a chunk has already set countTimer, and otherwise posts the
	 * first timer message, which the handler then posts again itself.
	 */
	public void TotalconnectThread() {

		Runnable task = new Runnable() {

			@Override
			public void run() {

				if (countTimer > 0) {
					TimerHandler = null;

				} else {

					TimerHandler.sendEmptyMessage(1);

				}
			}
		};
		thread = new Thread(task);
	}
}

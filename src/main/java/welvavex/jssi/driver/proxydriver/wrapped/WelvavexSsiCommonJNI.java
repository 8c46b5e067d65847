/*
 * Declares the JNI entry points through which Java wrapper classes reach a native sensor-driver
 * library, and through which that library calls back into Java. Each native method takes a raw
 * native address as a long, usually paired with the Java wrapper for that address, and returns
 * further addresses, primitives, strings, or enum values carried as ints. Initializing the class
 * runs swig_module_init once, so the native library must be loaded before any member here is first
 * used. The static SwigDirector_ methods at the end are the upcalls: native code passes in the
 * Java object and raw arguments, and each rebuilds wrappers or enum values before calling that
 * object's overridable method.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

import welvavex.jssi.CrashLogger;

/**
 * Every member is static and the class declares no fields, so all state that crosses this boundary
 * lives behind the native addresses passed in and out.
 */
public class WelvavexSsiCommonJNI {

	/**
	 * Vector calls share one shape: the first long is the vector's native address, and the wrapper
	 * after it is passed because a JNI argument stays reachable for the whole native call. A
	 * wrapper that frees its native object when collected therefore cannot do so in the middle of
	 * the call. An element is passed the same way, as an address followed by its wrapper.
	 */
	public static final native void CalibrationContainerVector_add(long jarg1,
			CalibrationContainerVector jarg1_, long jarg2,
			ICalibrationContainerProxy jarg2_);

	/**
	 * The index is an int, but the matching size call returns a long, so a loop over the vector
	 * must narrow the size. For a size of 3 the indices to ask for are 0, 1 and 2. The element
	 * comes back as a raw address that the caller must wrap again; what happens for an index
	 * outside that range is decided natively.
	 */
	public static final native long CalibrationContainerVector_get(long jarg1,
			CalibrationContainerVector jarg1_, int jarg2);

	/**
	 * Size is returned as a long, in the same width as native addresses, rather than as the int
	 * that get accepts.
	 */
	public static final native long CalibrationContainerVector_size(
			long jarg1, CalibrationContainerVector jarg1_);

	/**
	 * Progress is held natively as an int. The value given to new_CalibrationProgressProxy seeds
	 * it and setProgress overwrites it, and no range check happens on the Java side of the
	 * boundary.
	 */
	public static final native int CalibrationProgressProxy_getProgress(
			long jarg1, CalibrationProgressProxy jarg1_);

	public static final native void CalibrationProgressProxy_setProgress(
			long jarg1, CalibrationProgressProxy jarg1_, int jarg2);

	/**
	 * The int key here is the same one that hasCalibrationResult accepts, so asking
	 * hasCalibrationResult first lets a caller avoid requesting a result the event does not carry.
	 * The result itself comes back as a raw address.
	 */
	public static final native long CalibrationResultsEventProxy_getCalibrationResult(
			long jarg1, CalibrationResultsEventProxy jarg1_, int jarg2);

	/**
	 * The cancel flag lives on the native event object, not on the wrapper. A value written
	 * through setCancel on one wrapper is read by getCancel through any other wrapper built around
	 * the same address, including the one handed to a listener upcall.
	 */
	public static final native boolean CalibrationResultsEventProxy_getCancel(
			long jarg1, CalibrationResultsEventProxy jarg1_);

	public static final native boolean CalibrationResultsEventProxy_hasCalibrationResult(
			long jarg1, CalibrationResultsEventProxy jarg1_, int jarg2);

	public static final native void CalibrationResultsEventProxy_setCancel(
			long jarg1, CalibrationResultsEventProxy jarg1_, boolean jarg2);

	/**
	 * The state crosses as a plain int; the Java wrapper converts it to and from its enum. The
	 * numbering must therefore match between the two sides.
	 */
	public static final native int CalibrationStateChangedEventProxy_getState(
			long jarg1, CalibrationStateChangedEventProxy jarg1_);

	/**
	 * The step is handed back as a raw address, the same kind of object that
	 * new_CalibrationStepChangedEventProxy receives as an ICalibrationStepProxy when the event is
	 * built.
	 */
	public static final native long CalibrationStepChangedEventProxy_getStep(
			long jarg1, CalibrationStepChangedEventProxy jarg1_);

	/**
	 * Channel, connection-type, disconnect-mode, parameter-type and similar vectors all store enum
	 * values as ints, so reading one back needs the same int-to-enum conversion that the upcalls
	 * below perform with swigToEnum.
	 */
	public static final native void ChannelVector_add(long jarg1,
			ChannelVector jarg1_, int jarg2);

	public static final native int ChannelVector_get(long jarg1,
			ChannelVector jarg1_, int jarg2);

	public static final native long ChannelVector_size(long jarg1,
			ChannelVector jarg1_);

	public static final native void ConnectionParameterTypeVector_add(
			long jarg1, ConnectionParameterTypeVector jarg1_, int jarg2);

	public static final native int ConnectionParameterTypeVector_get(
			long jarg1, ConnectionParameterTypeVector jarg1_, int jarg2);

	public static final native long ConnectionParameterTypeVector_size(
			long jarg1, ConnectionParameterTypeVector jarg1_);

	/**
	 * A settings object can be built from a connection type alone or together with an
	 * IConnectionParameterVector (the two new_ConnectionSettingsProxy overloads).
	 * getConnectionParameters returns that vector's address, while this call picks one parameter
	 * by an int argument.
	 */
	public static final native long ConnectionSettingsProxy_getConnectionParameter(
			long jarg1, ConnectionSettingsProxy jarg1_, int jarg2);

	public static final native long ConnectionSettingsProxy_getConnectionParameters(
			long jarg1, ConnectionSettingsProxy jarg1_);

	/**
	 * The connection type comes back as an int, the same value given to either
	 * new_ConnectionSettingsProxy overload.
	 */
	public static final native int ConnectionSettingsProxy_getConnectionType(
			long jarg1, ConnectionSettingsProxy jarg1_);

	public static final native void ConnectionTypeVector_add(long jarg1,
			ConnectionTypeVector jarg1_, int jarg2);

	public static final native int ConnectionTypeVector_get(long jarg1,
			ConnectionTypeVector jarg1_, int jarg2);

	public static final native long ConnectionTypeVector_size(long jarg1,
			ConnectionTypeVector jarg1_);

	public static final native void DisconnectModeVector_add(long jarg1,
			DisconnectModeVector jarg1_, int jarg2);

	public static final native int DisconnectModeVector_get(long jarg1,
			DisconnectModeVector jarg1_, int jarg2);

	public static final native long DisconnectModeVector_size(long jarg1,
			DisconnectModeVector jarg1_);

	/**
	 * DoubleVector is the only vector here whose elements are doubles; add, get and size otherwise
	 * follow the same address-plus-wrapper shape as the int vectors.
	 */
	public static final native void DoubleVector_add(long jarg1,
			DoubleVector jarg1_, double jarg2);

	public static final native double DoubleVector_get(long jarg1,
			DoubleVector jarg1_, int jarg2);

	public static final native long DoubleVector_size(long jarg1,
			DoubleVector jarg1_);

	/**
	 * In SWIG's director scheme, change_ownership switches whether the Java object or the native
	 * side is responsible for the native object at cptr. True takes ownership and false releases
	 * it; the object passed is the Java wrapper itself rather than a separate address-and-wrapper
	 * pair.
	 */
	public static final native void IApplicationLicenseProxy_change_ownership(
			IApplicationLicenseProxy obj, long cptr, boolean take_or_release);

	/**
	 * director_connect ties the Java object obj to the native object at cptr, so that native calls
	 * on that object are routed to the SwigDirector_IApplicationLicenseProxy_ upcalls at the end
	 * of this class. mem_own states whether the wrapper owns the native object. weak_global states
	 * whether the native side holds obj only through a weak global reference, in which case obj
	 * can be collected while the native object lives on.
	 */
	public static final native void IApplicationLicenseProxy_director_connect(
			IApplicationLicenseProxy obj, long cptr, boolean mem_own,
			boolean weak_global);

	/**
	 * These calls go from Java to the native license implementation. The
	 * SwigDirector_IApplicationLicenseProxy_ methods below carry the opposite direction, when
	 * native code queries a license object implemented in Java.
	 */
	public static final native String IApplicationLicenseProxy_getApplicationId(
			long jarg1, IApplicationLicenseProxy jarg1_);

	public static final native String IApplicationLicenseProxy_getHostSerialNumber(
			long jarg1, IApplicationLicenseProxy jarg1_);

	public static final native boolean IApplicationLicenseProxy_isGNSSAdvancedAllowed(
			long jarg1, IApplicationLicenseProxy jarg1_);

	/**
	 * The String is the driver identifier; the matching upcall names it driverUniqueId and passes
	 * it on unchanged.
	 */
	public static final native boolean IApplicationLicenseProxy_isSensorDriverAllowed(
			long jarg1, IApplicationLicenseProxy jarg1_, String jarg2);

	public static final native boolean IApplicationLicenseProxy_isTotalStationAdvancedAllowed(
			long jarg1, IApplicationLicenseProxy jarg1_);

	/**
	 * Takes the address of a derived native object and returns the address of its base part. Under
	 * C++ multiple inheritance the two addresses can differ, so a wrapper viewed as its base type
	 * must use the address returned here rather than reuse its own. Every _SWIGUpcast entry in
	 * this class works the same way.
	 */
	public static final native long IBatteryProxy_SWIGUpcast(long jarg1);

	/**
	 * Charging state, battery state and level all cross as ints. Their ranges and meanings are
	 * fixed on the native side; nothing here clamps or checks them.
	 */
	public static final native int IBatteryProxy_getBatteryChargingState(
			long jarg1, IBatteryProxy jarg1_);

	public static final native int IBatteryProxy_getBatteryState(long jarg1,
			IBatteryProxy jarg1_);

	public static final native int IBatteryProxy_getLevel(long jarg1,
			IBatteryProxy jarg1_);

	/**
	 * The byte travels as a short, which is wide enough for an unsigned 8-bit value. For example,
	 * 0xFF arrives as 255, whereas a Java byte would read it as -1.
	 */
	public static final native void IByteReceivedListenerProxy_onByteReceived(
			long jarg1, IByteReceivedListenerProxy jarg1_, short jarg2);

	/**
	 * Listener registration passes the listener's address plus its wrapper, but the wrapper is
	 * only held for the duration of this call. If the wrapper owns its native listener and is
	 * later collected while still registered, the native side is left holding a freed object. The
	 * caller therefore keeps the wrapper reachable until the matching remove call.
	 */
	public static final native void ICalibrationContainerProxy_addCalibrationStepChangedListener(
			long jarg1, ICalibrationContainerProxy jarg1_, long jarg2,
			ICalibrationStepChangedListenerProxy jarg2_);

	/**
	 * getSteps and setSteps exchange an ICalibrationStepVector by address, so the steps themselves
	 * stay on the native side and only the vector's address crosses.
	 */
	public static final native long ICalibrationContainerProxy_getSteps(
			long jarg1, ICalibrationContainerProxy jarg1_);

	public static final native int ICalibrationContainerProxy_getType(
			long jarg1, ICalibrationContainerProxy jarg1_);

	/**
	 * Takes a step by address and wrapper, in the same shape as the step that
	 * CalibrationStepChangedEventProxy carries to step-changed listeners.
	 */
	public static final native void ICalibrationContainerProxy_onCalibrationStepChanged(
			long jarg1, ICalibrationContainerProxy jarg1_, long jarg2,
			ICalibrationStepProxy jarg2_);

	public static final native void ICalibrationContainerProxy_removeCalibrationStepChangedListener(
			long jarg1, ICalibrationContainerProxy jarg1_, long jarg2,
			ICalibrationStepChangedListenerProxy jarg2_);

	public static final native void ICalibrationContainerProxy_runCalibrationBlocking(
			long jarg1, ICalibrationContainerProxy jarg1_);

	/**
	 * The vector is passed by address and wrapper; whether the container copies it or keeps the
	 * address is decided natively. The caller's vector wrapper must stay reachable at least for
	 * the call.
	 */
	public static final native void ICalibrationContainerProxy_setSteps(
			long jarg1, ICalibrationContainerProxy jarg1_, long jarg2,
			ICalibrationStepVector jarg2_);

	/**
	 * Like every director-capable listener below, this type pairs change_ownership and
	 * director_connect with one event method. Native code can therefore call a Java subclass,
	 * through the SwigDirector_ICalibrationProgressListenerProxy_ upcall, when progress is
	 * reported.
	 */
	public static final native void ICalibrationProgressListenerProxy_change_ownership(
			ICalibrationProgressListenerProxy obj, long cptr,
			boolean take_or_release);

	public static final native void ICalibrationProgressListenerProxy_director_connect(
			ICalibrationProgressListenerProxy obj, long cptr,
			boolean mem_own, boolean weak_global);

	/**
	 * This is the downward path for the same event: it lets Java invoke the native listener
	 * implementation with a CalibrationProgressProxy given by address and wrapper.
	 */
	public static final native void ICalibrationProgressListenerProxy_onCalibrationProgressUpdate(
			long jarg1, ICalibrationProgressListenerProxy jarg1_, long jarg2,
			CalibrationProgressProxy jarg2_);

	/**
	 * The result type is an int, the same kind of key that hasCalibrationResult and
	 * getCalibrationResult accept on events and step results.
	 */
	public static final native int ICalibrationResultProxy_getCalibrationResultType(
			long jarg1, ICalibrationResultProxy jarg1_);

	/**
	 * The result vector is the type that new_CalibrationResultsEventProxy takes when building a
	 * results event.
	 */
	public static final native void ICalibrationResultVector_add(long jarg1,
			ICalibrationResultVector jarg1_, long jarg2,
			ICalibrationResultProxy jarg2_);

	public static final native long ICalibrationResultVector_get(long jarg1,
			ICalibrationResultVector jarg1_, int jarg2);

	public static final native long ICalibrationResultVector_size(long jarg1,
			ICalibrationResultVector jarg1_);

	/**
	 * Java-to-native form of the results callback; native-to-Java delivery goes through
	 * SwigDirector_ICalibrationResultsListenerProxy_calibrationResults instead.
	 */
	public static final native void ICalibrationResultsListenerProxy_calibrationResults(
			long jarg1, ICalibrationResultsListenerProxy jarg1_, long jarg2,
			CalibrationResultsEventProxy jarg2_);

	public static final native void ICalibrationResultsListenerProxy_change_ownership(
			ICalibrationResultsListenerProxy obj, long cptr,
			boolean take_or_release);

	public static final native void ICalibrationResultsListenerProxy_director_connect(
			ICalibrationResultsListenerProxy obj, long cptr,
			boolean mem_own, boolean weak_global);

	/**
	 * The state-changed event is passed as address and wrapper; its only reader here is
	 * CalibrationStateChangedEventProxy_getState, which returns an int.
	 */
	public static final native void ICalibrationStateChangedListenerProxy_calibrationStateChanged(
			long jarg1, ICalibrationStateChangedListenerProxy jarg1_,
			long jarg2, CalibrationStateChangedEventProxy jarg2_);

	public static final native void ICalibrationStateChangedListenerProxy_change_ownership(
			ICalibrationStateChangedListenerProxy obj, long cptr,
			boolean take_or_release);

	public static final native void ICalibrationStateChangedListenerProxy_director_connect(
			ICalibrationStateChangedListenerProxy obj, long cptr,
			boolean mem_own, boolean weak_global);

	/**
	 * The automatic and manual step types each have an upcast to the general step type and a
	 * single int accessor, getAutomaticAction or getManualAction.
	 */
	public static final native long ICalibrationStepAutomaticProxy_SWIGUpcast(
			long jarg1);

	public static final native int ICalibrationStepAutomaticProxy_getAutomaticAction(
			long jarg1, ICalibrationStepAutomaticProxy jarg1_);

	public static final native void ICalibrationStepChangedListenerProxy_calibrationStepChanged(
			long jarg1, ICalibrationStepChangedListenerProxy jarg1_,
			long jarg2, CalibrationStepChangedEventProxy jarg2_);

	public static final native void ICalibrationStepChangedListenerProxy_change_ownership(
			ICalibrationStepChangedListenerProxy obj, long cptr,
			boolean take_or_release);

	public static final native void ICalibrationStepChangedListenerProxy_director_connect(
			ICalibrationStepChangedListenerProxy obj, long cptr,
			boolean mem_own, boolean weak_global);

	public static final native long ICalibrationStepManualProxy_SWIGUpcast(
			long jarg1);

	public static final native int ICalibrationStepManualProxy_getManualAction(
			long jarg1, ICalibrationStepManualProxy jarg1_);

	/**
	 * A step keeps two kinds of listener, progress and state-changed, each with an add call and a
	 * remove call taking the listener by address and wrapper. Removal is matched on the native
	 * side, where only the address is meaningful.
	 */
	public static final native void ICalibrationStepProxy_addCalibrationProgressListener(
			long jarg1, ICalibrationStepProxy jarg1_, long jarg2,
			ICalibrationProgressListenerProxy jarg2_);

	public static final native void ICalibrationStepProxy_addCalibrationStateChangedListener(
			long jarg1, ICalibrationStepProxy jarg1_, long jarg2,
			ICalibrationStateChangedListenerProxy jarg2_);

	/**
	 * cancel and confirm take no arguments and return nothing. The effect is read back through
	 * isCanceled and isConfirmed on the same native step.
	 */
	public static final native void ICalibrationStepProxy_cancel(long jarg1,
			ICalibrationStepProxy jarg1_);

	public static final native void ICalibrationStepProxy_confirm(long jarg1,
			ICalibrationStepProxy jarg1_);

	/**
	 * These three accessors work in the opposite direction to the SWIGUpcast calls of the
	 * automatic, manual and result step types: each takes the general step address and returns an
	 * address for a more specific view of it. What they return for a step of another kind is
	 * decided natively.
	 */
	public static final native long ICalibrationStepProxy_getCalibrationStepAutomatic(
			long jarg1, ICalibrationStepProxy jarg1_);

	public static final native long ICalibrationStepProxy_getCalibrationStepManual(
			long jarg1, ICalibrationStepProxy jarg1_);

	public static final native long ICalibrationStepProxy_getCalibrationStepResult(
			long jarg1, ICalibrationStepProxy jarg1_);

	/**
	 * getState and setState exchange the step state as an int, the same kind of value that
	 * CalibrationStateChangedEventProxy_getState reports to listeners.
	 */
	public static final native int ICalibrationStepProxy_getState(long jarg1,
			ICalibrationStepProxy jarg1_);

	public static final native int ICalibrationStepProxy_getType(long jarg1,
			ICalibrationStepProxy jarg1_);

	public static final native boolean ICalibrationStepProxy_isCanceled(
			long jarg1, ICalibrationStepProxy jarg1_);

	public static final native boolean ICalibrationStepProxy_isConfirmed(
			long jarg1, ICalibrationStepProxy jarg1_);

	public static final native boolean ICalibrationStepProxy_isProgressUpdateSupported(
			long jarg1, ICalibrationStepProxy jarg1_);

	public static final native void ICalibrationStepProxy_prepare(long jarg1,
			ICalibrationStepProxy jarg1_);

	public static final native void ICalibrationStepProxy_removeCalibrationProgressListener(
			long jarg1, ICalibrationStepProxy jarg1_, long jarg2,
			ICalibrationProgressListenerProxy jarg2_);

	public static final native void ICalibrationStepProxy_removeCalibrationStateChangedListener(
			long jarg1, ICalibrationStepProxy jarg1_, long jarg2,
			ICalibrationStateChangedListenerProxy jarg2_);

	public static final native void ICalibrationStepProxy_reset(long jarg1,
			ICalibrationStepProxy jarg1_);

	public static final native void ICalibrationStepProxy_runAction(long jarg1,
			ICalibrationStepProxy jarg1_);

	/**
	 * setState writes the state directly, as a plain int with no validation on this side.
	 * Listeners only learn of the change if the native side raises an event for it.
	 */
	public static final native void ICalibrationStepProxy_setState(long jarg1,
			ICalibrationStepProxy jarg1_, int jarg2);

	public static final native long ICalibrationStepResultProxy_SWIGUpcast(
			long jarg1);

	/**
	 * A step result mirrors the results event: an int key, a has-check and a get-by-key, plus
	 * getCalibrationResults returning the address of the whole collection.
	 */
	public static final native long ICalibrationStepResultProxy_getCalibrationResult(
			long jarg1, ICalibrationStepResultProxy jarg1_, int jarg2);

	public static final native long ICalibrationStepResultProxy_getCalibrationResults(
			long jarg1, ICalibrationStepResultProxy jarg1_);

	public static final native boolean ICalibrationStepResultProxy_hasCalibrationResult(
			long jarg1, ICalibrationStepResultProxy jarg1_, int jarg2);

	/**
	 * ICalibrationStepVector is the container type that setSteps and getSteps exchange on a
	 * calibration container.
	 */
	public static final native void ICalibrationStepVector_add(long jarg1,
			ICalibrationStepVector jarg1_, long jarg2,
			ICalibrationStepProxy jarg2_);

	public static final native long ICalibrationStepVector_get(long jarg1,
			ICalibrationStepVector jarg1_, int jarg2);

	public static final native long ICalibrationStepVector_size(long jarg1,
			ICalibrationStepVector jarg1_);

	/**
	 * ICommunicatorProxy is two-way. These natives call the native communicator, while
	 * director_connect lets a Java subclass take the same operations through the
	 * SwigDirector_ICommunicatorProxy_ upcalls. Connection-state listeners are added and removed
	 * here by address and wrapper.
	 */
	public static final native void ICommunicatorProxy_addConnectionStateChangedListener(
			long jarg1, ICommunicatorProxy jarg1_, long jarg2,
			IConnectionStateChangedListenerProxy jarg2_);

	/**
	 * cancelConnect, connect and disconnect return booleans on the communicator, unlike
	 * ISensorProxy, whose connect, cancelConnect and disconnect return nothing.
	 */
	public static final native boolean ICommunicatorProxy_cancelConnect(
			long jarg1, ICommunicatorProxy jarg1_);

	public static final native void ICommunicatorProxy_change_ownership(
			ICommunicatorProxy obj, long cptr, boolean take_or_release);

	public static final native boolean ICommunicatorProxy_connect(long jarg1,
			ICommunicatorProxy jarg1_);

	public static final native void ICommunicatorProxy_director_connect(
			ICommunicatorProxy obj, long cptr, boolean mem_own,
			boolean weak_global);

	public static final native boolean ICommunicatorProxy_disconnect(
			long jarg1, ICommunicatorProxy jarg1_);

	public static final native int ICommunicatorProxy_getConnectionState(
			long jarg1, ICommunicatorProxy jarg1_);

	/**
	 * A received byte is widened to a short so that values 128 to 255 keep their unsigned value.
	 */
	public static final native void ICommunicatorProxy_onNewByteReceived(
			long jarg1, ICommunicatorProxy jarg1_, short jarg2);

	/**
	 * Messages cross as whole byte arrays in both directions: onNewMessageReceived feeds one in as
	 * received, and pushMessage hands one to the communicator to send.
	 */
	public static final native void ICommunicatorProxy_onNewMessageReceived(
			long jarg1, ICommunicatorProxy jarg1_, byte[] jarg2);

	public static final native void ICommunicatorProxy_pushMessage(long jarg1,
			ICommunicatorProxy jarg1_, byte[] jarg2);

	public static final native void ICommunicatorProxy_removeConnectionStateChangedListener(
			long jarg1, ICommunicatorProxy jarg1_, long jarg2,
			IConnectionStateChangedListenerProxy jarg2_);

	/**
	 * Byte and message listeners are set rather than added, unlike the connection-state listeners,
	 * and this class has no matching remove call for either of them.
	 */
	public static final native void ICommunicatorProxy_setByteReceivedListener(
			long jarg1, ICommunicatorProxy jarg1_, long jarg2,
			IByteReceivedListenerProxy jarg2_);

	public static final native void ICommunicatorProxy_setMessageReceivedListener(
			long jarg1, ICommunicatorProxy jarg1_, long jarg2,
			IMessageReceivedListenerProxy jarg2_);

	/**
	 * Every connection-parameter settings type has an upcast to the general parameter type and its
	 * own getConnectionParameterType. The type can therefore be read from either the specific or
	 * the general view.
	 */
	public static final native long IConnectionParameterBluetoothSettingsProxy_SWIGUpcast(
			long jarg1);

	public static final native String IConnectionParameterBluetoothSettingsProxy_getAddress(
			long jarg1, IConnectionParameterBluetoothSettingsProxy jarg1_);

	public static final native int IConnectionParameterBluetoothSettingsProxy_getConnectionParameterType(
			long jarg1, IConnectionParameterBluetoothSettingsProxy jarg1_);

	/**
	 * The address crosses as a Java String; any format check is left to the native side.
	 */
	public static final native void IConnectionParameterBluetoothSettingsProxy_setAddress(
			long jarg1, IConnectionParameterBluetoothSettingsProxy jarg1_,
			String jarg2);

	public static final native long IConnectionParameterExternalSettingsProxy_SWIGUpcast(
			long jarg1);

	/**
	 * An external-settings parameter carries a communicator by address. setCommunicator takes an
	 * ICommunicatorProxy, the type whose operations can be overridden in Java through the director
	 * upcalls, so a Java implementation can sit behind this parameter. Its wrapper must stay
	 * reachable while the native side uses it.
	 */
	public static final native long IConnectionParameterExternalSettingsProxy_getCommunicator(
			long jarg1, IConnectionParameterExternalSettingsProxy jarg1_);

	public static final native void IConnectionParameterExternalSettingsProxy_setCommunicator(
			long jarg1, IConnectionParameterExternalSettingsProxy jarg1_,
			long jarg2, ICommunicatorProxy jarg2_);

	/**
	 * The general parameter offers one accessor for each of the seven settings types (Bluetooth,
	 * external, radio, serial, TCP/IP, USB and Wi-Fi). Each returns the address of that more
	 * specific view; what comes back for a parameter of another type is decided natively.
	 */
	public static final native long IConnectionParameterProxy_getBluetoothSettings(
			long jarg1, IConnectionParameterProxy jarg1_);

	public static final native int IConnectionParameterProxy_getConnectionParameterType(
			long jarg1, IConnectionParameterProxy jarg1_);

	public static final native long IConnectionParameterProxy_getExternalSettings(
			long jarg1, IConnectionParameterProxy jarg1_);

	public static final native long IConnectionParameterProxy_getRadioSettings(
			long jarg1, IConnectionParameterProxy jarg1_);

	public static final native long IConnectionParameterProxy_getSerialSettings(
			long jarg1, IConnectionParameterProxy jarg1_);

	public static final native long IConnectionParameterProxy_getTCPIPSettings(
			long jarg1, IConnectionParameterProxy jarg1_);

	public static final native long IConnectionParameterProxy_getUSBSettings(
			long jarg1, IConnectionParameterProxy jarg1_);

	public static final native long IConnectionParameterProxy_getWifiSettings(
			long jarg1, IConnectionParameterProxy jarg1_);

	public static final native long IConnectionParameterRadioSettingsProxy_SWIGUpcast(
			long jarg1);

	/**
	 * The radio settings report the current channel and network id together with their minimum and
	 * maximum. A caller can therefore check a value against that range before setChannel or
	 * setNetworkId; setting an out-of-range value is handled natively.
	 */
	public static final native int IConnectionParameterRadioSettingsProxy_getChannel(
			long jarg1, IConnectionParameterRadioSettingsProxy jarg1_);

	public static final native int IConnectionParameterRadioSettingsProxy_getChannelMaximum(
			long jarg1, IConnectionParameterRadioSettingsProxy jarg1_);

	public static final native int IConnectionParameterRadioSettingsProxy_getChannelMinimum(
			long jarg1, IConnectionParameterRadioSettingsProxy jarg1_);

	public static final native int IConnectionParameterRadioSettingsProxy_getConnectionParameterType(
			long jarg1, IConnectionParameterRadioSettingsProxy jarg1_);

	public static final native int IConnectionParameterRadioSettingsProxy_getNetworkId(
			long jarg1, IConnectionParameterRadioSettingsProxy jarg1_);

	public static final native int IConnectionParameterRadioSettingsProxy_getNetworkIdMaximum(
			long jarg1, IConnectionParameterRadioSettingsProxy jarg1_);

	public static final native int IConnectionParameterRadioSettingsProxy_getNetworkIdMinimum(
			long jarg1, IConnectionParameterRadioSettingsProxy jarg1_);

	public static final native void IConnectionParameterRadioSettingsProxy_setChannel(
			long jarg1, IConnectionParameterRadioSettingsProxy jarg1_,
			int jarg2);

	public static final native void IConnectionParameterRadioSettingsProxy_setNetworkId(
			long jarg1, IConnectionParameterRadioSettingsProxy jarg1_,
			int jarg2);

	public static final native long IConnectionParameterSerialSettingsProxy_SWIGUpcast(
			long jarg1);

	public static final native int IConnectionParameterSerialSettingsProxy_getConnectionParameterType(
			long jarg1, IConnectionParameterSerialSettingsProxy jarg1_);

	/**
	 * The serial port is an int; what the number selects is decided by the native side.
	 */
	public static final native int IConnectionParameterSerialSettingsProxy_getPort(
			long jarg1, IConnectionParameterSerialSettingsProxy jarg1_);

	public static final native void IConnectionParameterSerialSettingsProxy_setPort(
			long jarg1, IConnectionParameterSerialSettingsProxy jarg1_,
			int jarg2);

	public static final native long IConnectionParameterTCPIPSettingsProxy_SWIGUpcast(
			long jarg1);

	public static final native int IConnectionParameterTCPIPSettingsProxy_getConnectionParameterType(
			long jarg1, IConnectionParameterTCPIPSettingsProxy jarg1_);

	/**
	 * The IPv4 address crosses as a String and the port as an int. The Wi-Fi settings type has
	 * exactly the same four accessors.
	 */
	public static final native String IConnectionParameterTCPIPSettingsProxy_getIPV4Address(
			long jarg1, IConnectionParameterTCPIPSettingsProxy jarg1_);

	public static final native int IConnectionParameterTCPIPSettingsProxy_getTCPIPPort(
			long jarg1, IConnectionParameterTCPIPSettingsProxy jarg1_);

	public static final native void IConnectionParameterTCPIPSettingsProxy_setIPV4Address(
			long jarg1, IConnectionParameterTCPIPSettingsProxy jarg1_,
			String jarg2);

	public static final native void IConnectionParameterTCPIPSettingsProxy_setTCPIPPort(
			long jarg1, IConnectionParameterTCPIPSettingsProxy jarg1_,
			int jarg2);

	public static final native long IConnectionParameterUSBSettingsProxy_SWIGUpcast(
			long jarg1);

	public static final native int IConnectionParameterUSBSettingsProxy_getConnectionParameterType(
			long jarg1, IConnectionParameterUSBSettingsProxy jarg1_);

	/**
	 * Vendor and product ids are ints on this side, so any unsigned 16-bit id fits without
	 * wrapping.
	 */
	public static final native int IConnectionParameterUSBSettingsProxy_getProductId(
			long jarg1, IConnectionParameterUSBSettingsProxy jarg1_);

	public static final native int IConnectionParameterUSBSettingsProxy_getVendorId(
			long jarg1, IConnectionParameterUSBSettingsProxy jarg1_);

	public static final native void IConnectionParameterUSBSettingsProxy_setProductId(
			long jarg1, IConnectionParameterUSBSettingsProxy jarg1_,
			int jarg2);

	public static final native void IConnectionParameterUSBSettingsProxy_setVendorId(
			long jarg1, IConnectionParameterUSBSettingsProxy jarg1_, int jarg2);

	/**
	 * IConnectionParameterVector is the collection that the second new_ConnectionSettingsProxy
	 * overload takes, and that ConnectionSettingsProxy_getConnectionParameters returns by address.
	 */
	public static final native void IConnectionParameterVector_add(long jarg1,
			IConnectionParameterVector jarg1_, long jarg2,
			IConnectionParameterProxy jarg2_);

	public static final native long IConnectionParameterVector_get(long jarg1,
			IConnectionParameterVector jarg1_, int jarg2);

	public static final native long IConnectionParameterVector_size(long jarg1,
			IConnectionParameterVector jarg1_);

	public static final native long IConnectionParameterWifiSettingsProxy_SWIGUpcast(
			long jarg1);

	public static final native int IConnectionParameterWifiSettingsProxy_getConnectionParameterType(
			long jarg1, IConnectionParameterWifiSettingsProxy jarg1_);

	public static final native String IConnectionParameterWifiSettingsProxy_getIPV4Address(
			long jarg1, IConnectionParameterWifiSettingsProxy jarg1_);

	public static final native int IConnectionParameterWifiSettingsProxy_getTCPIPPort(
			long jarg1, IConnectionParameterWifiSettingsProxy jarg1_);

	public static final native void IConnectionParameterWifiSettingsProxy_setIPV4Address(
			long jarg1, IConnectionParameterWifiSettingsProxy jarg1_,
			String jarg2);

	public static final native void IConnectionParameterWifiSettingsProxy_setTCPIPPort(
			long jarg1, IConnectionParameterWifiSettingsProxy jarg1_,
			int jarg2);

	public static final native void IConnectionStateChangedListenerProxy_change_ownership(
			IConnectionStateChangedListenerProxy obj, long cptr,
			boolean take_or_release);

	public static final native void IConnectionStateChangedListenerProxy_director_connect(
			IConnectionStateChangedListenerProxy obj, long cptr,
			boolean mem_own, boolean weak_global);

	/**
	 * The new connection state crosses as an int. In the Java-bound direction, the upcall converts
	 * it with ConnectionStateProxy.swigToEnum before the listener sees it.
	 */
	public static final native void IConnectionStateChangedListenerProxy_onConnectionStateChanged(
			long jarg1, IConnectionStateChangedListenerProxy jarg1_, int jarg2);

	public static final native void ICurrentPowerSourceChangedListenerProxy_change_ownership(
			ICurrentPowerSourceChangedListenerProxy obj, long cptr,
			boolean take_or_release);

	public static final native void ICurrentPowerSourceChangedListenerProxy_director_connect(
			ICurrentPowerSourceChangedListenerProxy obj, long cptr,
			boolean mem_own, boolean weak_global);

	/**
	 * The power-source event is passed as address and wrapper;
	 * PowerSourceEventProxy_getPowerSource reads the source out of it as another address.
	 */
	public static final native void ICurrentPowerSourceChangedListenerProxy_onCurrentPowerSourceChanged(
			long jarg1, ICurrentPowerSourceChangedListenerProxy jarg1_,
			long jarg2, PowerSourceEventProxy jarg2_);

	/**
	 * Driver information is read only here: five String getters and no setters.
	 */
	public static final native String IDriverInformationProxy_getCopyright(
			long jarg1, IDriverInformationProxy jarg1_);

	public static final native String IDriverInformationProxy_getDisplayName(
			long jarg1, IDriverInformationProxy jarg1_);

	public static final native String IDriverInformationProxy_getLicenseName(
			long jarg1, IDriverInformationProxy jarg1_);

	public static final native String IDriverInformationProxy_getUniqueId(
			long jarg1, IDriverInformationProxy jarg1_);

	public static final native String IDriverInformationProxy_getVersion(
			long jarg1, IDriverInformationProxy jarg1_);

	/**
	 * The driver manager hands out drivers through loadDriver and takes them back through
	 * freeDriver. freeSensor takes both the driver and the sensor, so the driver's address must
	 * still be valid when one of its sensors is released through it.
	 */
	public static final native void IDriverManagerProxy_freeDriver(long jarg1,
			IDriverManagerProxy jarg1_, long jarg2, IDriverProxy jarg2_);

	public static final native void IDriverManagerProxy_freeSensor(long jarg1,
			IDriverManagerProxy jarg1_, long jarg2, IDriverProxy jarg2_,
			long jarg3, ISensorProxy jarg3_);

	/**
	 * The log file path is a plain String that the native side stores; getDriverLogFilePath reads
	 * back what setDriverLogFilePath wrote, or the native default.
	 */
	public static final native String IDriverManagerProxy_getDriverLogFilePath(
			long jarg1, IDriverManagerProxy jarg1_);

	/**
	 * Takes a String and a license by address and wrapper, and returns the new driver's address,
	 * which is later given back to freeDriver.
	 */
	public static final native long IDriverManagerProxy_loadDriver(long jarg1,
			IDriverManagerProxy jarg1_, String jarg2, long jarg3,
			IApplicationLicenseProxy jarg3_);

	public static final native void IDriverManagerProxy_setDriverLogFilePath(
			long jarg1, IDriverManagerProxy jarg1_, String jarg2);

	/**
	 * createSensor returns a sensor address with no argument beyond the driver; destroySensor
	 * takes that sensor back by address and wrapper on the same driver.
	 */
	public static final native long IDriverProxy_createSensor(long jarg1,
			IDriverProxy jarg1_);

	public static final native void IDriverProxy_destroySensor(long jarg1,
			IDriverProxy jarg1_, long jarg2, ISensorProxy jarg2_);

	/**
	 * A driver's license can be read and replaced. Because setApplicationLicense passes a wrapper,
	 * a Java-implemented license connected as a director can be installed here.
	 */
	public static final native long IDriverProxy_getApplicationLicense(
			long jarg1, IDriverProxy jarg1_);

	public static final native long IDriverProxy_getDriverInformation(
			long jarg1, IDriverProxy jarg1_);

	public static final native void IDriverProxy_setApplicationLicense(
			long jarg1, IDriverProxy jarg1_, long jarg2,
			IApplicationLicenseProxy jarg2_);

	public static final native long IExternalPowerProxy_SWIGUpcast(long jarg1);

	public static final native int IExternalPowerProxy_getExternalPowerState(
			long jarg1, IExternalPowerProxy jarg1_);

	public static final native long IInstalledMemoryPropertyProxy_SWIGUpcast(
			long jarg1);

	public static final native long IInternalBatteryProxy_SWIGUpcast(long jarg1);

	public static final native long ILongSensorProperty_SWIGUpcast(long jarg1);

	/**
	 * Long and String sensor properties each have an upcast and one getValue, which differ only in
	 * the Java type returned.
	 */
	public static final native long ILongSensorProperty_getValue(long jarg1,
			ILongSensorProperty jarg1_);

	public static final native long IMagnetometerAlignmentProxy_SWIGUpcast(
			long jarg1);

	/**
	 * Although listed under the alignment type, this takes a calibration container and returns the
	 * address of its alignment view. getMagnetometerCalibration and
	 * ITiltCalibrationProxy_getTiltCalibration follow the same shape.
	 */
	public static final native long IMagnetometerAlignmentProxy_getMagnetometerAlignment(
			long jarg1, ICalibrationContainerProxy jarg1_);

	public static final native long IMagnetometerCalibrationProxy_SWIGUpcast(
			long jarg1);

	public static final native long IMagnetometerCalibrationProxy_getMagnetometerCalibration(
			long jarg1, ICalibrationContainerProxy jarg1_);

	/**
	 * _SWIG_0 and _SWIG_1 are two overloads of one native method, told apart in their JNI names by
	 * the suffix. The second adds a long after the byte array.
	 */
	public static final native void IMessageReceivedListenerProxy_onMessageReceived__SWIG_0(
			long jarg1, IMessageReceivedListenerProxy jarg1_, byte[] jarg2);

	public static final native void IMessageReceivedListenerProxy_onMessageReceived__SWIG_1(
			long jarg1, IMessageReceivedListenerProxy jarg1_, byte[] jarg2,
			long jarg3);

	/**
	 * A power source reports its type as an int and offers three accessors for the external power,
	 * internal battery and radio battery views, each returned as an address.
	 */
	public static final native long IPowerSourceProxy_getExternalPower(
			long jarg1, IPowerSourceProxy jarg1_);

	public static final native long IPowerSourceProxy_getInternalBattery(
			long jarg1, IPowerSourceProxy jarg1_);

	public static final native int IPowerSourceProxy_getPowerSourceType(
			long jarg1, IPowerSourceProxy jarg1_);

	public static final native long IPowerSourceProxy_getRadioBattery(
			long jarg1, IPowerSourceProxy jarg1_);

	public static final native void IPowerSourceVector_add(long jarg1,
			IPowerSourceVector jarg1_, long jarg2, IPowerSourceProxy jarg2_);

	public static final native long IPowerSourceVector_get(long jarg1,
			IPowerSourceVector jarg1_, int jarg2);

	public static final native long IPowerSourceVector_size(long jarg1,
			IPowerSourceVector jarg1_);

	public static final native long IRadioBatteryProxy_SWIGUpcast(long jarg1);

	/**
	 * Air-link speed is an int that can be tested with isSpeedRateSupported and set with setSpeed.
	 * listSupportedSpeedRates returns the address of a native list rather than a Java array.
	 */
	public static final native long IRadioConfigurationAirLinkSpeedProxy_SWIGUpcast(
			long jarg1);

	public static final native int IRadioConfigurationAirLinkSpeedProxy_getSpeed(
			long jarg1, IRadioConfigurationAirLinkSpeedProxy jarg1_);

	public static final native boolean IRadioConfigurationAirLinkSpeedProxy_isSpeedRateSupported(
			long jarg1, IRadioConfigurationAirLinkSpeedProxy jarg1_,
			int jarg2);

	public static final native long IRadioConfigurationAirLinkSpeedProxy_listSupportedSpeedRates(
			long jarg1, IRadioConfigurationAirLinkSpeedProxy jarg1_);

	public static final native void IRadioConfigurationAirLinkSpeedProxy_setSpeed(
			long jarg1, IRadioConfigurationAirLinkSpeedProxy jarg1_,
			int jarg2);

	/**
	 * The beta radio configuration exposes one accessor for each protocol or option configuration,
	 * each returning an address that its own upcast can turn back into the general form.
	 * getRadioProtocol returns the protocol as an int.
	 */
	public static final native long IRadioConfigurationBetaProxy_getAirLinkSpeed(
			long jarg1, IRadioConfigurationBetaProxy jarg1_);

	public static final native long IRadioConfigurationBetaProxy_getForwardErrorCorrection(
			long jarg1, IRadioConfigurationBetaProxy jarg1_);

	public static final native long IRadioConfigurationBetaProxy_getOutputPower(
			long jarg1, IRadioConfigurationBetaProxy jarg1_);

	public static final native int IRadioConfigurationBetaProxy_getRadioProtocol(
			long jarg1, IRadioConfigurationBetaProxy jarg1_);

	public static final native long IRadioConfigurationBetaProxy_getSatel(
			long jarg1, IRadioConfigurationBetaProxy jarg1_);

	public static final native long IRadioConfigurationBetaProxy_getScrambler(
			long jarg1, IRadioConfigurationBetaProxy jarg1_);

	public static final native long IRadioConfigurationBetaProxy_getSensitivity(
			long jarg1, IRadioConfigurationBetaProxy jarg1_);

	public static final native long IRadioConfigurationBetaProxy_getTT450s_hw(
			long jarg1, IRadioConfigurationBetaProxy jarg1_);

	public static final native long IRadioConfigurationBetaProxy_getTransparent(
			long jarg1, IRadioConfigurationBetaProxy jarg1_);

	public static final native long IRadioConfigurationBetaProxy_getTransparentFST(
			long jarg1, IRadioConfigurationBetaProxy jarg1_);

	public static final native long IRadioConfigurationBetaProxy_getTrimMark2(
			long jarg1, IRadioConfigurationBetaProxy jarg1_);

	public static final native long IRadioConfigurationBetaProxy_getTrimMark3(
			long jarg1, IRadioConfigurationBetaProxy jarg1_);

	public static final native long IRadioConfigurationBetaProxy_getTrimTalk450s(
			long jarg1, IRadioConfigurationBetaProxy jarg1_);

	public static final native long IRadioConfigurationForwardErrorCorrectionProxy_SWIGUpcast(
			long jarg1);

	/**
	 * Forward error correction is a single boolean on the native object, read by
	 * getErrorCorrectionOn and written by setErrorCorrectionOn.
	 */
	public static final native boolean IRadioConfigurationForwardErrorCorrectionProxy_getErrorCorrectionOn(
			long jarg1,
			IRadioConfigurationForwardErrorCorrectionProxy jarg1_);

	public static final native void IRadioConfigurationForwardErrorCorrectionProxy_setErrorCorrectionOn(
			long jarg1,
			IRadioConfigurationForwardErrorCorrectionProxy jarg1_,
			boolean jarg2);

	public static final native long IRadioConfigurationOutputPowerProxy_SWIGUpcast(
			long jarg1);

	/**
	 * Output power is a double, and isOutputPowerSupported is asked with a double too. A value
	 * computed in Java may not exactly equal one the native side lists, so passing a value taken
	 * from listSupportedOutputPowerModes avoids such a mismatch.
	 */
	public static final native double IRadioConfigurationOutputPowerProxy_getOutputPower(
			long jarg1, IRadioConfigurationOutputPowerProxy jarg1_);

	public static final native boolean IRadioConfigurationOutputPowerProxy_isOutputPowerSupported(
			long jarg1, IRadioConfigurationOutputPowerProxy jarg1_,
			double jarg2);

	public static final native long IRadioConfigurationOutputPowerProxy_listSupportedOutputPowerModes(
			long jarg1, IRadioConfigurationOutputPowerProxy jarg1_);

	public static final native void IRadioConfigurationOutputPowerProxy_setOutputPower(
			long jarg1, IRadioConfigurationOutputPowerProxy jarg1_,
			double jarg2);

	public static final native long IRadioConfigurationPacificCrestProxy_SWIGUpcast(
			long jarg1);

	/**
	 * The older radio configuration uses capitalized accessor names but the same channel and
	 * network-id shape as the radio connection settings: a current value plus a minimum and a
	 * maximum. GetRadioMode is an int.
	 */
	public static final native int IRadioConfigurationProxy_GetChannel(
			long jarg1, IRadioConfigurationProxy jarg1_);

	public static final native int IRadioConfigurationProxy_GetChannelMax(
			long jarg1, IRadioConfigurationProxy jarg1_);

	public static final native int IRadioConfigurationProxy_GetChannelMin(
			long jarg1, IRadioConfigurationProxy jarg1_);

	public static final native int IRadioConfigurationProxy_GetNetworkId(
			long jarg1, IRadioConfigurationProxy jarg1_);

	public static final native int IRadioConfigurationProxy_GetNetworkIdMax(
			long jarg1, IRadioConfigurationProxy jarg1_);

	public static final native int IRadioConfigurationProxy_GetNetworkIdMin(
			long jarg1, IRadioConfigurationProxy jarg1_);

	public static final native int IRadioConfigurationProxy_GetRadioMode(
			long jarg1, IRadioConfigurationProxy jarg1_);

	public static final native void IRadioConfigurationProxy_SetChannel(
			long jarg1, IRadioConfigurationProxy jarg1_, int jarg2);

	public static final native void IRadioConfigurationProxy_SetNetworkId(
			long jarg1, IRadioConfigurationProxy jarg1_, int jarg2);

	public static final native long IRadioConfigurationSatelProxy_SWIGUpcast(
			long jarg1);

	public static final native long IRadioConfigurationScramblerProxy_SWIGUpcast(
			long jarg1);

	/**
	 * The scrambler, like error correction, is one boolean with a getter and a setter.
	 */
	public static final native boolean IRadioConfigurationScramblerProxy_getScramblerOn(
			long jarg1, IRadioConfigurationScramblerProxy jarg1_);

	public static final native void IRadioConfigurationScramblerProxy_setScramblerOn(
			long jarg1, IRadioConfigurationScramblerProxy jarg1_, boolean jarg2);

	public static final native long IRadioConfigurationSensitivityProxy_SWIGUpcast(
			long jarg1);

	/**
	 * Sensitivity follows the same pattern as air-link speed: an int value, a supported-check, a
	 * native list of modes, and a setter.
	 */
	public static final native int IRadioConfigurationSensitivityProxy_getSensitivity(
			long jarg1, IRadioConfigurationSensitivityProxy jarg1_);

	public static final native boolean IRadioConfigurationSensitivityProxy_isSensitivityModeSupported(
			long jarg1, IRadioConfigurationSensitivityProxy jarg1_,
			int jarg2);

	public static final native long IRadioConfigurationSensitivityProxy_listSupportedSensitivityModes(
			long jarg1, IRadioConfigurationSensitivityProxy jarg1_);

	public static final native void IRadioConfigurationSensitivityProxy_setSensitivity(
			long jarg1, IRadioConfigurationSensitivityProxy jarg1_, int jarg2);

	public static final native long IRadioConfigurationTT450S_HWProxy_SWIGUpcast(
			long jarg1);

	public static final native long IRadioConfigurationTransparentFSTProxy_SWIGUpcast(
			long jarg1);

	public static final native long IRadioConfigurationTransparentProxy_SWIGUpcast(
			long jarg1);

	public static final native long IRadioConfigurationTrimMark2Proxy_SWIGUpcast(
			long jarg1);

	public static final native long IRadioConfigurationTrimMark3Proxy_SWIGUpcast(
			long jarg1);

	public static final native long IRadioConfigurationTrimTalk450SProxy_SWIGUpcast(
			long jarg1);

	public static final native long IRadioConfigurationWelvavexProxy_SWIGUpcast(
			long jarg1);

	/**
	 * Each sensor property type below has only an upcast here; its value is reached through the
	 * long or String property accessors after upcasting.
	 */
	public static final native long ISensorFirmwarePropertyProxy_SWIGUpcast(
			long jarg1);

	public static final native long ISensorFirmwareWarrantyDatePropertyProxy_SWIGUpcast(
			long jarg1);

	public static final native long ISensorModelPropertyProxy_SWIGUpcast(
			long jarg1);

	public static final native long ISensorNamePropertyProxy_SWIGUpcast(
			long jarg1);

	/**
	 * Six property accessors each return the address of one property view.
	 * new_ISensorPropertyProxy makes this the only non-director interface type that Java can
	 * construct through this class.
	 */
	public static final native long ISensorPropertyProxy_getInstalledMemoryProperty(
			long jarg1, ISensorPropertyProxy jarg1_);

	public static final native long ISensorPropertyProxy_getSensorFirmwareProperty(
			long jarg1, ISensorPropertyProxy jarg1_);

	public static final native long ISensorPropertyProxy_getSensorFirmwareWarrantyDateProperty(
			long jarg1, ISensorPropertyProxy jarg1_);

	public static final native long ISensorPropertyProxy_getSensorModelProperty(
			long jarg1, ISensorPropertyProxy jarg1_);

	public static final native long ISensorPropertyProxy_getSensorNameProperty(
			long jarg1, ISensorPropertyProxy jarg1_);

	public static final native long ISensorPropertyProxy_getSensorSerialNumberProperty(
			long jarg1, ISensorPropertyProxy jarg1_);

	public static final native long ISensorProxy_SWIGUpcast(long jarg1);

	/**
	 * Sensor connection-state listeners use the same listener type as the communicator, so one
	 * Java listener implementation can be registered with both.
	 */
	public static final native void ISensorProxy_addConnectionStateChangedListener(
			long jarg1, ISensorProxy jarg1_, long jarg2,
			IConnectionStateChangedListenerProxy jarg2_);

	public static final native void ISensorProxy_cancelConnect(long jarg1,
			ISensorProxy jarg1_);

	/**
	 * Sensor connect returns nothing and takes a ConnectionSettingsProxy. Its outcome is seen
	 * through getConnectionState or the connection-state listeners rather than through a return
	 * value.
	 */
	public static final native void ISensorProxy_connect(long jarg1,
			ISensorProxy jarg1_, long jarg2, ConnectionSettingsProxy jarg2_);

	/**
	 * Takes an int and returns the address of a new connection parameter; cleanup goes through
	 * delete_IConnectionParameterProxy.
	 */
	public static final native long ISensorProxy_createConnectionParameter(
			long jarg1, ISensorProxy jarg1_, int jarg2);

	/**
	 * The two disconnect overloads differ only in the int argument on the second, which is a
	 * disconnect-mode value of the kind listed by listSupportedDisconnectModes.
	 */
	public static final native void ISensorProxy_disconnect__SWIG_0(
			long jarg1, ISensorProxy jarg1_);

	public static final native void ISensorProxy_disconnect__SWIG_1(
			long jarg1, ISensorProxy jarg1_, int jarg2);

	public static final native long ISensorProxy_getConnectionSettings(
			long jarg1, ISensorProxy jarg1_);

	public static final native int ISensorProxy_getConnectionState(long jarg1,
			ISensorProxy jarg1_);

	/**
	 * Both int arguments are enum values; the native side decides whether the pairing is
	 * supported.
	 */
	public static final native boolean ISensorProxy_isConnectionParameterTypeSupported(
			long jarg1, ISensorProxy jarg1_, int jarg2, int jarg3);

	public static final native boolean ISensorProxy_isConnectionTypeSupported(
			long jarg1, ISensorProxy jarg1_, int jarg2);

	public static final native boolean ISensorProxy_isSupported(long jarg1,
			ISensorProxy jarg1_, int jarg2);

	public static final native long ISensorProxy_listSupportedConnectionParameterTypes(
			long jarg1, ISensorProxy jarg1_, int jarg2);

	public static final native long ISensorProxy_listSupportedConnectionTypes(
			long jarg1, ISensorProxy jarg1_);

	public static final native long ISensorProxy_listSupportedDisconnectModes(
			long jarg1, ISensorProxy jarg1_);

	public static final native void ISensorProxy_removeConnectionStateChangedListener(
			long jarg1, ISensorProxy jarg1_, long jarg2,
			IConnectionStateChangedListenerProxy jarg2_);

	public static final native long ISensorSerialNumberPropertyProxy_SWIGUpcast(
			long jarg1);

	/**
	 * The calibration interface reports its active type as an int and returns calibration
	 * containers by that int key. Whether one exists can be asked first with hasCalibration.
	 */
	public static final native long ISsiCalibrationProxy_SWIGUpcast(long jarg1);

	public static final native int ISsiCalibrationProxy_getActiveCalibrationType(
			long jarg1, ISsiCalibrationProxy jarg1_);

	public static final native long ISsiCalibrationProxy_getCalibration(
			long jarg1, ISsiCalibrationProxy jarg1_, int jarg2);

	/**
	 * This and the other getSsi accessors take the general ISsiInterfaceProxy and return the
	 * address of a specific interface view. ISsiInterfaceProxy_getInterfaceType reports which kind
	 * a general interface is.
	 */
	public static final native long ISsiCalibrationProxy_getSsiCalibration(
			long jarg1, ISsiInterfaceProxy jarg1_);

	public static final native boolean ISsiCalibrationProxy_hasCalibration(
			long jarg1, ISsiCalibrationProxy jarg1_, int jarg2);

	public static final native long ISsiCalibrationProxy_listSupportedCalibrations(
			long jarg1, ISsiCalibrationProxy jarg1_);

	public static final native long ISsiFirmwareUpdateProxy_SWIGUpcast(
			long jarg1);

	/**
	 * firmwareUpdate and initialize both return void, so no status value comes back through this
	 * method pair.
	 */
	public static final native void ISsiFirmwareUpdateProxy_firmwareUpdate(
			long jarg1, ISsiFirmwareUpdateProxy jarg1_);

	public static final native long ISsiFirmwareUpdateProxy_getSsiFirmwareUpdate(
			long jarg1, ISsiInterfaceProxy jarg1_);

	public static final native void ISsiFirmwareUpdateProxy_initialize(
			long jarg1, ISsiFirmwareUpdateProxy jarg1_, String jarg2);

	/**
	 * The interface provider answers by int interface type: whether a type is supported, the full
	 * supported list, and the interface itself, returned as an address.
	 */
	public static final native long ISsiInterfaceProviderProxy_getInterface(
			long jarg1, ISsiInterfaceProviderProxy jarg1_, int jarg2);

	public static final native boolean ISsiInterfaceProviderProxy_isInterfaceTypeSupported(
			long jarg1, ISsiInterfaceProviderProxy jarg1_, int jarg2);

	public static final native long ISsiInterfaceProviderProxy_listSupportedInterfaces(
			long jarg1, ISsiInterfaceProviderProxy jarg1_);

	public static final native int ISsiInterfaceProxy_getInterfaceType(
			long jarg1, ISsiInterfaceProxy jarg1_);

	public static final native long ISsiPowerProxy_SWIGUpcast(long jarg1);

	/**
	 * Power-source-changed listeners are added and removed here. The listener type is
	 * director-capable, so Java implementations receive events through the
	 * onCurrentPowerSourceChanged upcall.
	 */
	public static final native void ISsiPowerProxy_addCurrentPowerSourceChangedListener(
			long jarg1, ISsiPowerProxy jarg1_, long jarg2,
			ICurrentPowerSourceChangedListenerProxy jarg2_);

	/**
	 * getCurrentPowersource returns one source address, while getPowerSources returns the address
	 * of the full collection.
	 */
	public static final native long ISsiPowerProxy_getCurrentPowersource(
			long jarg1, ISsiPowerProxy jarg1_);

	public static final native long ISsiPowerProxy_getPowerSources(long jarg1,
			ISsiPowerProxy jarg1_);

	public static final native long ISsiPowerProxy_getSsiPower(long jarg1,
			ISsiInterfaceProxy jarg1_);

	public static final native void ISsiPowerProxy_removeCurrentPowerSourceChangedListener(
			long jarg1, ISsiPowerProxy jarg1_, long jarg2,
			ICurrentPowerSourceChangedListenerProxy jarg2_);

	public static final native long ISsiRadioConfigurationBetaProxy_SWIGUpcast(
			long jarg1);

	/**
	 * Radio configurations are created by an int, read back, and written whole with
	 * setRadioConfiguration. A change made through a created configuration's setters is therefore
	 * applied only once it is passed back here.
	 */
	public static final native long ISsiRadioConfigurationBetaProxy_createRadioConfiguration(
			long jarg1, ISsiRadioConfigurationBetaProxy jarg1_, int jarg2);

	public static final native long ISsiRadioConfigurationBetaProxy_getRadioConfiguration(
			long jarg1, ISsiRadioConfigurationBetaProxy jarg1_);

	public static final native long ISsiRadioConfigurationBetaProxy_getSsiRadioConfigurationBeta(
			long jarg1, ISsiInterfaceProxy jarg1_);

	public static final native boolean ISsiRadioConfigurationBetaProxy_isSupported(
			long jarg1, ISsiRadioConfigurationBetaProxy jarg1_, int jarg2);

	public static final native long ISsiRadioConfigurationBetaProxy_listSupportedRadioProtocols(
			long jarg1, ISsiRadioConfigurationBetaProxy jarg1_);

	public static final native void ISsiRadioConfigurationBetaProxy_setRadioConfiguration(
			long jarg1, ISsiRadioConfigurationBetaProxy jarg1_, long jarg2,
			IRadioConfigurationBetaProxy jarg2_);

	public static final native long ISsiRadioConfigurationProxy_SWIGUpcast(
			long jarg1);

	/**
	 * Same create, get and set shape as the beta interface, but with IRadioConfigurationProxy and
	 * radio modes in place of protocols.
	 */
	public static final native long ISsiRadioConfigurationProxy_createRadioConfiguration(
			long jarg1, ISsiRadioConfigurationProxy jarg1_, int jarg2);

	public static final native long ISsiRadioConfigurationProxy_getRadioConfiguration(
			long jarg1, ISsiRadioConfigurationProxy jarg1_);

	public static final native long ISsiRadioConfigurationProxy_getSsiRadioConfiguration(
			long jarg1, ISsiInterfaceProxy jarg1_);

	public static final native boolean ISsiRadioConfigurationProxy_isSupported(
			long jarg1, ISsiRadioConfigurationProxy jarg1_, int jarg2);

	public static final native long ISsiRadioConfigurationProxy_listSupportedRadioModes(
			long jarg1, ISsiRadioConfigurationProxy jarg1_);

	public static final native void ISsiRadioConfigurationProxy_setRadioConfiguration(
			long jarg1, ISsiRadioConfigurationProxy jarg1_, long jarg2,
			IRadioConfigurationProxy jarg2_);

	public static final native long ISsiSensorPropertiesProxy_SWIGUpcast(
			long jarg1);

	/**
	 * Properties are looked up by an int key and returned as addresses that the property upcasts
	 * and getValue calls then read.
	 */
	public static final native long ISsiSensorPropertiesProxy_getProperty(
			long jarg1, ISsiSensorPropertiesProxy jarg1_, int jarg2);

	public static final native long ISsiSensorPropertiesProxy_getSsiSensorProperties(
			long jarg1, ISsiInterfaceProxy jarg1_);

	public static final native long ISsiStartupConfigurationProxy_SWIGUpcast(
			long jarg1);

	public static final native long ISsiStartupConfigurationProxy_getSsiStartupConfiguration(
			long jarg1, ISsiInterfaceProxy jarg1_);

	/**
	 * The startup mode is an int, checked with isSupported and listed with
	 * listSupportedStartupModes before setStartupMode.
	 */
	public static final native int ISsiStartupConfigurationProxy_getStartupMode(
			long jarg1, ISsiStartupConfigurationProxy jarg1_);

	public static final native boolean ISsiStartupConfigurationProxy_isSupported(
			long jarg1, ISsiStartupConfigurationProxy jarg1_, int jarg2);

	public static final native long ISsiStartupConfigurationProxy_listSupportedStartupModes(
			long jarg1, ISsiStartupConfigurationProxy jarg1_);

	public static final native void ISsiStartupConfigurationProxy_setStartupMode(
			long jarg1, ISsiStartupConfigurationProxy jarg1_, int jarg2);

	public static final native long ISsiSubscriptionsProxy_SWIGUpcast(
			long jarg1);

	public static final native long ISsiSubscriptionsProxy_getSsiSubscriptions(
			long jarg1, ISsiInterfaceProxy jarg1_);

	/**
	 * Subscriptions are looked up by int type. hasSubscription answers first, and getSubscription
	 * returns an address whose start, end and option are read through ISubscriptionProxy.
	 */
	public static final native long ISsiSubscriptionsProxy_getSubscription(
			long jarg1, ISsiSubscriptionsProxy jarg1_, int jarg2);

	public static final native boolean ISsiSubscriptionsProxy_hasSubscription(
			long jarg1, ISsiSubscriptionsProxy jarg1_, int jarg2);

	public static final native long ISsiSubscriptionsProxy_listSupportedSubscriptionTypes(
			long jarg1, ISsiSubscriptionsProxy jarg1_);

	public static final native long ISsiWifiConfigurationProxy_SWIGUpcast(
			long jarg1);

	/**
	 * The int and the two Strings match the types of IWifiConfigurationProxy's getChannel, getName
	 * and getKey. The result is an address, applied only when passed to setWifiConfiguration.
	 */
	public static final native long ISsiWifiConfigurationProxy_createWifiConfiguration(
			long jarg1, ISsiWifiConfigurationProxy jarg1_, int jarg2,
			String jarg3, String jarg4);

	/**
	 * Two getters exist: getCurrentWifiConfiguration and getWifiConfiguration. Both return an
	 * address and take no argument beyond the interface, so which one to read is the caller's
	 * choice.
	 */
	public static final native long ISsiWifiConfigurationProxy_getCurrentWifiConfiguration(
			long jarg1, ISsiWifiConfigurationProxy jarg1_);

	public static final native long ISsiWifiConfigurationProxy_getSsiWifiConfiguration(
			long jarg1, ISsiInterfaceProxy jarg1_);

	public static final native long ISsiWifiConfigurationProxy_getWifiConfiguration(
			long jarg1, ISsiWifiConfigurationProxy jarg1_);

	public static final native boolean ISsiWifiConfigurationProxy_isChannelSupported(
			long jarg1, ISsiWifiConfigurationProxy jarg1_, int jarg2);

	public static final native long ISsiWifiConfigurationProxy_listSupportedChannels(
			long jarg1, ISsiWifiConfigurationProxy jarg1_);

	public static final native void ISsiWifiConfigurationProxy_setWifiConfiguration(
			long jarg1, ISsiWifiConfigurationProxy jarg1_, long jarg2,
			IWifiConfigurationProxy jarg2_);

	public static final native void IStreamingStateChangedListenerProxy_change_ownership(
			IStreamingStateChangedListenerProxy obj, long cptr,
			boolean take_or_release);

	public static final native void IStreamingStateChangedListenerProxy_director_connect(
			IStreamingStateChangedListenerProxy obj, long cptr,
			boolean mem_own, boolean weak_global);

	/**
	 * Java-to-native form of the streaming callback; the event's only reader here is
	 * getStreamingState, returning an int.
	 */
	public static final native void IStreamingStateChangedListenerProxy_streamingStateChanged(
			long jarg1, IStreamingStateChangedListenerProxy jarg1_, long jarg2,
			StreamingStateChangedEventProxy jarg2_);

	public static final native long IStringSensorProperty_SWIGUpcast(long jarg1);

	public static final native String IStringSensorProperty_getValue(
			long jarg1, IStringSensorProperty jarg1_);

	/**
	 * Start and end are returned as longs with no conversion on this side; their unit is set
	 * natively. The option is a String.
	 */
	public static final native long ISubscriptionProxy_getEnd(long jarg1,
			ISubscriptionProxy jarg1_);

	public static final native String ISubscriptionProxy_getOption(long jarg1,
			ISubscriptionProxy jarg1_);

	public static final native long ISubscriptionProxy_getStart(long jarg1,
			ISubscriptionProxy jarg1_);

	public static final native int ISubscriptionProxy_getSubscriptionType(
			long jarg1, ISubscriptionProxy jarg1_);

	/**
	 * ITCPCommunicatorProxy has its own upcast, ownership and director calls, and adds setTarget,
	 * which takes a host String and a port int and returns a boolean.
	 */
	public static final native long ITCPCommunicatorProxy_SWIGUpcast(long jarg1);

	public static final native void ITCPCommunicatorProxy_change_ownership(
			ITCPCommunicatorProxy obj, long cptr, boolean take_or_release);

	public static final native void ITCPCommunicatorProxy_director_connect(
			ITCPCommunicatorProxy obj, long cptr, boolean mem_own,
			boolean weak_global);

	public static final native boolean ITCPCommunicatorProxy_setTarget(
			long jarg1, ITCPCommunicatorProxy jarg1_, String jarg2, int jarg3);

	public static final native long ITiltCalibrationProxy_SWIGUpcast(
			long jarg1);

	public static final native long ITiltCalibrationProxy_getTiltCalibration(
			long jarg1, ICalibrationContainerProxy jarg1_);

	public static final native int IWifiConfigurationProxy_getChannel(
			long jarg1, IWifiConfigurationProxy jarg1_);

	public static final native String IWifiConfigurationProxy_getKey(
			long jarg1, IWifiConfigurationProxy jarg1_);

	public static final native String IWifiConfigurationProxy_getName(
			long jarg1, IWifiConfigurationProxy jarg1_);

	public static final native void IntVector_add(long jarg1, IntVector jarg1_,
			int jarg2);

	public static final native int IntVector_get(long jarg1, IntVector jarg1_,
			int jarg2);

	public static final native long IntVector_size(long jarg1, IntVector jarg1_);

	public static final native long PowerSourceEventProxy_getPowerSource(
			long jarg1, PowerSourceEventProxy jarg1_);

	public static final native void RadioModeVector_add(long jarg1,
			RadioModeVector jarg1_, int jarg2);

	public static final native int RadioModeVector_get(long jarg1,
			RadioModeVector jarg1_, int jarg2);

	public static final native long RadioModeVector_size(long jarg1,
			RadioModeVector jarg1_);

	public static final native void RadioProtocolTypeVector_add(long jarg1,
			RadioProtocolTypeVector jarg1_, int jarg2);

	public static final native int RadioProtocolTypeVector_get(long jarg1,
			RadioProtocolTypeVector jarg1_, int jarg2);

	public static final native long RadioProtocolTypeVector_size(long jarg1,
			RadioProtocolTypeVector jarg1_);

	public static final native void RadioSensitivityModeVector_add(long jarg1,
			RadioSensitivityModeVector jarg1_, int jarg2);

	public static final native int RadioSensitivityModeVector_get(long jarg1,
			RadioSensitivityModeVector jarg1_, int jarg2);

	public static final native long RadioSensitivityModeVector_size(
			long jarg1, RadioSensitivityModeVector jarg1_);

	/**
	 * Spherical angles hold a horizontal and a vertical double. add takes two doubles and returns
	 * nothing, so any effect shows only through the getters afterwards.
	 */
	public static final native void SphericalAnglesProxy_add(long jarg1,
			SphericalAnglesProxy jarg1_, double jarg2, double jarg3);

	public static final native double SphericalAnglesProxy_getHorizontalAngle(
			long jarg1, SphericalAnglesProxy jarg1_);

	public static final native double SphericalAnglesProxy_getVerticalAngle(
			long jarg1, SphericalAnglesProxy jarg1_);

	/**
	 * invalidate and isValid work on a validity flag kept natively beside the two angles, so the
	 * getters can return numbers even when isValid is false.
	 */
	public static final native void SphericalAnglesProxy_invalidate(long jarg1,
			SphericalAnglesProxy jarg1_);

	public static final native boolean SphericalAnglesProxy_isValid(long jarg1,
			SphericalAnglesProxy jarg1_);

	/**
	 * Error code, operation description and what are the readers for the three values the
	 * SsiExceptionProxy constructors take.
	 */
	public static final native int SsiExceptionProxy_getErrorCode(long jarg1,
			SsiExceptionProxy jarg1_);

	public static final native String SsiExceptionProxy_getOperationDescirption(
			long jarg1, SsiExceptionProxy jarg1_);

	public static final native String SsiExceptionProxy_what(long jarg1,
			SsiExceptionProxy jarg1_);

	public static final native void SsiInterfaceTypeVector_add(long jarg1,
			SsiInterfaceTypeVector jarg1_, int jarg2);

	public static final native int SsiInterfaceTypeVector_get(long jarg1,
			SsiInterfaceTypeVector jarg1_, int jarg2);

	public static final native long SsiInterfaceTypeVector_size(long jarg1,
			SsiInterfaceTypeVector jarg1_);

	public static final native void StartupModeVector_add(long jarg1,
			StartupModeVector jarg1_, int jarg2);

	public static final native int StartupModeVector_get(long jarg1,
			StartupModeVector jarg1_, int jarg2);

	public static final native long StartupModeVector_size(long jarg1,
			StartupModeVector jarg1_);

	public static final native int StreamingStateChangedEventProxy_getStreamingState(
			long jarg1, StreamingStateChangedEventProxy jarg1_);

	public static final native void SubscriptionTypeVector_add(long jarg1,
			SubscriptionTypeVector jarg1_, int jarg2);

	public static final native int SubscriptionTypeVector_get(long jarg1,
			SubscriptionTypeVector jarg1_, int jarg2);

	public static final native long SubscriptionTypeVector_size(long jarg1,
			SubscriptionTypeVector jarg1_);

	/**
	 * Each delete_ call takes only an address, with no wrapper, and under SWIG's convention
	 * destroys the native object there. Afterwards that address must not reach any other method
	 * here, and a second delete_ on it would free it twice.
	 */
	public static final native void delete_CalibrationContainerVector(long jarg1);

	public static final native void delete_CalibrationProgressProxy(long jarg1);

	public static final native void delete_CalibrationResultsEventProxy(
			long jarg1);

	public static final native void delete_CalibrationStateChangedEventProxy(
			long jarg1);

	public static final native void delete_CalibrationStepChangedEventProxy(
			long jarg1);

	public static final native void delete_ChannelVector(long jarg1);

	public static final native void delete_ConnectionParameterTypeVector(
			long jarg1);

	public static final native void delete_ConnectionSettingsProxy(long jarg1);

	public static final native void delete_ConnectionTypeVector(long jarg1);

	public static final native void delete_DisconnectModeVector(long jarg1);

	public static final native void delete_DoubleVector(long jarg1);

	/**
	 * Director-capable types also have delete_ entries. Deleting the native side of a
	 * Java-implemented object ends the path by which native code reaches that Java object.
	 */
	public static final native void delete_IApplicationLicenseProxy(long jarg1);

	public static final native void delete_IBatteryProxy(long jarg1);

	public static final native void delete_IByteReceivedListenerProxy(
			long jarg1);

	public static final native void delete_ICalibrationContainerProxy(
			long jarg1);

	public static final native void delete_ICalibrationProgressListenerProxy(
			long jarg1);

	public static final native void delete_ICalibrationResultProxy(long jarg1);

	public static final native void delete_ICalibrationResultVector(long jarg1);

	public static final native void delete_ICalibrationResultsListenerProxy(
			long jarg1);

	public static final native void delete_ICalibrationStateChangedListenerProxy(
			long jarg1);

	public static final native void delete_ICalibrationStepAutomaticProxy(
			long jarg1);

	public static final native void delete_ICalibrationStepChangedListenerProxy(
			long jarg1);

	public static final native void delete_ICalibrationStepManualProxy(
			long jarg1);

	public static final native void delete_ICalibrationStepProxy(long jarg1);

	public static final native void delete_ICalibrationStepResultProxy(
			long jarg1);

	public static final native void delete_ICalibrationStepVector(long jarg1);

	public static final native void delete_ICommunicatorProxy(long jarg1);

	public static final native void delete_IConnectionParameterBluetoothSettingsProxy(
			long jarg1);

	public static final native void delete_IConnectionParameterExternalSettingsProxy(
			long jarg1);

	public static final native void delete_IConnectionParameterProxy(long jarg1);

	public static final native void delete_IConnectionParameterRadioSettingsProxy(
			long jarg1);

	public static final native void delete_IConnectionParameterSerialSettingsProxy(
			long jarg1);

	public static final native void delete_IConnectionParameterTCPIPSettingsProxy(
			long jarg1);

	public static final native void delete_IConnectionParameterUSBSettingsProxy(
			long jarg1);

	public static final native void delete_IConnectionParameterVector(
			long jarg1);

	public static final native void delete_IConnectionParameterWifiSettingsProxy(
			long jarg1);

	public static final native void delete_IConnectionStateChangedListenerProxy(
			long jarg1);

	public static final native void delete_ICurrentPowerSourceChangedListenerProxy(
			long jarg1);

	public static final native void delete_IDriverInformationProxy(long jarg1);

	public static final native void delete_IDriverManagerProxy(long jarg1);

	public static final native void delete_IDriverProxy(long jarg1);

	public static final native void delete_IExternalPowerProxy(long jarg1);

	public static final native void delete_IInstalledMemoryPropertyProxy(
			long jarg1);

	public static final native void delete_IInternalBatteryProxy(long jarg1);

	public static final native void delete_ILongSensorProperty(long jarg1);

	public static final native void delete_IMagnetometerAlignmentProxy(
			long jarg1);

	public static final native void delete_IMagnetometerCalibrationProxy(
			long jarg1);

	public static final native void delete_IMessageReceivedListenerProxy(
			long jarg1);

	public static final native void delete_IPowerSourceProxy(long jarg1);

	public static final native void delete_IPowerSourceVector(long jarg1);

	public static final native void delete_IRadioBatteryProxy(long jarg1);

	public static final native void delete_IRadioConfigurationAirLinkSpeedProxy(
			long jarg1);

	public static final native void delete_IRadioConfigurationBetaProxy(
			long jarg1);

	public static final native void delete_IRadioConfigurationForwardErrorCorrectionProxy(
			long jarg1);

	public static final native void delete_IRadioConfigurationOutputPowerProxy(
			long jarg1);

	public static final native void delete_IRadioConfigurationPacificCrestProxy(
			long jarg1);

	public static final native void delete_IRadioConfigurationProxy(long jarg1);

	public static final native void delete_IRadioConfigurationSatelProxy(
			long jarg1);

	public static final native void delete_IRadioConfigurationScramblerProxy(
			long jarg1);

	public static final native void delete_IRadioConfigurationSensitivityProxy(
			long jarg1);

	public static final native void delete_IRadioConfigurationTT450S_HWProxy(
			long jarg1);

	public static final native void delete_IRadioConfigurationTransparentFSTProxy(
			long jarg1);

	public static final native void delete_IRadioConfigurationTransparentProxy(
			long jarg1);

	public static final native void delete_IRadioConfigurationTrimMark2Proxy(
			long jarg1);

	public static final native void delete_IRadioConfigurationTrimMark3Proxy(
			long jarg1);

	public static final native void delete_IRadioConfigurationTrimTalk450SProxy(
			long jarg1);

	public static final native void delete_IRadioConfigurationWelvavexProxy(
			long jarg1);

	public static final native void delete_ISensorFirmwarePropertyProxy(
			long jarg1);

	public static final native void delete_ISensorFirmwareWarrantyDatePropertyProxy(
			long jarg1);

	public static final native void delete_ISensorModelPropertyProxy(long jarg1);

	public static final native void delete_ISensorNamePropertyProxy(long jarg1);

	public static final native void delete_ISensorPropertyProxy(long jarg1);

	public static final native void delete_ISensorProxy(long jarg1);

	public static final native void delete_ISensorSerialNumberPropertyProxy(
			long jarg1);

	public static final native void delete_ISsiCalibrationProxy(long jarg1);

	public static final native void delete_ISsiFirmwareUpdateProxy(long jarg1);

	public static final native void delete_ISsiInterfaceProviderProxy(long jarg1);

	public static final native void delete_ISsiInterfaceProxy(long jarg1);

	public static final native void delete_ISsiPowerProxy(long jarg1);

	public static final native void delete_ISsiRadioConfigurationBetaProxy(
			long jarg1);

	public static final native void delete_ISsiRadioConfigurationProxy(
			long jarg1);

	public static final native void delete_ISsiSensorPropertiesProxy(long jarg1);

	public static final native void delete_ISsiStartupConfigurationProxy(
			long jarg1);

	public static final native void delete_ISsiSubscriptionsProxy(long jarg1);

	public static final native void delete_ISsiWifiConfigurationProxy(
			long jarg1);

	public static final native void delete_IStreamingStateChangedListenerProxy(
			long jarg1);

	public static final native void delete_IStringSensorProperty(long jarg1);

	public static final native void delete_ISubscriptionProxy(long jarg1);

	public static final native void delete_ITCPCommunicatorProxy(long jarg1);

	public static final native void delete_ITiltCalibrationProxy(long jarg1);

	public static final native void delete_IWifiConfigurationProxy(long jarg1);

	public static final native void delete_IntVector(long jarg1);

	public static final native void delete_PowerSourceEventProxy(long jarg1);

	public static final native void delete_RadioModeVector(long jarg1);

	public static final native void delete_RadioProtocolTypeVector(long jarg1);

	public static final native void delete_RadioSensitivityModeVector(long jarg1);

	public static final native void delete_SphericalAnglesProxy(long jarg1);

	public static final native void delete_SsiExceptionProxy(long jarg1);

	public static final native void delete_SsiInterfaceTypeVector(long jarg1);

	public static final native void delete_StartupModeVector(long jarg1);

	public static final native void delete_StreamingStateChangedEventProxy(
			long jarg1);

	public static final native void delete_SubscriptionTypeVector(long jarg1);

	/**
	 * Takes and returns nothing, so whatever it sets up lives entirely on the native side.
	 */
	public static final native void init_ErrorHandler();

	/**
	 * Each new_ call creates a native object and returns its address. Under SWIG's convention the
	 * object stays allocated until the matching delete_ call receives that address.
	 */
	public static final native long new_CalibrationContainerVector();

	/**
	 * The int becomes the object's initial progress, read back by getProgress.
	 */
	public static final native long new_CalibrationProgressProxy(int jarg1);

	/**
	 * A results event is built from a result vector given by address and wrapper; its results are
	 * then read back by int key.
	 */
	public static final native long new_CalibrationResultsEventProxy(
			long jarg1, ICalibrationResultVector jarg1_);

	public static final native long new_CalibrationStateChangedEventProxy(
			int jarg1);

	public static final native long new_CalibrationStepChangedEventProxy(
			long jarg1, ICalibrationStepProxy jarg1_);

	public static final native long new_ChannelVector();

	public static final native long new_ConnectionParameterTypeVector();

	/**
	 * Overload _SWIG_0 builds settings from a connection type alone; _SWIG_1 also takes an
	 * IConnectionParameterVector by address and wrapper.
	 */
	public static final native long new_ConnectionSettingsProxy__SWIG_0(
			int jarg1);

	public static final native long new_ConnectionSettingsProxy__SWIG_1(
			int jarg1, long jarg2, IConnectionParameterVector jarg2_);

	public static final native long new_ConnectionTypeVector();

	public static final native long new_DisconnectModeVector();

	public static final native long new_DoubleVector();

	/**
	 * Among the interface types, this class has new_ entries only for the director-capable ones
	 * and ISensorPropertyProxy. Every other interface type gets its address from calls such as
	 * loadDriver, createSensor or the getSsi accessors.
	 */
	public static final native long new_IApplicationLicenseProxy();

	public static final native long new_ICalibrationProgressListenerProxy();

	public static final native long new_ICalibrationResultVector();

	public static final native long new_ICalibrationResultsListenerProxy();

	public static final native long new_ICalibrationStateChangedListenerProxy();

	public static final native long new_ICalibrationStepChangedListenerProxy();

	public static final native long new_ICalibrationStepVector();

	public static final native long new_ICommunicatorProxy();

	public static final native long new_IConnectionParameterVector();

	public static final native long new_IConnectionStateChangedListenerProxy();

	public static final native long new_ICurrentPowerSourceChangedListenerProxy();

	public static final native long new_IPowerSourceVector();

	public static final native long new_ISensorPropertyProxy();

	public static final native long new_IStreamingStateChangedListenerProxy();

	public static final native long new_ITCPCommunicatorProxy();

	public static final native long new_IntVector();

	public static final native long new_PowerSourceEventProxy(long jarg1,
			IPowerSourceProxy jarg1_);

	public static final native long new_RadioModeVector();

	public static final native long new_RadioProtocolTypeVector();

	public static final native long new_RadioSensitivityModeVector();

	/**
	 * The three constructors take explicit horizontal and vertical angles, no arguments, or an
	 * existing SphericalAnglesProxy to copy from by address and wrapper.
	 */
	public static final native long new_SphericalAnglesProxy__SWIG_0(
			double jarg1, double jarg2);

	public static final native long new_SphericalAnglesProxy__SWIG_1();

	public static final native long new_SphericalAnglesProxy__SWIG_2(
			long jarg1, SphericalAnglesProxy jarg1_);

	/**
	 * The exception constructors take a message and an error code, a message plus a second String
	 * and a code, or an existing exception to copy from.
	 */
	public static final native long new_SsiExceptionProxy__SWIG_0(String jarg1,
			int jarg2);

	public static final native long new_SsiExceptionProxy__SWIG_1(String jarg1,
			String jarg2, int jarg3);

	public static final native long new_SsiExceptionProxy__SWIG_2(long jarg1,
			SsiExceptionProxy jarg1_);

	public static final native long new_SsiInterfaceTypeVector();

	public static final native long new_StartupModeVector();

	/**
	 * The int is the streaming state that StreamingStateChangedEventProxy_getStreamingState later
	 * returns.
	 */
	public static final native long new_StreamingStateChangedEventProxy(
			int jarg1);

	public static final native long new_SubscriptionTypeVector();

	private static final native void swig_module_init();
	static {

		// This runs once, when the JVM initializes the class, before any static method here can
		// run. If the native library is not loaded yet, it throws UnsatisfiedLinkError,
		// initialization fails, and every later use of the class fails with NoClassDefFoundError.
		swig_module_init();
	}

	/**
	 * Reports a native crash without throwing. The exception is built only to capture the calling
	 * thread's stack, then printed and written by CrashLogger, and control returns to the caller. Nothing
	 * in this class calls it, so the compiler here checks no change to its name or parameters.
	 */
	public static void nativeCrashed() {
		RuntimeException e = new RuntimeException("Native Crash");
		// printStackTrace writes to System.err first, so the trace still appears on the console if
		// the CrashLogger call that follows throws.
		e.printStackTrace();
		CrashLogger.WriteCrashLog(e);
	}

	/**
	 * Native code calls this when a Java-implemented connection-state listener is notified. The
	 * raw int goes through ConnectionStateProxy.swigToEnum, the reverse of the swigValue call used
	 * by the getConnectionState upcalls, so both sides must agree on the numbers.
	 */
	public static void SwigDirector_IConnectionStateChangedListenerProxy_onConnectionStateChanged(
			IConnectionStateChangedListenerProxy jself, int newValue) {
		jself.onConnectionStateChanged(ConnectionStateProxy.swigToEnum(newValue));
	}

	/**
	 * The boolean from the Java override goes back to native code unchanged; this method adds no
	 * handling of its own, so an exception thrown by the override propagates to the native caller.
	 */
	public static boolean SwigDirector_ICommunicatorProxy_connect(
			ICommunicatorProxy jself) {
		return jself.connect();
	}

	public static boolean SwigDirector_ICommunicatorProxy_cancelConnect(
			ICommunicatorProxy jself) {
		return jself.cancelConnect();
	}

	public static boolean SwigDirector_ICommunicatorProxy_disconnect(
			ICommunicatorProxy jself) {
		return jself.disconnect();
	}

	/**
	 * The listener arrives as a raw address and is wrapped in a new
	 * IConnectionStateChangedListenerProxy with false as the second constructor argument. Under
	 * SWIG's convention that marks the wrapper as not owning the native listener, so collecting
	 * the wrapper leaves the listener alive.
	 */
	public static void SwigDirector_ICommunicatorProxy_addConnectionStateChangedListener(
			ICommunicatorProxy jself, long listenerCPtr) {
		jself.addConnectionStateChangedListener(new IConnectionStateChangedListenerProxy(
				listenerCPtr, false));
	}

	public static void SwigDirector_ICommunicatorProxy_removeConnectionStateChangedListener(
			ICommunicatorProxy jself, long listenerCPtr) {
		// A fresh wrapper is built here too, so the object passed to
		// removeConnectionStateChangedListener is never the same Java object that the add upcall
		// passed. An override that matches listeners by object identity will therefore find
		// nothing to remove; matching has to go by the native address.
		jself.removeConnectionStateChangedListener(new IConnectionStateChangedListenerProxy(
				listenerCPtr, false));
	}

	public static int SwigDirector_ICommunicatorProxy_getConnectionState(
			ICommunicatorProxy jself) {
		// The override's enum is turned into its int with swigValue; an override returning null
		// makes this throw NullPointerException back into the native caller.
		return jself.getConnectionState().swigValue();
	}

	public static void SwigDirector_ICommunicatorProxy_pushMessage(
			ICommunicatorProxy jself, byte[] message) {
		// The array reference is passed straight to the override without a copy in this method.
		jself.pushMessage(message);
	}

	public static void SwigDirector_ICommunicatorProxy_setByteReceivedListener(
			ICommunicatorProxy jself, long listenerCPtr) {
		// As with connection-state listeners, the byte listener wrapper is created fresh and does
		// not own its native object, so the override must not delete it.
		jself.setByteReceivedListener(new IByteReceivedListenerProxy(
				listenerCPtr, false));
	}

	public static void SwigDirector_ICommunicatorProxy_onNewByteReceived(
			ICommunicatorProxy jself, short newByte) {
		// The short carries the received byte as an unsigned value: 0xFF arrives as 255.
		jself.onNewByteReceived(newByte);
	}

	public static void SwigDirector_ICommunicatorProxy_setMessageReceivedListener(
			ICommunicatorProxy jself, long listenerCPtr) {
		jself.setMessageReceivedListener(new IMessageReceivedListenerProxy(
				listenerCPtr, false));
	}

	public static void SwigDirector_ICommunicatorProxy_onNewMessageReceived(
			ICommunicatorProxy jself, byte[] newMessage) {
		jself.onNewMessageReceived(newMessage);
	}

	/**
	 * These repeat the ICommunicatorProxy upcalls with an ITCPCommunicatorProxy receiver, plus
	 * setTarget. Each conversion behaves exactly like its communicator counterpart.
	 */
	public static boolean SwigDirector_ITCPCommunicatorProxy_connect(
			ITCPCommunicatorProxy jself) {
		return jself.connect();
	}

	public static boolean SwigDirector_ITCPCommunicatorProxy_cancelConnect(
			ITCPCommunicatorProxy jself) {
		return jself.cancelConnect();
	}

	public static boolean SwigDirector_ITCPCommunicatorProxy_disconnect(
			ITCPCommunicatorProxy jself) {
		return jself.disconnect();
	}

	public static void SwigDirector_ITCPCommunicatorProxy_addConnectionStateChangedListener(
			ITCPCommunicatorProxy jself, long listenerCPtr) {
		jself.addConnectionStateChangedListener(new IConnectionStateChangedListenerProxy(
				listenerCPtr, false));
	}

	public static void SwigDirector_ITCPCommunicatorProxy_removeConnectionStateChangedListener(
			ITCPCommunicatorProxy jself, long listenerCPtr) {
		jself.removeConnectionStateChangedListener(new IConnectionStateChangedListenerProxy(
				listenerCPtr, false));
	}

	public static int SwigDirector_ITCPCommunicatorProxy_getConnectionState(
			ITCPCommunicatorProxy jself) {
		return jself.getConnectionState().swigValue();
	}

	public static void SwigDirector_ITCPCommunicatorProxy_pushMessage(
			ITCPCommunicatorProxy jself, byte[] message) {
		jself.pushMessage(message);
	}

	public static void SwigDirector_ITCPCommunicatorProxy_setByteReceivedListener(
			ITCPCommunicatorProxy jself, long listenerCPtr) {
		jself.setByteReceivedListener(new IByteReceivedListenerProxy(
				listenerCPtr, false));
	}

	public static void SwigDirector_ITCPCommunicatorProxy_onNewByteReceived(
			ITCPCommunicatorProxy jself, short newByte) {
		jself.onNewByteReceived(newByte);
	}

	public static void SwigDirector_ITCPCommunicatorProxy_setMessageReceivedListener(
			ITCPCommunicatorProxy jself, long listenerCPtr) {
		jself.setMessageReceivedListener(new IMessageReceivedListenerProxy(
				listenerCPtr, false));
	}

	public static void SwigDirector_ITCPCommunicatorProxy_onNewMessageReceived(
			ITCPCommunicatorProxy jself, byte[] newMessage) {
		jself.onNewMessageReceived(newMessage);
	}

	public static boolean SwigDirector_ITCPCommunicatorProxy_setTarget(
			ITCPCommunicatorProxy jself, String address, int port) {
		// Host and port are passed through unchanged, and the override's boolean goes straight
		// back to the native caller.
		return jself.setTarget(address, port);
	}

	public static String SwigDirector_IApplicationLicenseProxy_getApplicationId(
			IApplicationLicenseProxy jself) {
		// Each license upcall returns the Java override's answer unchanged. Nothing in this class
		// caches it, so the override runs on every native query.
		return jself.getApplicationId();
	}

	public static String SwigDirector_IApplicationLicenseProxy_getHostSerialNumber(
			IApplicationLicenseProxy jself) {
		return jself.getHostSerialNumber();
	}

	public static boolean SwigDirector_IApplicationLicenseProxy_isSensorDriverAllowed(
			IApplicationLicenseProxy jself, String driverUniqueId) {
		return jself.isSensorDriverAllowed(driverUniqueId);
	}

	public static boolean SwigDirector_IApplicationLicenseProxy_isGNSSAdvancedAllowed(
			IApplicationLicenseProxy jself) {
		return jself.isGNSSAdvancedAllowed();
	}

	public static boolean SwigDirector_IApplicationLicenseProxy_isTotalStationAdvancedAllowed(
			IApplicationLicenseProxy jself) {
		return jself.isTotalStationAdvancedAllowed();
	}

	public static void SwigDirector_IStreamingStateChangedListenerProxy_streamingStateChanged(
			IStreamingStateChangedListenerProxy jself, long eventCPtr) {
		// The event address is wrapped with false, so the wrapper does not own the event. A
		// listener that keeps the wrapper beyond the call is relying on the native event still
		// existing.
		jself.streamingStateChanged(new StreamingStateChangedEventProxy(
				eventCPtr, false));
	}

	public static void SwigDirector_ICurrentPowerSourceChangedListenerProxy_onCurrentPowerSourceChanged(
			ICurrentPowerSourceChangedListenerProxy jself, long eventCPtr) {
		// The power-source event is wrapped the same non-owning way; reading its source inside the
		// callback avoids depending on the event after it returns.
		jself.onCurrentPowerSourceChanged(new PowerSourceEventProxy(eventCPtr,
				false));
	}

	public static void SwigDirector_ICalibrationStateChangedListenerProxy_calibrationStateChanged(
			ICalibrationStateChangedListenerProxy jself, long eventCPtr) {
		// The state event is wrapped without ownership; its int state is read with getState while
		// the callback runs.
		jself.calibrationStateChanged(new CalibrationStateChangedEventProxy(
				eventCPtr, false));
	}

	public static void SwigDirector_ICalibrationProgressListenerProxy_onCalibrationProgressUpdate(
			ICalibrationProgressListenerProxy jself, long progressCPtr) {
		// The progress object is wrapped without ownership, so the listener reads its int progress
		// during the call rather than keeping the wrapper.
		jself.onCalibrationProgressUpdate(new CalibrationProgressProxy(
				progressCPtr, false));
	}

	public static void SwigDirector_ICalibrationStepChangedListenerProxy_calibrationStepChanged(
			ICalibrationStepChangedListenerProxy jself, long eventCPtr) {
		// The step-changed event is wrapped without ownership; the step it carries is reached
		// through getStep as another address.
		jself.calibrationStepChanged(new CalibrationStepChangedEventProxy(
				eventCPtr, false));
	}

	public static void SwigDirector_ICalibrationResultsListenerProxy_calibrationResults(
			ICalibrationResultsListenerProxy jself, long eventCPtr) {
		// The results event is wrapped without ownership. A cancel flag the listener sets through
		// it is written to the native event itself, where native code can read it after this
		// upcall returns.
		jself.calibrationResults(new CalibrationResultsEventProxy(eventCPtr,
				false));
	}
}

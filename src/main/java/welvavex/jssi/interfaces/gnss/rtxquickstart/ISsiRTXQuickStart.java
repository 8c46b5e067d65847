package welvavex.jssi.interfaces.gnss.rtxquickstart;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.gnss.Coordinates;

/**
 * Represents the RTX assistant. The rtx assistant can be used to accelerate the convergence of
 * WELVAVEX RTX centimeter solutions that are received through satellite links.
 * <br><br>
 * For further details about the use of the RTX assistant, especially when to use which option
 * {@see initRTXReferencePosition}, {@see beginInitRTXReferencePosition},
 * {@see completeInitialization} or {@see beginCompleteInitialization})
 */
public interface ISsiRTXQuickStart extends ISsiInterface
{
	/**
	 * Attaches an event listener for the <code>IRTXInitializationStateChangedListener</code>. The listener is
	 * used to get informed when the RTX initialization state changes.
	 * <br><br>
	 * @param listener
	 * 			The listener for <code>IRTXInitializationStateChangedListener</code>. Cannot be
	 * 			null and may not have been added before.
	 */
	void addRTXInitializationStateListener(IRTXInitializationStateListener listener);

	/**
	 * Detaches a event listener from the <code>IRTXInitializationStateChangedListener</code>. The listener is
	 * used to get informed when the the RTX initialization state changes.
	 * <br><br>
	 * @param listener
	 * 			The listener for <code>IRTXInitializationStateChangedListener</code>. Cannot be
	 * 			null and must have been added before.
	 */
	void removeRTXInitializationStateListener(IRTXInitializationStateListener listener);

	/**
	 * @return The current <code>RTXInitializationState</code> of the RTX assistant.
	 */
	RTXInitializationState getCurrentState();

	/**
	 * Initializes the RTX assistant with the provided coordinates without waiting for
	 * the state changes <code>AlmanacStored</code> . To wait for the state changes also, use the
	 * blocking version <code>initRTXReferencePosition</code>.
	 * <br><br>
	 * To get informed when the RTX assistant state changes in combination with this method,
	 * use <code>addRTXInitializationStateListener</code>.
	 * <br><br>
	 * For further details about the necessity, when to use which option,
	 * {@see beginInitRTXReferencePosition}, {@see completeInitialization},
	 * {@see BeginCompleteInitialization})
	 * <br><br>
	 * @param coordinates
	 * 			The coordinates used to initialize the rtx assistant. Cannot be null.
	 *
	 * @throws DataNotFoundException
	 * 			If the de-ephemeris or almanac or broadcast data are not already available
	 * 			it could mean that GNSS reception is not good enough. This would be visible by
	 * 			UI or by small number of coordinates in GPGGA streams. Wait until the GNSS
	 * 			reception is good and the next GGA messages contain the coordinates.
	 * @throws ArgumentInvalidException
	 * 			If the coordinates are not valid
	 * @throws ObjectAlreadyDisposedException
	 *			If this object has been disposed
	 * @throws ErrorWritingChannelException
	 *			If an error during communication with the instrument occurred
	 * @throws FatalException
	 * 			If a fatal error occurs. This will invalidate the current connection
	 * 			and {@see isFatalOccurred} is set.
	 * @throws UnexpectedResponseException
	 *			If the device responded with an unexpected value
	 * @throws SsiException
	 * 			general exception
	 *
	 * @see ISsiRTXQuickStart#initRTXReferencePosition
	 * @see ISsiRTXQuickStart#beginInitRTXReferencePosition
	 * @see ISsiRTXQuickStart#completeInitialization
	 * @see ISsiRTXQuickStart#beginCompleteInitialization
	 */
	void beginInitRTXReferencePosition(Coordinates coordinates, AsyncCallback<Void> callback);

	/**
	 * Initializes the RTX assistant with the provided coordinates.
	 * <br><br>
	 * To get informed when the RTX assistant state changes in combination with this method,
	 * use <code>addRTXInitializationStateListener</code>.
	 * <br><br>
	 * For further details about the necessity, when to use which option,
	 * {@see beginInitRTXReferencePosition),[completeInitialization],[BeginCompleteInitialization})
	 * <br><br>
	 * @param coordinates
	 * 			The coordinates used to initialize the rtx assistant. Cannot be null.
	 *
	 * @throws DataNotFoundException
	 * 			If the de-ephemeris or almanac or broadcast data are not already available
	 * 			it could mean that GNSS reception is not good enough. This would be visible by
	 * 			UI or by small number of coordinates in GPGGA streams. Wait until the GNSS
	 * 			reception is good and the next GGA messages contain the coordinates.
	 * @throws ArgumentInvalidException
	 * 			If the coordinates are not valid
	 * @throws ObjectAlreadyDisposedException
	 *			If this object has been disposed
	 * @throws ErrorWritingChannelException
	 *			If an error during communication with the instrument occurred
	 * @throws FatalException
	 * 			If a fatal error occurs. This will invalidate the current connection
	 * 			and {@see isFatalOccurred} is set.
	 * @throws UnexpectedResponseException
	 *			If the device responded with an unexpected value
	 * @throws SsiException
	 * 			general exception
	 *
	 * @see ISsiRTXQuickStart#beginInitRTXReferencePosition
	 * @see ISsiRTXQuickStart#completeInitialization
	 * @see ISsiRTXQuickStart#beginCompleteInitialization
	 */
	void initRTXReferencePosition(Coordinates coordinates);


	/**
	 * Completes the initialization of the RTX assistant by waiting until
	 * the almanac is stored. To decide whether this method makes sense or not,
	 * it is neccessary to know if autonomous convergence is selected ({@see RTXOptions}) ...
	 * panel --> gps-convergence settings --> use autonomous fix).
	 * <br><br>
	 * The RTX assistant is "waiting for" data. Before issuing this method to complete
	 * the initialization process, the coordinates must be set before (by InitRTX...
	 * method). Further open data streams must be reading at least GPGGA strings,
	 * to ensure that the approximate position is known at the RTX assistant. Further
	 * GNSS reception must be good enough to read deephemeris or broadcast data. These
	 * are needed to compute a proper almanac.
	 * <br><br>
	 * After the corresponding almanac data are stored, the RTX assistant can speed up
	 * the convergence.
	 * <br><br>
	 * For further details about the necessity, when to use which option,
	 * {@see initRTXReferencePosition}, {@see beginInitRTXReferencePosition},
	 * {@see beginCompleteInitialization})
	 * <br><br>
	 * @throws DataNotFoundException
	 * 			If the de-ephemeris or almanac or broadcast data are not already available
	 * 			it could mean that GNSS reception is not good enough. This would be visible by
	 * 			UI or by small number of coordinates in GPGGA streams. Wait until the GNSS
	 * 			reception is good and the next GGA messages contain the coordinates and the
	 * 			RawStream contains deephemeris or broadcast data.
	 * @throws OperationEnabledException
	 * 			If the operation is not enabled yet. This is the case if no coordinates are
	 * 			set or which easily can be seen if the <code>RTXInitializationState</code> is not
	 * 			CoordinatesSet
	 * @throws CommunicationEnabledException
	 * 			If there is no proper connection to the instrument
	 * @throws ObjectAlreadyDisposedException
	 *			If this object has been disposed
	 * @throws ErrorWritingChannelException
	 *			If an error during communication with the instrument occurred
	 * @throws FatalException
	 * 			If a fatal error occurs. This will invalidate the current connection
	 * 			and {@see isFatalOccurred} is set.
	 * @throws UnexpectedResponseException
	 *			If the device responded with an unexpected value
	 * @throws SsiException
	 * 			general exception
	 *
	 * @see ISsiRTXQuickStart#initRTXReferencePosition
	 * @see ISsiRTXQuickStart#beginInitRTXReferencePosition
	 * @see ISsiRTXQuickStart#beginCompleteInitialization
	 */
	void completeInitialization();


	/**
	 * Completes the initialization of the RTX assistant by waiting asynchronous
	 * until the almanac is stored. To decide whether this method makes sense or
	 * not, it is neccessary to know if autonomous convergence is selected
	 * ({@see RTXOptions} ... panel --> gps-convergence settings --> use autonomous fix).
	 * <br><br>
	 * The RTX assistant is "waiting for" data. Before issuing this method to complete
	 * the initialization process, the coordinates must be set before (by InitRTX...
	 * method). Further open data streams must be reading at least GPGGA strings,
	 * to ensure that the approximate position is known at the RTX assistant. Further
	 * GNSS reception must be good enough to read deephemeris or broadcast data. These
	 * are needed to compute a proper almanac.
	 * <br><br>
	 * After the corresponding almanac data are stored, the RTX assistant can speed up
	 * the convergence.
	 * <br><br>
	 * To get informed when the RTX assistant state changes in combination with this method,
	 * {@see addRTXInitializationStateListener}.
	 * <br><br>
	 * For further details about the necessity, when to use which option,
	 * {@see initRTXReferencePosition}, {@see beginInitRTXReferencePosition},
	 * {@see completeInitialization})
	 *
	 * @throws DataNotFoundException
	 * 			If the de-ephemeris or almanac or broadcast data are not already available
	 * 			it could mean that GNSS reception is not good enough. This would be visible by
	 * 			UI or by small number of coordinates in GPGGA streams. Wait until the GNSS
	 * 			reception is good and the next GGA messages contain the coordinates and the
	 * 			RawStream contains deephemeris or broadcast data.
	 * @throws OperationEnabledException
	 * 			If the operation is not enabled yet. This is the case if no coordinates are
	 * 			set or which easily can be seen if the <code>RTXInitializationState</code> is not
	 * 			CoordinatesSet
	 * @throws CommunicationEnabledException
	 * 			If there is no proper connection to the instrument
	 * @throws ObjectAlreadyDisposedException
	 *			If this object has been disposed
	 * @throws ErrorWritingChannelException
	 *			If an error during communication with the instrument occurred
	 * @throws FatalException
	 * 			If a fatal error occurs. This will invalidate the current connection
	 * 			and {@see isFatalOccurred} is set.
	 * @throws UnexpectedResponseException
	 *			If the device responded with an unexpected value
	 * @throws SsiException
	 * 			general exception
	 *
	 * @see ISsiRTXQuickStart#initRTXReferencePosition
	 * @see ISsiRTXQuickStart#beginInitRTXReferencePosition
	 * @see ISsiRTXQuickStart#completeInitialization
	 */
	void beginCompleteInitialization(AsyncCallback<Void> callback);
}

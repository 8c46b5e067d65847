/*
 * Connects the native GNSS positioning layer to the public positioning API in two ways.
 * toContainer converts a native observation container into a public GNSSObservationContainer.
 * wrapListener adapts a public IPositionListener into a native listener proxy. When the native
 * side calls onPositionUpdate, the wrapper runs toContainer, builds a PositioningObservationEvent
 * and delivers it while holding this adapter's lock. Static two-way tables translate the native
 * enums back to public ones through getKeyFor.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.positioning;

import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk.TectonicPlateMapping;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.GNSSObservationContainerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.GNSSObservationTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.HDSolutionTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICoordinateObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IDilutionOfPrecisionObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IEpochObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IExtendedDilutionOfPrecisionObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IGNSSObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IGNSSObservationVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IGNSSTiltObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IGPSTimeObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IGeoidUndulationObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IGroundCoordinateObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IGroundPrecisionObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IHDSolutionTypeObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IITRFObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IMagneticDisturbanceObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IPositionListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IPrecisionObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IRMSObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IRTKStatusObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IReferenceSystemObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatellitesObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISolutionTypeObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ITiltPrecisionObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IVelocityObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.PositioningObservationUpdateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.RTKErrorStatusProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ReferenceSystemProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SolutionTypeProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.CoordinateObservation;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.CorrectionAgeObservation;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.DilutionOfPrecisionObservation;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.EpochObservation;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.ExtendedDilutionOfPrecisionObservation;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.GPSTimeObservation;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.GeoidUndulationObservation;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.GroundCoordinateObservation;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.GroundPrecisionObservation;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.HDSolutionTypeObservation;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.ITRFObservation;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.MagneticDisturbanceObservation;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.PrecisionObservation;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.RMSObservation;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.RTKStatusObservation;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.ReferenceSystemObservation;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.SatellitesObservation;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.SolutionTypeObservation;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.TiltObservation2;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.TiltPrecisionObservation;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.VelocityObservation;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.TimeSpan;
import welvavex.jssi.interfaces.gnss.Coordinates;
import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationContainer;
import welvavex.jssi.interfaces.gnss.positioning.HDSolutionType;
import welvavex.jssi.interfaces.gnss.positioning.IGNSSObservation;
import welvavex.jssi.interfaces.gnss.positioning.IPositionListener;
import welvavex.jssi.interfaces.gnss.positioning.PositioningObservationEvent;
import welvavex.jssi.interfaces.gnss.positioning.RTKErrorStatus;
import welvavex.jssi.interfaces.gnss.positioning.ReferenceSystem;
import welvavex.jssi.interfaces.gnss.positioning.SolutionType;

/**
 * Registry of public position listeners paired with their native proxy wrappers.
 */
public abstract class PositioningProxyAdapter extends ListenerRegistry<IPositionListener, IPositionListenerProxy> {

	/**
	 * Supplies the native wrapper for a public listener by delegating to wrapListener.
	 */
	@Override
	protected IPositionListenerProxy createProxy(IPositionListener listener) {
		return wrapListener((IPositionListener) listener);
	}

	/**
	 * Seven solution-type pairings. This class only reads them in the native-to-public direction,
	 * through getKeyFor.
	 */
	private static final TwoWayMapping<SolutionType, SolutionTypeProxy> solutionTypes = new TwoWayMapping<SolutionType, SolutionTypeProxy>() {

		@Override
		public void initMappings() {
			addMapping(SolutionType.Autonomous, SolutionTypeProxy.ST_Autonomous);
			addMapping(SolutionType.Differential, SolutionTypeProxy.ST_Differential);
			addMapping(SolutionType.RTKFixed, SolutionTypeProxy.ST_RTKFixed);
			addMapping(SolutionType.RTKFloat, SolutionTypeProxy.ST_RTKFloat);
			addMapping(SolutionType.RTX, SolutionTypeProxy.ST_RTX);
			addMapping(SolutionType.XFill, SolutionTypeProxy.ST_XFill);
			addMapping(SolutionType.SBAS, SolutionTypeProxy.ST_SBAS);
		}
	};

	/**
	 * Six HD solution-type pairings, separate from the plain solution types. HDRTK appears only
	 * here, and there are no fixed or float entries.
	 */
	private static final TwoWayMapping<HDSolutionType, HDSolutionTypeProxy> hdSolutionTypes = new TwoWayMapping<HDSolutionType, HDSolutionTypeProxy>() {

		@Override
		public void initMappings() {
			addMapping(HDSolutionType.Autonomous,
					HDSolutionTypeProxy.HDST_Autonomous);
			addMapping(HDSolutionType.Differential,
					HDSolutionTypeProxy.HDST_Differential);
			addMapping(HDSolutionType.HDRTK, HDSolutionTypeProxy.HDST_HDRTK);
			addMapping(HDSolutionType.RTX, HDSolutionTypeProxy.HDST_RTX);
			addMapping(HDSolutionType.XFill,
					HDSolutionTypeProxy.HDST_XFill);
			addMapping(HDSolutionType.SBAS, HDSolutionTypeProxy.HDST_SBAS);
		}

	};

	/**
	 * Only two reference systems are paired, ITRF2008 and WGS84.
	 */
	private static final TwoWayMapping<ReferenceSystem, ReferenceSystemProxy> referenceSystems = new TwoWayMapping<ReferenceSystem, ReferenceSystemProxy>() {

		@Override
		public void initMappings() {
			addMapping(ReferenceSystem.ITRF2008,
					ReferenceSystemProxy.RS_ITRF2008);
			addMapping(ReferenceSystem.WGS84,
					ReferenceSystemProxy.RS_WGS84);
		}

	};

	/**
	 * Fifteen RTK error-status pairings, used to turn the native status in an RTK status
	 * observation into the public RTKErrorStatus.
	 */
	private static final TwoWayMapping<RTKErrorStatus, RTKErrorStatusProxy> rtkErrorStatuses = new TwoWayMapping<RTKErrorStatus, RTKErrorStatusProxy>() {

		@Override
		public void initMappings() {
			addMapping(RTKErrorStatus.DataNotSynced,
					RTKErrorStatusProxy.RTKES_DataNotSynced);
			addMapping(RTKErrorStatus.InsufficientAveraging,
					RTKErrorStatusProxy.RTKES_InsufficientAveraging);
			addMapping(RTKErrorStatus.InsufficientL2Measurement,
					RTKErrorStatusProxy.RTKES_InsufficientL2Measurement);
			addMapping(RTKErrorStatus.LessThan5SVs,
					RTKErrorStatusProxy.RTKES_LessThan5SVs);
			addMapping(RTKErrorStatus.LowRefStationSVSignalStrength,
					RTKErrorStatusProxy.RTKES_LowRefStationSVSignalStrength);
			addMapping(RTKErrorStatus.LowRoverSVSignalStrength,
					RTKErrorStatusProxy.RTKES_LowRoverSVSignalStrength);
			addMapping(RTKErrorStatus.NewBaseStationDetectedWait,
					RTKErrorStatusProxy.RTKES_NewBaseStationDetectedWait);
			addMapping(RTKErrorStatus.NoBaseStation,
					RTKErrorStatusProxy.RTKES_NoBaseStation);
			addMapping(RTKErrorStatus.PDOPExceedsMask,
					RTKErrorStatusProxy.RTKES_PDOPExceedsMask);
			addMapping(RTKErrorStatus.RMSExceedsLimit,
					RTKErrorStatusProxy.RTKES_RMSExceedsLimit);
			addMapping(RTKErrorStatus.RTKUnableToInitialize,
					RTKErrorStatusProxy.RTKES_RTKUnableToInitialize);
			addMapping(RTKErrorStatus.RadioLinkDown,
					RTKErrorStatusProxy.RTKES_RadioLinkDown);
			addMapping(RTKErrorStatus.WaitingForL2BaseData,
					RTKErrorStatusProxy.RTKES_WaitingForL2BaseData);
			addMapping(RTKErrorStatus.WaitingForL2SVsAtRover,
					RTKErrorStatusProxy.RTKES_WaitingForL2SVsAtRover);
			addMapping(RTKErrorStatus.NoRTXOffshore,
					RTKErrorStatusProxy.RTKES_NoRTXOffshore);
		}

	};

	/**
	 * Walks the native observation vector by index and dispatches on each element's observation
	 * type through an if/else chain. Each recognised element becomes the matching public
	 * observation. An element whose type has no branch adds nothing to the list. The output keeps
	 * the input order, and an empty vector gives an empty container.
	 */
	public static GNSSObservationContainer toContainer(
			GNSSObservationContainerProxy wrapped) {

		IGNSSObservationVector wrappedObservations = wrapped.getObservations();
		List<IGNSSObservation> observations = new ArrayList<IGNSSObservation>();

		for (int i = 0; i < wrappedObservations.size(); i++) {
			IGNSSObservationProxy wrappedObservation = wrappedObservations
					.get(i);
			// The type is read once per element and compared by reference against each enum
			// constant in turn. The first branch that matches decides the conversion.
			final GNSSObservationTypeProxy observationType = wrappedObservation
					.getObservationType();
			if (GNSSObservationTypeProxy.OT_Coordinate == observationType) {
				ICoordinateObservationProxy coordinateObservation = IGNSSObservationProxy
						.getCoordinateObservation(wrappedObservation);
				// Copies latitude, longitude and height into a new public Coordinates value, so
				// the public observation does not hold on to the native coordinates object.
				CoordinateObservation co = new CoordinateObservation(
						new Coordinates(coordinateObservation.getCoordinates()
								.getLatitude(), coordinateObservation
								.getCoordinates().getLongitude(),
								coordinateObservation.getCoordinates()
										.getHeight()));

				observations.add(co);
			} else if (GNSSObservationTypeProxy.OT_GPSTime == observationType) {
				IGPSTimeObservationProxy obsProxy = IGNSSObservationProxy
						.getGPSTimeObservation(wrappedObservation);
				// The GPS time is scaled by 1000 and truncated to whole milliseconds for Date. For
				// example, 1.5 becomes 1500 ms. The GPS-UTC offset is passed through unchanged.
				observations.add(new GPSTimeObservation(new Date(
						(long) (obsProxy.getGPSTime() * 1000)), obsProxy
						.getGPSUTCOffset()));
			} else if (GNSSObservationTypeProxy.OT_SolutionType == observationType) {
				ISolutionTypeObservationProxy obsProxy = IGNSSObservationProxy
						.getSolutionTypeObservation(wrappedObservation);
				// The native solution type is translated back to its public key through the table
				// above.
				observations.add(new SolutionTypeObservation(solutionTypes
						.getKeyFor(obsProxy.getSolutionType())));
			} else if (GNSSObservationTypeProxy.OT_HDSolutionType == observationType) {
				IHDSolutionTypeObservationProxy obsProxy = IGNSSObservationProxy
						.getHDSolutionTypeObservation(wrappedObservation);
				observations.add(new HDSolutionTypeObservation(hdSolutionTypes
						.getKeyFor(obsProxy.getHDSolutionType())));
			} else if (GNSSObservationTypeProxy.OT_Precision == observationType) {
				IPrecisionObservationProxy obsProxy = IGNSSObservationProxy
						.getPrecisionObservation(wrappedObservation);
				observations.add(new PrecisionObservation(obsProxy
						.getHorizontalPrecision(), obsProxy
						.getVerticalPrecision()));
			} else if (GNSSObservationTypeProxy.OT_CorrectionAge == observationType) {
				// The correction age arrives as fractional seconds and is split into minutes,
				// seconds and milliseconds for TimeSpan.
				double seconds = IGNSSObservationProxy
						.getCorrectionAgeObservation(wrappedObservation).getAge();
				int min = 0;
				int sec = 0;
				int millis = 0;

				// A zero or negative age skips the split and keeps all fields at 0. Minutes are
				// not reduced modulo 60, so 3700 s gives 61 minutes. As a worked case, 75.25 s
				// gives min 1, sec 15 and millis 75250 % 1000 = 250.
				if (seconds > 0) {
					min = (int) (seconds / 60);
					sec = (int) (seconds % 60);
					millis = (int) (seconds * 1000) % 1000;
				}

				// The two leading TimeSpan fields are always 0 here; all of the age goes into
				// minutes, seconds and milliseconds.
				TimeSpan ts = new TimeSpan(0, 0, min, sec, millis);
				observations.add(new CorrectionAgeObservation(ts));
			} else if (GNSSObservationTypeProxy.OT_DilutionOfPrecision == observationType) {
				IDilutionOfPrecisionObservationProxy obsProxy = IGNSSObservationProxy
						.getDilutionOfPrecisionObservation(wrappedObservation);
				// The constructor takes its arguments in the order HDOP, VDOP, PDOP. The extended
				// variant below adds TDOP and GDOP after them.
				observations.add(new DilutionOfPrecisionObservation(obsProxy
						.getHDOP(), obsProxy.getVDOP(), obsProxy.getPDOP()));

			} else if (GNSSObservationTypeProxy.OT_Epoch == observationType) {
				IEpochObservationProxy obsProxy = IGNSSObservationProxy
						.getEpochObservation(wrappedObservation);
				observations.add(new EpochObservation(obsProxy.getEpoch()));
			} else if (GNSSObservationTypeProxy.OT_ExtendedDilutionOfPrecision == observationType) {
				IExtendedDilutionOfPrecisionObservationProxy obsProxy = IGNSSObservationProxy
						.getExtendedDilutionOfPrecisionObservation(wrappedObservation);
				observations
						.add(new ExtendedDilutionOfPrecisionObservation(
								obsProxy.getHDOP(), obsProxy.getVDOP(),
								obsProxy.getPDOP(), obsProxy.getTDOP(),
								obsProxy.getGDOP()));
			} else if (GNSSObservationTypeProxy.OT_ITRF == observationType) {
				IITRFObservationProxy obsProxy = IGNSSObservationProxy
						.getITRFObservation(wrappedObservation);
				// The tectonic plate is translated with the shared plate table from the RTK
				// package. The epoch is passed through as read.
				observations.add(new ITRFObservation(TectonicPlateMapping.plateProxies.getKeyFor(obsProxy.getTectonicPlate()), obsProxy.getEpoch()));
			} else if (GNSSObservationTypeProxy.OT_ReferenceSystem == observationType) {
				IReferenceSystemObservationProxy obsProxy = IGNSSObservationProxy
						.getReferenceSystemObservation(wrappedObservation);
				// Only ITRF2008 and WGS84 have public keys in referenceSystems.
				observations.add(new ReferenceSystemObservation(referenceSystems.getKeyFor(obsProxy.getReferenceSystem())));
			} else if (GNSSObservationTypeProxy.OT_RMS == observationType) {
				IRMSObservationProxy obsProxy = IGNSSObservationProxy
						.getRMSObservation(wrappedObservation);
				observations.add(new RMSObservation(obsProxy.getRMS()));
			} else if (GNSSObservationTypeProxy.OT_RTKStatus == observationType) {
				IRTKStatusObservationProxy obsProxy = IGNSSObservationProxy
						.getRTKStatusObservation(wrappedObservation);
				// Converts the native RTK error status with the fifteen-entry table.
				observations.add(new RTKStatusObservation(rtkErrorStatuses
						.getKeyFor(obsProxy.getRTKErrorStatus())));
			} else if (GNSSObservationTypeProxy.OT_Satellites == observationType) {
				ISatellitesObservationProxy obsProxy = IGNSSObservationProxy
						.getSatellitesObservation(wrappedObservation);
				observations.add(new SatellitesObservation(obsProxy
						.getNumberOfSatellites()));
			} else if (GNSSObservationTypeProxy.OT_GroundCoordinate == observationType) {
				IGroundCoordinateObservationProxy obsProxy = IGNSSObservationProxy
						.getGroundCoordinateObservation(wrappedObservation);
				// Rebuilds ground coordinates field by field, in the same way as the plain
				// coordinate branch.
				observations.add(new GroundCoordinateObservation(
						new Coordinates(obsProxy.getCoordinates()
								.getLatitude(), obsProxy.getCoordinates()
								.getLongitude(), obsProxy.getCoordinates()
								.getHeight())));
			} else if (GNSSObservationTypeProxy.OT_GroundPrecision == observationType) {
				IGroundPrecisionObservationProxy obsProxy = IGNSSObservationProxy
						.getGroundPrecisionObservation(wrappedObservation);
				observations.add(new GroundPrecisionObservation(obsProxy
						.getHorizontalPrecision(), obsProxy
						.getVerticalPrecision()));
			} else if (GNSSObservationTypeProxy.OT_GNSSTilt == observationType) {
				IGNSSTiltObservationProxy obsProxy = IGNSSObservationProxy
						.getGNSSTiltObservation(wrappedObservation);
				// The tilt angles are passed in the order pitch, roll, yaw, and the precision
				// branch below uses the same order.
				observations.add(new TiltObservation2(obsProxy.getPitch(),
						obsProxy.getRoll(), obsProxy.getYaw()));
			} else if (GNSSObservationTypeProxy.OT_TiltPrecision == observationType) {
				ITiltPrecisionObservationProxy obsProxy = IGNSSObservationProxy
						.getTiltPrecisionObservation(wrappedObservation);
				observations.add(new TiltPrecisionObservation(obsProxy
						.getPitchPrecision(), obsProxy.getRollPrecision(),
						obsProxy.getYawPrecision()));
			} else if (GNSSObservationTypeProxy.OT_MagneticDisturbance == observationType) {
				IMagneticDisturbanceObservationProxy obsProxy = IGNSSObservationProxy
						.getMagneticDisturbanceObservation(wrappedObservation);
				// Direction disturbance comes first and strength disturbance second, matching the
				// constructor's parameter order.
				observations
						.add(new MagneticDisturbanceObservation(
								obsProxy.getMagneticDirectionDisturbance(),
								obsProxy.getMagneticStrengthDisturbance()));
			} else if (GNSSObservationTypeProxy.OT_Velocity == observationType) {
				IVelocityObservationProxy obsProxy = IGNSSObservationProxy
						.getVelocityObservation(wrappedObservation);
				// Arguments are heading, then horizontal, then vertical velocity.
				observations.add(new VelocityObservation(obsProxy.getHeading(),
						obsProxy.getHorizontal(), obsProxy.getVertical()));
			} else if (GNSSObservationTypeProxy.OT_GeoidUndulation == observationType) {

				IGeoidUndulationObservationProxy obsProxy = IGNSSObservationProxy
						.getGeoidUndulationObservation(wrappedObservation);
				observations.add(new GeoidUndulationObservation(obsProxy
						.getDeviation()));
			}
		}
		// The container wraps the freshly built list, which holds only the converted elements.
		return new GNSSObservationContainer(observations);
	}

	/**
	 * Builds the native callback for one public listener. If the listener is null, the returned
	 * proxy accepts updates and does nothing with them.
	 */
	protected IPositionListenerProxy wrapListener(final IPositionListener listener) {

		return new IPositionListenerProxy() {

			@Override
			public void onPositionUpdate(PositioningObservationUpdateProxy arg) {
				if (listener != null) {
					PositioningObservationEvent evt;

					// A failure anywhere in the conversion still produces an event. The exception
					// message is logged at debug level, or an empty string if the message is null.
					// The listener then receives an event that carries an SsiException with code
					// -1 and the original exception as its cause, instead of observations.
					try {
						GNSSObservationContainer obsCont = PositioningProxyAdapter
								.toContainer(arg.getObservations());
						// The event source is the anonymous native wrapper, not the adapter or the
						// public listener.
						evt = new PositioningObservationEvent(this, obsCont);
					} catch (Exception ee) {
						Log.d("PositionListenerProxyWrapper",
								ee.getMessage() == null ? "" : ee.getMessage());
						evt = new PositioningObservationEvent(
								this,
								new SsiException("Position Observation", -1, ee));
					}

					// Locks the enclosing adapter instance, so deliveries to every listener
					// wrapped by the same adapter happen one at a time. They are also serialised
					// with any other code that synchronises on that adapter.
					synchronized (PositioningProxyAdapter.this) {
						try {
							listener.onPostitionObservation(evt);
						} catch (Exception e) {
							Log.e("IPositionListenerProxy",
									"IPositionListener threw exception:"
											+ (e.getMessage() == null ? "" : e
													.getMessage()));
						}
					}
				}
			}

		};
	}
}

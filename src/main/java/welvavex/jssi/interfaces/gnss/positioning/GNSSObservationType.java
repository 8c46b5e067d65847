package welvavex.jssi.interfaces.gnss.positioning;

/**
 * GNSSObservationType enumerates the GNSSObservations supported by Positioning (ISsiPositioning). An {@link IGNSSObservation} provides a set or
 * sub-set of positioning observations, such as coordinates, satellites, solution type etc. An {@link IGNSSObservation} is part of a
 * {@link PositioningObservationEvent}. These events are delivered through {@link IPositionListener#positionUpdate(PositioningObservationEvent)}
 * 
 */
public class GNSSObservationType
{
	/**
	 * Requests {@link ICoordinateObservation} positions from the receiver.
	 */
	public static GNSSObservationTypeGeneric<ICoordinateObservation> Coordinate = new GNSSObservationTypeGeneric<ICoordinateObservation>();

	/**
	 * Requests {@link IVelocityObservation} positions from the receiver.
	 */
	public static GNSSObservationTypeGeneric<IVelocityObservation> Velocity = new GNSSObservationTypeGeneric<IVelocityObservation>();

	/**
	 * Requests {@link ISolutionTypeObservation} type from the receiver.
	 */
	public static GNSSObservationTypeGeneric<ISolutionTypeObservation> SolutionType = new GNSSObservationTypeGeneric<ISolutionTypeObservation>();

	/**
	 * Requests {@link IHDSolutionTypeObservation} type from the receiver.
	 */
	public static GNSSObservationTypeGeneric<IHDSolutionTypeObservation> HDSolutionType = new GNSSObservationTypeGeneric<IHDSolutionTypeObservation>();

	/**
	 * Requests {@link IRMSObservation} from the receiver.
	 */
	public static GNSSObservationTypeGeneric<IRMSObservation> RMS = new GNSSObservationTypeGeneric<IRMSObservation>();

	/**
	 * Requests {@link IPrecisionObservation} from the receiver.
	 */
	public static GNSSObservationTypeGeneric<IPrecisionObservation> Precision = new GNSSObservationTypeGeneric<IPrecisionObservation>();

	/**
	 * Requests {@link ISatellitesObservation} from the receiver.
	 */
	public static GNSSObservationTypeGeneric<ISatellitesObservation> Satellites = new GNSSObservationTypeGeneric<ISatellitesObservation>();

	/**
	 * Requests {@link IDilutionOfPrecisionObservation} from the receiver.
	 */
	public static GNSSObservationTypeGeneric<IDilutionOfPrecisionObservation> DilutionOfPrecision = new GNSSObservationTypeGeneric<IDilutionOfPrecisionObservation>();
	
	/**
	 * Requests {@link IEpochObservation} from the receiver.
	 */
	public static GNSSObservationTypeGeneric<IEpochObservation> Epoch = new GNSSObservationTypeGeneric<IEpochObservation>();
	
	/**
	 * Requests {@link IGPSTimeObservation} from the receiver.
	 */
	public static GNSSObservationTypeGeneric<IGPSTimeObservation> GPSTime = new GNSSObservationTypeGeneric<IGPSTimeObservation>();
	
	/**
	 * Requests {@link ICorrectionAgeObservation} from the receiver.
	 */
	public static GNSSObservationTypeGeneric<ICorrectionAgeObservation> CorrectionAge = new GNSSObservationTypeGeneric<ICorrectionAgeObservation>();

	/**
	 * Requests {@link IRTKStatusObservation} from the receiver.
	 */
	public static GNSSObservationTypeGeneric<IRTKStatusObservation> RTKStatus = new GNSSObservationTypeGeneric<IRTKStatusObservation>();
	
	/**
	 * Requests {@link IReferenceSystemObservation} from the receiver.
	 */
	public static GNSSObservationTypeGeneric<IReferenceSystemObservation> ReferenceSystem = new GNSSObservationTypeGeneric<IReferenceSystemObservation>();
	
	/**
	 * Requests {@link IExtendedDilutionOfPrecisionObservation} from the receiver.
	 */
	public static GNSSObservationTypeGeneric<IExtendedDilutionOfPrecisionObservation> ExtendedDilutionOfPrecision = new GNSSObservationTypeGeneric<IExtendedDilutionOfPrecisionObservation>();
	
	/**
	 * Requests {@link IITRFObservation} from the receiver.
	 */
	public static GNSSObservationTypeGeneric<IITRFObservation> ITRF = new GNSSObservationTypeGeneric<IITRFObservation>();
	
	/**
	 * Requests {@link IGroundCoordinateObservation} positions from the receiver.
	 */
	public static final GNSSObservationTypeGeneric<IGroundCoordinateObservation> GroundCoordinate = new GNSSObservationTypeGeneric<IGroundCoordinateObservation>();
	
	/**
	 * Requests {@link IGroundPrecisionObservation} from the receiver.
	 */
	public static final GNSSObservationTypeGeneric<IGroundPrecisionObservation> GroundPrecision = new GNSSObservationTypeGeneric<IGroundPrecisionObservation>();

	/**
	 * Requests {@link ITiltObservation} from the receiver.
	 */
	public static final GNSSObservationTypeGeneric<ITiltObservation> Tilt = new GNSSObservationTypeGeneric<ITiltObservation>();

	/**
	 * Requests {@link ITiltPrecisionObservation} from the receiver.
	 */
	public static final GNSSObservationTypeGeneric<ITiltPrecisionObservation> TiltPrecision = new GNSSObservationTypeGeneric<ITiltPrecisionObservation>();
	
	/**
	 * Requests {@link IMagneticDisturbanceObservation} from the receiver.
	 */
	public static final GNSSObservationTypeGeneric<IMagneticDisturbanceObservation> MagneticDisturbance = new GNSSObservationTypeGeneric<IMagneticDisturbanceObservation>();
	
	/**
	 * Requests <code>{@link IGeoidUndulationObservation}</code> from the receiver.
	 */
	public static final GNSSObservationTypeGeneric<IGeoidUndulationObservation> GeoidUndulation = new GNSSObservationTypeGeneric<IGeoidUndulationObservation>();
}

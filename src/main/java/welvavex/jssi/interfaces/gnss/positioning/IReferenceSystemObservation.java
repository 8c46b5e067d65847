package welvavex.jssi.interfaces.gnss.positioning;

/**
 * The IReferenceSystemObservation provide the reference system
 */
public interface IReferenceSystemObservation extends IGNSSObservation
{
	/**
	 * Gets the ReferenceSystem. May returns null if the ReferenceSystem is not available. 
	 * @return The ReferenceSystem.
	 */
	ReferenceSystem getReferenceSystem();
}

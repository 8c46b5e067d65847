package welvavex.jssi.interfaces.gnss.positioning;

/**
 * The IHDSolutionTypeObservation provides the HDSolutionType of the actual position
 */
public interface IHDSolutionTypeObservation extends IGNSSObservation 
{
	/**
	 * Gets the HDSolutionType. May returns null if the HDsolutionType is not available. 
	 * @return The HDSolutionType.
	 */
	HDSolutionType getHDSolutionType();
}

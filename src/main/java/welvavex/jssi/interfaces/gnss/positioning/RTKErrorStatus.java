/*
 * Error statuses carried by IRTKStatusObservation; NoRTXOffshore is declared last, out of name
 * order, so adding constants before it would change its ordinal, which matters wherever ordinals
 * are stored.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public enum RTKErrorStatus
{
	DataNotSynced,
	InsufficientAveraging,
	InsufficientL2Measurement,
	LessThan5SVs,
	LowRefStationSVSignalStrength,
	LowRoverSVSignalStrength,
	NewBaseStationDetectedWait,
	NoBaseStation,
	PDOPExceedsMask,
	RMSExceedsLimit,
	RTKUnableToInitialize,
	RadioLinkDown,
	WaitingForL2BaseData,
	WaitingForL2SVsAtRover,
	NoRTXOffshore
}

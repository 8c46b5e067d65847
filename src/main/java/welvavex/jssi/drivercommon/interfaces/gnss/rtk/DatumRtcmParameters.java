/*
 * Captures one set of datum transformation values: source and target names with their counters and
 * keys, calculation and height indicator enums, a valid area, transformation terms, source and
 * target semi-axes and two quality indicators. The constructor is the only place values enter. It
 * copies each argument into the private field of the same name without checking or converting it.
 * The fields are private and have no setters, so a value cannot change after construction.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import welvavex.jssi.interfaces.gnss.rtk.RtcmDatumCalculationType;
import welvavex.jssi.interfaces.gnss.rtk.RtcmHeightIndicationType;

/**
 * Value holder for the datum transformation parameters of an RTCM 1021 message. Every field is
 * set once in the constructor.
 */
public class DatumRtcmParameters
{
    private int messageNumber;
    /**
     * The counter is stored apart from sourceName. Nothing ties it to the string's length, and a
     * null name is accepted.
     */
    private int sourceNameCounter;
    private String sourceName;
    private int sourceKey;
    private int targetNameCounter;
    private String targetName;
    private int targetKey;
    private int systemIDNumber;
    private int involvedTransformationMessages;
    private int plateNumber;
    /**
     * Enum values are kept as passed, null included; no default is filled in.
     */
    private RtcmDatumCalculationType computationIndicator;
    private RtcmHeightIndicationType heightIndicator;
    /**
     * The valid-area origins and extents are raw doubles with no range or unit check, so negative
     * extents are accepted.
     */
    private double validAreaLatOrigin;
    private double validAreaLongOrigin;
    private double validAreaLatExtents;
    private double validAreaLongExtents;
    private double dX;
    private double dY;
    private double dZ;
    private double rX;
    private double rY;
    private double rZ;
    private double sF;
    private double moloBadekasX;
    private double moloBadekasY;
    private double moloBadekasZ;
    /**
     * The semi-axes are not checked against each other; a minor axis larger than the major one is
     * stored as is.
     */
    private double sourceSemiMajorAxis;
    private double sourceSemiMinorAxis;
    private double targetSemiMajorAxis;
    private double targetSemiMinorAxis;
    /**
     * Raw int codes with no range check.
     */
    private int horz7PQualityIndicator;
    private int vert7PQualityIndicator;

    /**
     * The constructor takes thirty-two positional parameters, many sharing a type, so two swapped
     * doubles compile silently. The assignments below follow the parameter list one to one.
     */
    public DatumRtcmParameters(int messageNumber, int sourceNameCounter, String sourceName, int sourceKey,
            int targetNameCounter, String targetName, int targetKey, int systemIDNumber, int involvedTransformationMessages,
            int plateNumber, RtcmDatumCalculationType computationIndicator, RtcmHeightIndicationType heightIndicator,
            double validAreaLatOrigin, double validAreaLongOrigin, double validAreaLatExtents, double validAreaLongExtents,
            double dX, double dY, double dZ, double rX, double rY, double rZ, double sF,
            double moloBadekasX, double moloBadekasY, double moloBadekasZ,
            double sourceSemiMajorAxis, double sourceSemiMinorAxis, double targetSemiMajorAxis, double targetSemiMinorAxis,
            int horz7PQualityIndicator, int vert7PQualityIndicator)
    {
        this.messageNumber = messageNumber;
        this.sourceNameCounter = sourceNameCounter;
        this.sourceName = sourceName;
        this.sourceKey = sourceKey;
        this.targetNameCounter = targetNameCounter;
        this.targetName = targetName;
        this.targetKey = targetKey;
        this.systemIDNumber = systemIDNumber;
        this.involvedTransformationMessages = involvedTransformationMessages;
        this.plateNumber = plateNumber;
        this.computationIndicator = computationIndicator;
        this.heightIndicator = heightIndicator;
        this.validAreaLatOrigin = validAreaLatOrigin;
        this.validAreaLongOrigin = validAreaLongOrigin;
        this.validAreaLatExtents = validAreaLatExtents;
        this.validAreaLongExtents = validAreaLongExtents;
        this.dX = dX;
        this.dY = dY;
        this.dZ = dZ;
        this.rX = rX;
        this.rY = rY;
        this.rZ = rZ;
        this.sF = sF;
        this.moloBadekasX = moloBadekasX;
        this.moloBadekasY = moloBadekasY;
        this.moloBadekasZ = moloBadekasZ;
        this.sourceSemiMajorAxis = sourceSemiMajorAxis;
        this.sourceSemiMinorAxis = sourceSemiMinorAxis;
        this.targetSemiMajorAxis = targetSemiMajorAxis;
        this.targetSemiMinorAxis = targetSemiMinorAxis;
        this.horz7PQualityIndicator = horz7PQualityIndicator;
        this.vert7PQualityIndicator = vert7PQualityIndicator;
    }
}

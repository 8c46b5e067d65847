package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Link parameter for SBAS satellite correction data.
 *
 */
public interface ILinkParameterSBASSatelliteSettings extends ILinkParameter {
}

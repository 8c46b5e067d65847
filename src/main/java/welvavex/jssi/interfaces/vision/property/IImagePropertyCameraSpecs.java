package welvavex.jssi.interfaces.vision.property;

/**
 * The IImagePropertyCameraSpecs interface represents the image property that contains
 * information related to camera specification.
 *
 */
public interface IImagePropertyCameraSpecs extends IImageProperty, IContractProperty<com.welvavex.jcontracts.interfaces.ICameraProperty>, com.welvavex.jcontracts.interfaces.ICameraProperty {
}

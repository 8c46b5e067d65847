package welvavex.jssi.interfaces.vision.property;

import com.welvavex.jcontracts.interfaces.IExtrinsicCameraRelativeToTelescopeImageProperty;

/**
 * The IImagePropertyExtrinsicCameraRelativeToTelescope interface represents the image property that contains
 * information related to the position and rotation between a Camera and a Telescope.
 *
 */
public interface IImagePropertyExtrinsicCameraRelativeToTelescope extends IImageProperty, IContractProperty<IExtrinsicCameraRelativeToTelescopeImageProperty>, IExtrinsicCameraRelativeToTelescopeImageProperty {
}

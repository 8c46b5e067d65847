package welvavex.jssi.interfaces.vision.property;

import com.welvavex.jcontracts.interfaces.IIntrinsicDistortionImageProperty;

/**
 * The IImagePropertyIntrinsicDistortion interface represents the image property that contains
 * information related to the intrinsic distortion behavior of a Camera.
 *
 */
public interface IImagePropertyIntrinsicDistortion extends IImageProperty, IContractProperty<IIntrinsicDistortionImageProperty>, IIntrinsicDistortionImageProperty {
}

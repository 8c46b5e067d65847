package welvavex.jssi.interfaces.vision.property;

import com.welvavex.jcontracts.interfaces.IIntrinsicImageProperty;

/**
 * The IImagePropertyIntrinsic interface represents the image property that contains
 * information related to the intrinsic behavior of a Camera.
 *
 */
public interface IImagePropertyIntrinsic extends IImageProperty, IContractProperty<IIntrinsicImageProperty>, IIntrinsicImageProperty {
}

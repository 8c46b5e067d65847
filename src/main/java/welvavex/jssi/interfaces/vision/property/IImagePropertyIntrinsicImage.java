package welvavex.jssi.interfaces.vision.property;

import com.welvavex.jcontracts.interfaces.IIntrinsicCroppingProperty;

/**
 * The IImagePropertyIntrinsicImage interface represents the image property that contains
 * information related to the intrinsic image behavior of a Camera Image.
 *
 */
public interface IImagePropertyIntrinsicImage extends IImageProperty, IContractProperty<IIntrinsicCroppingProperty>, IIntrinsicCroppingProperty {
}

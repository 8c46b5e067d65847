package welvavex.jssi.interfaces.vision.property;

import com.welvavex.jcontracts.interfaces.IExtrinsicTelescopeRelativeToInstrumentImageProperty;

/**
 * The IImagePropertyExtrinsicTelescopeRelativeToInstrument interface represents the image property that contains
 * information related to the position and rotation between a Telescope and Instrument.
 *
 */
public interface IImagePropertyExtrinsicTelescopeRelativeToInstrument extends IImageProperty, IContractProperty<IExtrinsicTelescopeRelativeToInstrumentImageProperty>, IExtrinsicTelescopeRelativeToInstrumentImageProperty {
}

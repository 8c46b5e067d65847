/*
 * Gives access to the spatial image property behind this property through getContractProperty.
 */
package welvavex.jssi.interfaces.vision.property;

import com.welvavex.jcontracts.interfaces.ISpatialImageProperty;

/**
 * An image property that carries a spatial contract property (T).
 */
public interface IContractProperty<T extends ISpatialImageProperty> {
    ISpatialImageProperty getContractProperty();
}

package welvavex.jssi.driver.proxydriver.interfaces.vision.imageproperty;

import com.welvavex.jcontracts.interfaces.IIntrinsicImageProperty;
import com.welvavex.jcontracts.interfaces.ISpatialImageProperty;
import com.welvavex.jcontracts.interfaces.SpatialImagePropertyType;
import com.welvavex.jcontracts.proxy.interfaces.IntrinsicImageProperty;

import welvavex.jssi.driver.proxydriver.wrapped.vision.IImagePropertyIntrinsicProxy;
import welvavex.jssi.interfaces.vision.property.IImagePropertyIntrinsic;

/**
 * Intrinsic camera parameters image property.
 */
public class IntrinsicProperty extends BaseImageProperty implements IImagePropertyIntrinsic
{
    /**
     * Wrapped JContracts intrinsic image property.
     */
    private IntrinsicImageProperty intrinsicProperty;
    
    
    @Override
    public ISpatialImageProperty getContractProperty() {
        return getIntrinsicProperty();
    }
    
    /**
     * Creates a IntrinsicProperty-object on the specified IImagePropertyIntrinsicProxy object.
     * 
     * @param proxy    The corresponding (platform-specific) proxy interface.
     */
    public IntrinsicProperty(IImagePropertyIntrinsicProxy proxy) {
        super(proxy);
        // The wrapper is built once, from the same proxy that was passed to super. This class has
        // no setters of its own.
        intrinsicProperty = new IntrinsicImageProperty(IImagePropertyIntrinsicProxy.getContractProperty(proxy));
    }

    
    /** {@inheritDoc} */
    @Override
    public int getWidthInPixel() {
        // Width and height are ints, while the principal distance and principal point are doubles.
        // All of them are passed through unconverted.
        return intrinsicProperty.getWidthInPixel();
    }

    /** {@inheritDoc} */
    @Override
    public int getHeightInPixel() {
        return intrinsicProperty.getHeightInPixel();
    }

    /** {@inheritDoc} */
    @Override
    public double getPrincipalDistanceInPixel() {
        return intrinsicProperty.getPrincipalDistanceInPixel();
    }

    /** {@inheritDoc} */
    @Override
    public double getPrincipalPointColumnInPixel() {
        return intrinsicProperty.getPrincipalPointColumnInPixel();
    }

    /** {@inheritDoc} */
    @Override
    public double getPrincipalPointRowInPixel() {
        return intrinsicProperty.getPrincipalPointRowInPixel();
    }
    
    /** {@inheritDoc} */
    @Override
    public SpatialImagePropertyType getType() {
        // This comes from the contract object, independently of getImagePropertyType, which asks
        // the proxy.
        return intrinsicProperty.getType();
    }

    /**
     * Gets the intrinsic property object which implements IIntrinsicImageProperty for JContracts integration.
     * 
     * @return The intrinsic property object which implements IIntrinsicImageProperty for JContracts integration.
     */
    public IIntrinsicImageProperty getIntrinsicProperty() {
        // Returns the same instance as getContractProperty, not a copy.
        return intrinsicProperty;
    }
}

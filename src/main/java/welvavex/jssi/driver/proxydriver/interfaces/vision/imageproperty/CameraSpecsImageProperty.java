package welvavex.jssi.driver.proxydriver.interfaces.vision.imageproperty;

import com.welvavex.jcontracts.interfaces.ICameraProperty;
import com.welvavex.jcontracts.interfaces.ISpatialImageProperty;
import com.welvavex.jcontracts.interfaces.SpatialImagePropertyType;
import com.welvavex.jcontracts.proxy.interfaces.CameraProperty;

import welvavex.jssi.driver.proxydriver.wrapped.vision.IImagePropertyCameraSpecsProxy;
import welvavex.jssi.interfaces.vision.property.IImagePropertyCameraSpecs;

/**
 * Camera specifications image property.
 */
public class CameraSpecsImageProperty extends BaseImageProperty implements IImagePropertyCameraSpecs
{
    /**
     * Wrapped JContracts camera property.
     */
    private CameraProperty cameraProperty;
    
    
    @Override
    public ISpatialImageProperty getContractProperty() {
        return getCameraProperty();
    }
    
    /**
     * Creates a CameraSpecsImageProperty-object on the specified IImagePropertyCameraSpecsProxy object.
     * 
     * @param proxy    The corresponding (platform-specific) proxy interface.
     */
    public CameraSpecsImageProperty(IImagePropertyCameraSpecsProxy proxy) {
        super(proxy);
        // The contract wrapper is built once, from the same proxy that was passed to super. All
        // getters below read from this wrapper, not from the proxy.
        cameraProperty = new CameraProperty(IImagePropertyCameraSpecsProxy.getContractProperty(proxy));
    }

    
    /** {@inheritDoc} */
    @Override
    public double getPixelSize() {
        return cameraProperty.getPixelSize();
    }
    
    /** {@inheritDoc} */
    @Override
    public SpatialImagePropertyType getType() {
        // This contract type is separate from getImagePropertyType, which comes from the proxy
        // through propertyTypeMap.
        return cameraProperty.getType();
    }

    /**
     * Gets the camera property object which implements ICameraProperty for JContracts integration.
     * 
     * @return The camera property object which implements ICameraProperty for JContracts integration.
     */
    public ICameraProperty getCameraProperty() {
        // Returns the field itself, so this method and getContractProperty hand out the same
        // instance.
        return cameraProperty;
    }
}

/*
 * Exposes the camera's position and rotation relative to the telescope by delegating to a
 * JContracts ExtrinsicCameraRelativeToTelescopeImageProperty. The constructor hands the proxy to
 * BaseImageProperty, which keeps it for the image property type lookup. It then builds the
 * JContracts object from the contract property that the proxy interface's static
 * getContractProperty extracts. After construction, every coordinate getter and setter, getType
 * and getContractProperty goes to that one wrapped object, and this class does not touch the proxy
 * again.
 */
package welvavex.jssi.driver.proxydriver.interfaces.vision.imageproperty;

import com.welvavex.jcontracts.interfaces.IExtrinsicCameraRelativeToTelescopeImageProperty;
import com.welvavex.jcontracts.interfaces.ISpatialImageProperty;
import com.welvavex.jcontracts.interfaces.SpatialImagePropertyType;
import com.welvavex.jcontracts.proxy.interfaces.ExtrinsicCameraRelativeToTelescopeImageProperty;

import welvavex.jssi.driver.proxydriver.wrapped.vision.IImagePropertyExtrinsicCameraRelativeToTelescopeProxy;
import welvavex.jssi.interfaces.vision.property.IImagePropertyExtrinsicCameraRelativeToTelescope;

/**
 * Extrinsic position and rotation of the camera relative to the telescope.
 */
public class CameraRelativeToTelescopeImageProperty extends BaseImageProperty implements IImagePropertyExtrinsicCameraRelativeToTelescope
{
    /**
     * Wrapped JContracts camera-relative-to-telescope property.
     */
    private ExtrinsicCameraRelativeToTelescopeImageProperty cameraRelativeProperty;
    
    
    /**
     * Returns the same instance as getCameraRelativeProperty, widened to ISpatialImageProperty, so
     * generic JContracts code and typed callers share one object.
     */
    @Override
    public ISpatialImageProperty getContractProperty() {
        return getCameraRelativeProperty();
    }
    
    /**
     * Creates a CameraRelativeToTelescopeImageProperty-object on the specified IImagePropertyExtrinsicCameraRelativeToTelescopeProxy object.
     * 
     * @param proxy    The corresponding (platform-specific) proxy interface.
     */
    public CameraRelativeToTelescopeImageProperty(IImagePropertyExtrinsicCameraRelativeToTelescopeProxy proxy) {
        super(proxy);
        // The wrapper is built once per instance, and the field is never reassigned afterwards.
        // This must follow super(proxy), which Java requires to run first and which stores the
        // proxy for getImagePropertyType.
        cameraRelativeProperty = new ExtrinsicCameraRelativeToTelescopeImageProperty(IImagePropertyExtrinsicCameraRelativeToTelescopeProxy.getContractProperty(proxy));
    }

    
    /** {@inheritDoc} */
    @Override
    public double getCameraPositionX() {
        return cameraRelativeProperty.getCameraPositionX();
    }

    /** {@inheritDoc} */
    @Override
    public void setCameraPositionX(double value) {
        // Writes go to the same wrapped object that the getters read and that getContractProperty
        // hands out, so JContracts consumers of that object act on the same instance.
        cameraRelativeProperty.setCameraPositionX(value);
    }

    /** {@inheritDoc} */
    @Override
    public double getCameraPositionY() {
        return cameraRelativeProperty.getCameraPositionY();
    }

    /** {@inheritDoc} */
    @Override
    public void setCameraPositionY(double value) {
        cameraRelativeProperty.setCameraPositionY(value);
    }
    
    /** {@inheritDoc} */
    @Override
    public double getCameraPositionZ() {
        return cameraRelativeProperty.getCameraPositionZ();
    }

    /** {@inheritDoc} */
    @Override
    public void setCameraPositionZ(double value) {
        cameraRelativeProperty.setCameraPositionZ(value);
    }

    /** {@inheritDoc} */
    @Override
    public double getCameraRotationX() {
        return cameraRelativeProperty.getCameraRotationX(); 
    }

    /** {@inheritDoc} */
    @Override
    public void setCameraRotationX(double value) {
        // Rotation setters follow the same pattern as the position setters, delegating each axis
        // separately.
        cameraRelativeProperty.setCameraRotationX(value);
    }

    /** {@inheritDoc} */
    @Override
    public double getCameraRotationY() {
        return cameraRelativeProperty.getCameraRotationY();
    }

    /** {@inheritDoc} */
    @Override
    public void setCameraRotationY(double value) {
        cameraRelativeProperty.setCameraRotationY(value);
    }
    
    /** {@inheritDoc} */
    @Override
    public double getCameraRotationZ() {
        return cameraRelativeProperty.getCameraRotationZ();
    }

    /** {@inheritDoc} */
    @Override
    public void setCameraRotationZ(double value) {
        cameraRelativeProperty.setCameraRotationZ(value);
    }

    /** {@inheritDoc} */
    @Override
    public SpatialImagePropertyType getType() {
        // This is the JContracts spatial type taken from the wrapped object. It is distinct from
        // the inherited getImagePropertyType, which maps the proxy's type through the static
        // table.
        return cameraRelativeProperty.getType();
    }

    /**
     * Gets the camera relative property object which implements IExtrinsicCameraRelativeToTelescopeImageProperty for JContracts integration.
     * 
     * @return The camera relative property object which implements IExtrinsicCameraRelativeToTelescopeImageProperty for JContracts integration.
     */
    public IExtrinsicCameraRelativeToTelescopeImageProperty getCameraRelativeProperty() {
        return cameraRelativeProperty;
    }

}

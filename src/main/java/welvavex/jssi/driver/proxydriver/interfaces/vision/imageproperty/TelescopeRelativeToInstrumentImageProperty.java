/*
 * Exposes the telescope's position and rotation relative to the instrument by forwarding every
 * accessor to a JContracts ExtrinsicTelescopeRelativeToInstrumentImageProperty. The constructor
 * passes the proxy to BaseImageProperty, which keeps it for the inherited type lookup. It then
 * builds the wrapped object from the proxy interface's static getContractProperty result. The
 * three position and three rotation getters and setters, getType and getContractProperty all use
 * that single instance. State written through this adapter is therefore the state seen by any
 * JContracts code that holds the wrapped object.
 */
package welvavex.jssi.driver.proxydriver.interfaces.vision.imageproperty;

import com.welvavex.jcontracts.interfaces.IExtrinsicTelescopeRelativeToInstrumentImageProperty;
import com.welvavex.jcontracts.interfaces.ISpatialImageProperty;
import com.welvavex.jcontracts.interfaces.SpatialImagePropertyType;
import com.welvavex.jcontracts.proxy.interfaces.ExtrinsicTelescopeRelativeToInstrumentImageProperty;

import welvavex.jssi.driver.proxydriver.wrapped.vision.IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy;
import welvavex.jssi.interfaces.vision.property.IImagePropertyExtrinsicTelescopeRelativeToInstrument;

/**
 * Extrinsic position and rotation of the telescope relative to the instrument.
 */
public class TelescopeRelativeToInstrumentImageProperty extends BaseImageProperty implements IImagePropertyExtrinsicTelescopeRelativeToInstrument
{
    /**
     * Wrapped JContracts telescope-relative-to-instrument property.
     */
    private ExtrinsicTelescopeRelativeToInstrumentImageProperty telescopeRelativeProperty;
    
    
    /**
     * Returns the wrapped telescope-relative object, the same instance as
     * getTelescopeRelativeProperty, as an ISpatialImageProperty.
     */
    @Override
    public ISpatialImageProperty getContractProperty() {
        return getTelescopeRelativeProperty();
    }

    /**
     * Creates a TelescopeRelativeToInstrumentImageProperty-object on the specified IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy object.
     * 
     * @param proxy    The corresponding (platform-specific) proxy interface.
     */
    public TelescopeRelativeToInstrumentImageProperty(IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy proxy) {
        super(proxy);
        // This follows the required super(proxy) call. The wrapped object is made once per adapter
        // and never reassigned.
        telescopeRelativeProperty = new ExtrinsicTelescopeRelativeToInstrumentImageProperty(IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy.getContractProperty(proxy));
    }

    
    /** {@inheritDoc} */
    @Override
    public double getPositionX() {
        // Position and rotation getters read straight from the wrapped object, one axis per call.
        return telescopeRelativeProperty.getPositionX();
    }

    /** {@inheritDoc} */
    @Override
    public double getPositionY() {
        return telescopeRelativeProperty.getPositionY();
    }

    /** {@inheritDoc} */
    @Override
    public double getPositionZ() {
        return telescopeRelativeProperty.getPositionZ();
    }

    /** {@inheritDoc} */
    @Override
    public double getRotationX() {
        return telescopeRelativeProperty.getRotationX();
    }

    /** {@inheritDoc} */
    @Override
    public double getRotationY() {
        return telescopeRelativeProperty.getRotationY();
    }

    /** {@inheritDoc} */
    @Override
    public double getRotationZ() {
        return telescopeRelativeProperty.getRotationZ();
    }

    /** {@inheritDoc} */
    @Override
    public void setPositionX(double value) {
        // Setters write each axis separately to the shared wrapped object, so updating a full pose
        // takes six calls with no atomic grouping.
        telescopeRelativeProperty.setPositionX(value);
    }

    /** {@inheritDoc} */
    @Override
    public void setPositionY(double value) {
        telescopeRelativeProperty.setPositionY(value);
    }

    /** {@inheritDoc} */
    @Override
    public void setPositionZ(double value) {
        telescopeRelativeProperty.setPositionZ(value);
    }

    /** {@inheritDoc} */
    @Override
    public void setRotationX(double value) {
        telescopeRelativeProperty.setRotationX(value);
    }

    /** {@inheritDoc} */
    @Override
    public void setRotationY(double value) {
        telescopeRelativeProperty.setRotationY(value);
    }
    
    /** {@inheritDoc} */
    @Override
    public void setRotationZ(double value) {
        telescopeRelativeProperty.setRotationZ(value);
    }
    
    /** {@inheritDoc} */
    @Override
    public SpatialImagePropertyType getType() {
        // This is the JContracts spatial type from the wrapped object, not the ImagePropertyType
        // from the inherited proxy-based lookup.
        return telescopeRelativeProperty.getType();
    }

    /**
     * Gets the telescope relative property object which implements IExtrinsicTelescopeRelativeToInstrumentImageProperty for JContracts integration.
     * 
     * @return The telescope relative property object which implements IExtrinsicTelescopeRelativeToInstrumentImageProperty for JContracts integration.
     */
    public IExtrinsicTelescopeRelativeToInstrumentImageProperty getTelescopeRelativeProperty() {
        return telescopeRelativeProperty;
    }
}

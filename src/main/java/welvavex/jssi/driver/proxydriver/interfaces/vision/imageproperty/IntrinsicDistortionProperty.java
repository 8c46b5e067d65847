/*
 * Exposes lens distortion parameters by delegating every call to a JContracts
 * IntrinsicDistortionImageProperty built from the proxy. The constructor first passes the proxy to
 * BaseImageProperty, which holds it only for the inherited image property type lookup. It then
 * wraps the contract property that the proxy interface's static getContractProperty produces. The
 * magnification, coefficient, lens and type accessors, along with getContractProperty and
 * getDistortionProperty, all reach that single wrapped instance. Setting a value through this
 * class therefore changes the same object that JContracts consumers receive.
 */
package welvavex.jssi.driver.proxydriver.interfaces.vision.imageproperty;

import com.welvavex.jcontracts.interfaces.IIntrinsicDistortionImageProperty;
import com.welvavex.jcontracts.interfaces.ISpatialImageProperty;
import com.welvavex.jcontracts.interfaces.LensType;
import com.welvavex.jcontracts.interfaces.SpatialImagePropertyType;
import com.welvavex.jcontracts.proxy.interfaces.IntrinsicDistortionImageProperty;

import welvavex.jssi.driver.proxydriver.wrapped.vision.IImagePropertyIntrinsicDistortionProxy;
import welvavex.jssi.interfaces.vision.property.IImagePropertyIntrinsicDistortion;

/**
 * Intrinsic lens distortion image property.
 */
public class IntrinsicDistortionProperty extends BaseImageProperty implements IImagePropertyIntrinsicDistortion
{
    /**
     * Wrapped JContracts intrinsic distortion property.
     */
    private IntrinsicDistortionImageProperty distortionProperty;
    
    
    /**
     * Hands out the wrapped distortion object itself, typed as ISpatialImageProperty, rather than
     * this adapter.
     */
    @Override
    public ISpatialImageProperty getContractProperty() {
        return getDistortionProperty();
    }

    /**
     * Creates a IntrinsicDistortionProperty-object on the specified IImagePropertyIntrinsicDistortionProxy object.
     * 
     * @param proxy    The corresponding (platform-specific) proxy interface.
     */
    public IntrinsicDistortionProperty(IImagePropertyIntrinsicDistortionProxy proxy) {
        super(proxy);
        // This runs after super(proxy), as Java requires. The distortion object is created once
        // here and never replaced.
        distortionProperty = new IntrinsicDistortionImageProperty(IImagePropertyIntrinsicDistortionProxy.getContractProperty(proxy));
    }

    
    /** {@inheritDoc} */
    @Override
    public double getAngularMagnification() {
        // Getters return whatever the wrapped object holds; this class adds no conversion or
        // caching.
        return distortionProperty.getAngularMagnification();
    }

    /** {@inheritDoc} */
    @Override
    public double getSymmetric2() {
        return distortionProperty.getSymmetric2();
    }

    /** {@inheritDoc} */
    @Override
    public double getSymmetric4() {
        return distortionProperty.getSymmetric4();
    }

    /** {@inheritDoc} */
    @Override
    public double getSymmetric6() {
        return distortionProperty.getSymmetric6();
    }

    /** {@inheritDoc} */
    @Override
    public double getSymmetric8() {
        return distortionProperty.getSymmetric8();
    }

    /** {@inheritDoc} */
    @Override
    public double getAsymmetricRow() {
        return distortionProperty.getAsymmetricRow();
    }

    /** {@inheritDoc} */
    @Override
    public double getAsymmetricCol() {
        return distortionProperty.getAsymmetricCol();
    }

    /** {@inheritDoc} */
    @Override
    public LensType getLens() {
        return distortionProperty.getLens();
    }

    /** {@inheritDoc} */
    @Override
    public void setLens(LensType type) {
        // The LensType is passed straight through with no check here, so any validation of the
        // value is left to the wrapped object.
        distortionProperty.setLens(type);
    }
    
    /** {@inheritDoc} */
    @Override
    public void setAngularMagnification(double value) {
        // Each setter writes one parameter on the wrapped object, and the parameters are
        // independent of one another, so they can be set in any order.
        distortionProperty.setAngularMagnification(value);
    }

    /** {@inheritDoc} */
    @Override
    public void setSymmetric2(double value) {
        distortionProperty.setSymmetric2(value);
    }

    /** {@inheritDoc} */
    @Override
    public void setSymmetric4(double value) {
        distortionProperty.setSymmetric4(value);
    }

    /** {@inheritDoc} */
    @Override
    public void setSymmetric6(double value) {
        distortionProperty.setSymmetric6(value);
    }

    /** {@inheritDoc} */
    @Override
    public void setSymmetric8(double value) {
        distortionProperty.setSymmetric8(value);
    }

    /** {@inheritDoc} */
    @Override
    public void setAsymmetricRow(double value) {
        distortionProperty.setAsymmetricRow(value);
    }

    /** {@inheritDoc} */
    @Override
    public void setAsymmetricCol(double value) {
        distortionProperty.setAsymmetricCol(value);
    }

    /** {@inheritDoc} */
    @Override
    public SpatialImagePropertyType getType() {
        // Reports the JContracts spatial type of the wrapped object, which is separate from the
        // inherited getImagePropertyType lookup.
        return distortionProperty.getType();
    }

    /**
     * Gets the distortion property object which implements IIntrinsicDistortionImageProperty for JContracts integration.
     * 
     * @return The distortion property object which implements IIntrinsicDistortionImageProperty for JContracts integration.
     */
    public IIntrinsicDistortionImageProperty getDistortionProperty() {
        return distortionProperty;
    }
}

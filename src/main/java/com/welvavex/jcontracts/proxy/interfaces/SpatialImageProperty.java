/*
 * Abstract base that links a contract property to a wrapped native proxy, which it holds for its
 * whole life. The kind is never cached: every getType call asks the proxy and converts the proxy's
 * enum to the contract enum through one table shared by all instances. Because subclasses keep
 * their own values, updateFromProxy and updateProxy must be called at the right times for the
 * object and the proxy to agree.
 */
package com.welvavex.jcontracts.proxy.interfaces;

import com.welvavex.jcontracts.interfaces.ISpatialImageProperty;
import com.welvavex.jcontracts.interfaces.SpatialImagePropertyType;
import com.welvavex.jcontracts.proxy.wrapped.ISpatialImagePropertyProxy;
import com.welvavex.jcontracts.proxy.wrapped.SpatialImagePropertyTypeProxy;

/**
 * Base of the spatial image properties backed by a native proxy. The type is read from the proxy
 * on each call; subclasses copy their values to and from the proxy in updateFromProxy/updateProxy.
 */
public abstract class SpatialImageProperty implements ISpatialImageProperty {

	/**
	 * Static, so it is built once when the class loads and shared by every subclass instance. Each
	 * of the eight contract kinds is paired with the proxy constant whose name ends the same way.
	 */
	private static final MappingTable<SpatialImagePropertyType, SpatialImagePropertyTypeProxy> typeMap = new MappingTable<SpatialImagePropertyType, SpatialImagePropertyTypeProxy>() {
		@Override
		public void fill() {
			add(SpatialImagePropertyType.Unknown, SpatialImagePropertyTypeProxy.SpatialImagePropertyType_Unknown);
			add(SpatialImagePropertyType.Intrinsic, SpatialImagePropertyTypeProxy.SpatialImagePropertyType_Intrinsic);
			add(SpatialImagePropertyType.IntrinsicCropping, SpatialImagePropertyTypeProxy.SpatialImagePropertyType_IntrinsicCropping);
			add(SpatialImagePropertyType.IntrinsicDistortion, SpatialImagePropertyTypeProxy.SpatialImagePropertyType_IntrinsicDistortion);
			add(SpatialImagePropertyType.ExtrinsicCameraRelativeToTelescope, SpatialImagePropertyTypeProxy.SpatialImagePropertyType_ExtrinsicCameraRelativeToTelescope);
			add(SpatialImagePropertyType.ExtrinsicEdmRelativeToTelescope, SpatialImagePropertyTypeProxy.SpatialImagePropertyType_ExtrinsicEdmRelativeToTelescope);
			add(SpatialImagePropertyType.ExtrinsicTelescopeRelativeToInstrument, SpatialImagePropertyTypeProxy.SpatialImagePropertyType_ExtrinsicTelescopeRelativeToInstrument);
			add(SpatialImagePropertyType.Camera, SpatialImagePropertyTypeProxy.SpatialImagePropertyType_Camera);
		}
	};

	private ISpatialImagePropertyProxy spatialImagePropertyProxy;

	public SpatialImageProperty(ISpatialImagePropertyProxy spatialImagePropertyProxy) {
		// The proxy is stored without a null check, so a null proxy only fails later, when getType
		// dereferences it.
		this.spatialImagePropertyProxy = spatialImagePropertyProxy;
	}

	@Override
	public SpatialImagePropertyType getType() {
		// Lookup runs from the proxy value back to the key; for example,
		// SpatialImagePropertyType_Camera becomes Camera.
		return typeMap.mapValueToKey(spatialImagePropertyProxy.getType());
	}

	/**
	 * Pulls the current proxy values into the subclass; call it after the proxy changes.
	 */
	public abstract void updateFromProxy();

	/**
	 * Pushes the subclass's values into the proxy; call it after local changes so that the native
	 * side sees them.
	 */
	public abstract void updateProxy();
}

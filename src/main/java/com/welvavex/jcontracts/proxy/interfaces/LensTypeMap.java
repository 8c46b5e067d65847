package com.welvavex.jcontracts.proxy.interfaces;

import java.util.Map;

import com.welvavex.jcontracts.interfaces.LensType;
import com.welvavex.jcontracts.proxy.wrapped.LensTypeProxy;

/**
 * Pairs each LensType with the native lens value of the same name.
 */
public class LensTypeMap extends MappingTable<LensType, LensTypeProxy> {

	public static final LensTypeMap Map = new LensTypeMap();

	@Override
	public void fill() {
		add(LensType.RectilinearLens, LensTypeProxy.RectilinearLens);
		add(LensType.FThetaLens, LensTypeProxy.FThetaLens);
	}
}

/*
 * Answers sensor property requests by matching the requested property interface to a proxy
 * property type, reading that property from the wrapped properties proxy, and wrapping its value
 * in the matching drivercommon property object. getProperty does this synchronously and reports a
 * missing property, or one whose value is null, as null; beginGetProperty makes the same
 * getProperty call inside an AsyncTask and hands the result to the caller's callback. Only the
 * eight property kinds checked in createProperty are supported, and any other class yields null.
 * The proxy field must be set through initialize2 before any request.
 */
package welvavex.jssi.driver.proxydriver.interfaces;

import java.util.Date;

import welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiSensorPropertiesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SensorPropertyTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.INumberOfChannelsPropertyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IReceiverIdPropertyProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.sensorproperties.NumberOfChannelsProperty;
import welvavex.jssi.drivercommon.interfaces.gnss.sensorproperties.ReceiverIdProperty;
import welvavex.jssi.drivercommon.interfaces.sensorproperties.InstalledMemoryProperty;
import welvavex.jssi.drivercommon.interfaces.sensorproperties.SensorFirmwareProperty;
import welvavex.jssi.drivercommon.interfaces.sensorproperties.SensorFirmwareWarrantyDateProperty;
import welvavex.jssi.drivercommon.interfaces.sensorproperties.SensorModelProperty;
import welvavex.jssi.drivercommon.interfaces.sensorproperties.SensorNameProperty;
import welvavex.jssi.drivercommon.interfaces.sensorproperties.SensorSerialNumberProperty;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.gnss.sensorproperties.INumberOfChannelsProperty;
import welvavex.jssi.interfaces.gnss.sensorproperties.IReceiverIdProperty;
import welvavex.jssi.interfaces.sensorproperties.IInstalledMemoryProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorFirmwareProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorFirmwareWarrantyDateProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorModelProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorNameProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorSerialNumberProperty;
import welvavex.jssi.interfaces.sensorproperties.ISsiSensorProperties;
import welvavex.jssi.interfaces.sensorproperties.IValuedSensorProperty;

public class SsiSensorProperties extends SsiInterfaceBase<ISsiSensorPropertiesProxy> implements ISsiSensorProperties {

	public SsiSensorProperties(ProxyDriver sensor) {
		super(sensor);
	}

	/**
	 * Checks run top to bottom and the first interface the requested class is assignable to wins,
	 * so a class implementing two of them gets the earlier branch. A branch returns null when the
	 * proxy reports no such property, and a class that matches no branch also gives null.
	 */
	@SuppressWarnings("unchecked")
	private final ISensorProperty createProperty(Class<?> sensorPropertyClass) {
		ISensorProperty sensorProperty = null;
		if (ISensorFirmwareProperty.class.isAssignableFrom(sensorPropertyClass)) {
			ISensorPropertyProxy prop = proxy.getProperty(SensorPropertyTypeProxy.SPT_Firmware);
			if (prop != null) {
				String value = ISensorPropertyProxy.getSensorFirmwareProperty(prop).getValue();
				sensorProperty = new SensorFirmwareProperty(value);
			} 
		} else if (ISensorFirmwareWarrantyDateProperty.class.isAssignableFrom(sensorPropertyClass)) {
			ISensorPropertyProxy prop = proxy.getProperty(SensorPropertyTypeProxy.SPT_FirmwareWarrantyDate);
			if (prop != null) {
				// The proxy value is multiplied by 1000 into the milliseconds that Date expects,
				// so it is read as seconds since the epoch; the long literal keeps the product in
				// long arithmetic, e.g. 86400 becomes 86,400,000 ms, one day after the epoch.
				Date date = new Date(ISensorPropertyProxy.getSensorFirmwareWarrantyDateProperty(prop).getValue() * 1000L);				
				sensorProperty = new SensorFirmwareWarrantyDateProperty(date);
			} 
		} else if (ISensorNameProperty.class.isAssignableFrom(sensorPropertyClass)) {
			ISensorPropertyProxy prop = proxy.getProperty(SensorPropertyTypeProxy.SPT_Name);
			if (prop != null) {
				String value = ISensorPropertyProxy.getSensorNameProperty(prop).getValue();
				sensorProperty = new SensorNameProperty(value);
			} 
		} else if (ISensorModelProperty.class.isAssignableFrom(sensorPropertyClass)) {
			ISensorPropertyProxy prop = proxy.getProperty(SensorPropertyTypeProxy.SPT_Model);
			if (prop != null) {
				String value = ISensorPropertyProxy.getSensorModelProperty(prop).getValue();
				sensorProperty = new SensorModelProperty(value);
			} 	
		} else if (ISensorSerialNumberProperty.class.isAssignableFrom(sensorPropertyClass)) {
			ISensorPropertyProxy prop = proxy.getProperty(SensorPropertyTypeProxy.SPT_SerialNumber);
			if (prop != null) {
				String value = ISensorPropertyProxy.getSensorSerialNumberProperty(prop).getValue();
				sensorProperty = new SensorSerialNumberProperty(value);
			} 	
		} else if (IReceiverIdProperty.class.isAssignableFrom(sensorPropertyClass)) {
			ISensorPropertyProxy prop = proxy.getProperty(SensorPropertyTypeProxy.SPT_ReceiverId);
			if (prop != null) {
				// Receiver id and channel count are read through gnss-specific proxy helpers and
				// kept as int, while installed memory below is read as a long.
				int value = IReceiverIdPropertyProxy.getReceiverIdProperty(prop).getValue();
				sensorProperty = new ReceiverIdProperty(value);
			}
		} else if (INumberOfChannelsProperty.class.isAssignableFrom(sensorPropertyClass)) {
			ISensorPropertyProxy prop = proxy.getProperty(SensorPropertyTypeProxy.SPT_NumberOfChannels);
			if (prop != null) {
				int value = INumberOfChannelsPropertyProxy.getNumberOfChannelsProperty(prop).getValue();
				sensorProperty = new NumberOfChannelsProperty(value);
			}
		} else if (IInstalledMemoryProperty.class.isAssignableFrom(sensorPropertyClass)) {
			ISensorPropertyProxy prop = proxy.getProperty(SensorPropertyTypeProxy.SPT_InstalledMemory);
			if (prop != null) {
				long value = ISensorPropertyProxy.getInstalledMemoryProperty(prop).getValue();
				sensorProperty = new InstalledMemoryProperty(value);
			}
		}
		
		return sensorProperty;		
	}
	
	@Override
	public <TSensorProperty extends ISensorProperty> TSensorProperty getProperty(
			Class<TSensorProperty> sensorPropertyClass) {
		ISensorProperty sensorProperty = createProperty(sensorPropertyClass);	
		
		// The created property is treated as an IValuedSensorProperty so its value can be tested,
		// and a null value is reported the same way as an absent property. Class.cast throws
		// ClassCastException if the created object is not an instance of the requested class.
		return (sensorProperty == null || ((IValuedSensorProperty<?>) sensorProperty).getValue() == null) ? 
				null : sensorPropertyClass.cast(sensorProperty);
	}

	@Override
	public <TSensorProperty extends ISensorProperty> void beginGetProperty(
			Class<TSensorProperty> sensorPropertyClass,
			AsyncCallback<TSensorProperty> asyncCallback) {
		// The requested class travels as the task's untyped state object; doWork casts it back to
		// Class<TSensorProperty> and calls the outer getProperty with it.
		Object o = sensorPropertyClass;
		new AsyncTask<Object, TSensorProperty>(asyncCallback, o) {

			@Override
			public TSensorProperty doWork(Object asyncState) {
				return getPropertyValue((Class<TSensorProperty>) asyncState);
			}
			
			public TSensorProperty getPropertyValue(
					Class<TSensorProperty> sensorPropertyClass) {
				return SsiSensorProperties.this.getProperty(sensorPropertyClass);
			}
		}.start();	
	}


}

package welvavex.jssi.driver.proxydriver.interfaces;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class to map values (JSSI to Proxy and Proxy to JSSI)
 * The type parameters define the key and value type
 */
public abstract class TwoWayMapping<TKey, TValue> {
	
	protected HashMap<TKey, TValue> mappings = new HashMap<TKey, TValue>();
	
	/**
	 * initMappings() runs inside the base constructor, before subclass field initializers.
	 * Implementations should therefore rely only on addMapping.
	 */
	public TwoWayMapping() {
		initMappings();
	}
	
	protected void addMapping(TKey key, TValue value) {
		mappings.put(key, value);
	}
		
	/**
	 * Will compare the references for this operation.
	 * 
	 * @param value Value of a mapping added in addMapping()
	 * @return key from addMapping
	 */
	public TKey getKeyFor(TValue value) {
		TKey key = null;
		for(Map.Entry<TKey, TValue> mapping : mappings.entrySet()) {
			// Reverse lookup scans every entry comparing by reference. If several keys share a
			// value, the last one visited wins.
			key = mapping.getValue() == value ? mapping.getKey() : key;
		}
		
		if(key == null) {
			throw new IllegalArgumentException(
					String.format("%s is not supported for mapping",
							value.toString()));
		}
		
		return key;
	}
	
	/**
	 * @param key Key of a mapping added in addMapping()
	 * @return value related to given key
	 */
	public TValue getValueFor(TKey key) {
		TValue value = mappings.get(key);
		
		// A missing key and a key mapped to null both throw.
		if(value == null) {
			throw new IllegalArgumentException(
					String.format("%s is not supported for mapping",
							key.toString()));
		}
		
		return value;
	}	
	
	/**
	 * @param value Value of a mapping added in addMapping()
	 * @return true if value has mapping, else false
	 */
	public boolean containsValue(TValue value) {		
		// This uses equals, unlike getKeyFor, which compares with ==.
		return mappings.containsValue(value);
	}

	
	public abstract void initMappings();

}

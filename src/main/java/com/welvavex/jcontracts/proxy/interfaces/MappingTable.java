/*
 * Abstract two-way lookup table built on a HashMap. Subclasses fill it in fill(), which the
 * constructor calls, so fill() runs before any subclass field initializers and should use only
 * add().
 */
package com.welvavex.jcontracts.proxy.interfaces;

import java.util.HashMap;

public abstract class MappingTable <TKey, TValue> {
	protected HashMap<TKey, TValue> table;
	public MappingTable()
	{
		table = new HashMap<TKey,TValue>();
		fill();
	}
	protected void add(TKey obj1, TValue obj2)
	{
		table.put(obj1, obj2);
	}

	/**
	 * Scans every entry and compares values by reference (==), so a value that is equal but a
	 * distinct object is not found.
	 */
	public TKey mapValueToKey(TValue obj2)
	{
		TKey result=null;
		for(HashMap.Entry<TKey, TValue> entry : table.entrySet())
		{
			if(entry.getValue() == obj2) 
			{ 
				result = entry.getKey(); 
			}
		}
		if(result==null)
			{ throw new IllegalArgumentException(String.format("%s is not supported for mapping",obj2.toString())); }
		return result;
		
	}

	public TValue mapKeyToValue(TKey obj1)
	{
		TValue result = table.get(obj1);
		if(result==null)
			{ throw new IllegalArgumentException(String.format("%s is not supported for mapping",obj1.toString())); }
		return result;
	}


	public abstract void fill();


}

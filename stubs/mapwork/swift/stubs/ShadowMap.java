/*
 * Layer lists live in one static map keyed by handle and shared by every map in the JVM, so
 * handles keep counting up and lists are never freed; an unknown handle ends in a
 * NullPointerException.
 */
package mapwork.swift.stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mapwork.swift.system.Layer;
import mapwork.swift.system.Map;

/**
 * Stand-in for the map engine's native side of mapwork.swift.system.Map (a Robolectric shadow
 * of its native methods): each map, under its handle, keeps its list of layers (the same Layer
 * objects it is given, index 0 at the bottom). The natives that the app doesn't reach keep
 * Robolectric's default answers.
 */
@Implements(Map.class)
public class ShadowMap
{
	private static final java.util.Map<Integer, List<Layer>> MAPS = new HashMap<Integer, List<Layer>>();
	private static int sNextHandle = 1;

	@Implementation
	protected static synchronized int initMap()
	{
		MAPS.put(sNextHandle, new ArrayList<Layer>());
		return sNextHandle++;
	}

	@Implementation
	protected static synchronized void addLayer(int handle, Layer layer)
	{
		MAPS.get(handle).add(layer);
	}

	@Implementation
	protected static synchronized int getLayerCount(int handle)
	{
		return MAPS.get(handle).size();
	}

	/** @return the layer, or null for an index out of range */
	@Implementation
	protected static synchronized Layer getLayer(int handle, int index)
	{
		List<Layer> layers = MAPS.get(handle);
		return index >= 0 && index < layers.size() ? layers.get(index) : null;
	}

	/** @return the index of the first layer of that name, or -1 */
	@Implementation
	protected static synchronized int getLayerIndex(int handle, String name)
	{
		List<Layer> layers = MAPS.get(handle);
		for (int i = 0; i < layers.size(); i++)
			if (layers.get(i).GetName().equals(name))
				return i;
		return -1;
	}

	/** @return 1 when removed, 0 for an index out of range */
	@Implementation
	protected static synchronized int removeLayer(int handle, int index)
	{
		List<Layer> layers = MAPS.get(handle);
		if (index < 0 || index >= layers.size())
			return 0;
		layers.remove(index);
		return 1;
	}

	/** @return 1 when the layer at from now stands at to, 0 for an index out of range */
	@Implementation
	protected static synchronized int moveLayer(int handle, int from, int to)
	{
		List<Layer> layers = MAPS.get(handle);
		if (from < 0 || from >= layers.size() || to < 0 || to >= layers.size())
			return 0;
		layers.add(to, layers.remove(from));
		return 1;
	}
}

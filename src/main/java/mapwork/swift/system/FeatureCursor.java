/*
 * Hands out a fixed list of features one at a time. mNext is the position of the next feature, so
 * MoveFirst rewinds it and MoveNext advances it until it returns null.
 */
package mapwork.swift.system;

import java.util.List;

/**
 * The features a search found, in file order, as they were when searched: later edits of the data
 * set don't change them.
 */
public class FeatureCursor
{
	private List<Feature> mFeatures;
	private int mNext;

	FeatureCursor(List<Feature> features)
	{
		mFeatures = features;
	}

	public void MoveFirst()
	{
		mNext = 0;
	}

	/**
	 * @return the next feature, or null after the last
	 */
	public Feature MoveNext()
	{
		return mNext < mFeatures.size() ? mFeatures.get(mNext++) : null;
	}
}

package mapwork.swift.system;

/**
 * Base of the ways a feature layer is drawn.
 */
public abstract class FeatureRender
{
}

package mapwork.swift.draw2d;

/**
 * Base of the fills of polygons.
 */
public abstract class Brush
{
}

package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Abstract implementation for {@link IPositionListener}. It removes itself from the corresponding
 * {@link ISsiPositioning} when it is finalized.
 * 
 */
public abstract class AbstractPositionListener implements IPositionListener
{
	private ISsiPositioning positioning;

	/**
	 * Initializes a new instance of the {@link AbstractPositionListener} class.
	 * 
	 * @param positioning
	 *            the component used for positioning
	 */
	public AbstractPositionListener(ISsiPositioning positioning)
	{
		this.positioning = positioning;
	}

	/**
	 * Deregistration happens only when the garbage collector reclaims this object, at no fixed
	 * time and on the finalizer thread.
	 */
	@Override
	protected void finalize() throws Throwable
	{		
		positioning.removePositionListener(this);
	}
}

/*
 * Base for NTRIP connection status listeners that keeps the settings object it was built with and,
 * when the garbage collector finalizes it, removes itself from that object's status listeners.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public abstract class AbstractNTRIPConnectionsStatusListener
	implements INTRIPConnectionStatusListener{
	
	private ICorrectionDataSourceNTRIPSettings correctionDataSourceNTRIPSettings;
	
	public AbstractNTRIPConnectionsStatusListener(ICorrectionDataSourceNTRIPSettings correctionDataSourceNTRIPSettings) {
		this.correctionDataSourceNTRIPSettings = correctionDataSourceNTRIPSettings;
	}
	
	@Override
	protected void finalize() throws Throwable {
		// Finalization happens only at garbage collection, so this removal is not prompt.
		correctionDataSourceNTRIPSettings.removeNTRIPConnectionsStatusListener(this);
	}

	
}

package welvavex.jssi.interfaces.gnss.sessioninfo;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.gnss.datalog.ILogSessionName;
import welvavex.jssi.interfaces.gnss.datalog.LogInfoContainer;

/**
 * Each operation comes as a synchronous call and as a begin* variant that reports through an
 * AsyncCallback. Deleting a session also removes its files. The session list is returned as
 * LogInfoContainer entries.
 */
public interface ISsiSessionInfo extends ISsiInterface {

	/**
	 * Deletes a session and its containing files. This method is synchronous.
	 * 
	 * @param sessionName
	 *            The name of the session to delete.
	 */
	void deleteSession(ILogSessionName sessionName);

	/**
	 * Begin to delete a session and its containing files. This method is asynchronous.
	 * 
	 * @param sessionName
	 *            The name of the session to delete.
	 * @param callback
	 *            The callback to indicate completion.
	 */
	void beginDeleteSession(ILogSessionName sessionName, AsyncCallback<Void> callback);

	/**
	 * Reads the whole structure of stored sessions. This method is synchronous.
	 * 
	 * @return The containers describing the stored sessions.
	 */
	Collection<LogInfoContainer> readSessionList();

	/**
	 * Start read the whole structure of stored sessions. This method is asynchronous.
	 * 
	 * @param callback
	 *            This callback must be notified when the request is complete or has failed.
	 */
	void beginReadSessionList(AsyncCallback<Collection<LogInfoContainer>> callback);

}

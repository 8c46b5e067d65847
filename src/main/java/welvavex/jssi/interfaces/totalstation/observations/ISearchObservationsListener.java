/*
 * Single-method callback that receives a SearchObservationsEvent, so it can be written as a
 * lambda.
 */
package welvavex.jssi.interfaces.totalstation.observations;

public interface ISearchObservationsListener {
	void observationSearch(SearchObservationsEvent event);
}

/*
 * Search parameter that reads and sets the TargetMode a search looks for.
 */
package welvavex.jssi.interfaces.totalstation.search;

public interface ISearchParameterTargetMode extends ISearchParameter {
    public TargetMode getTargetMode();
    public void setTargetMode(TargetMode targetMode);
}

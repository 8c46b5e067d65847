package welvavex.jssi.interfaces.totalstation.search;

import android.os.Parcelable;

/**
 * Abstraction of a search parameter. See the specific {@link #getSearchParameterType()}
 * for the kind of the parameter.
 * <br/>
 * <b>Note:</b><br/>
 * See {@link ISsiSearch} and {@link ISsiMultiTargetSearch} for how a search is invoked
 * (sync/ async), how the search state can be determined and which search parameters are supported.
 */
public interface ISearchParameter extends Parcelable {
    /**
     * The type says which sub-interface this parameter implements. Check it against the types the
     * search reports as supported before passing the parameter in.
     */
    public SearchParameterType getSearchParameterType();
}

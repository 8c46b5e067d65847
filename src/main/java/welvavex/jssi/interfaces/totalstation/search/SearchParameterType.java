/*
 * Declares a parcelable key type with six static constants, each a SearchParameterTypeGeneric
 * typed by the parameter interface it names. ISsiSearch and ISsiMultiTargetSearch use these keys
 * to list, check and fetch kinds of ISearchParameter.
 */
package welvavex.jssi.interfaces.totalstation.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Abstraction of a search parameter type. Each type is bound to the
 * {@link ISearchParameter} interface it stands for.
 */
public class SearchParameterType implements Parcelable {

    /**
     * Each constant's type argument ties the key to its parameter interface, for example
     * RelativeAngles to ISearchParameterRelativeAngles.
     */
    public static SearchParameterTypeGeneric<ISearchParameterRelativeAngles> RelativeAngles = new SearchParameterTypeGeneric<ISearchParameterRelativeAngles>();
    public static SearchParameterTypeGeneric<ISearchParameterHorizontalAngle> HorizontalAngle = new SearchParameterTypeGeneric<ISearchParameterHorizontalAngle>();
    public static SearchParameterTypeGeneric<ISearchParameterAbsoluteAngles> AbsoluteAngles = new SearchParameterTypeGeneric<ISearchParameterAbsoluteAngles>();
    public static SearchParameterTypeGeneric<ISearchParameterMode> SearchMode = new SearchParameterTypeGeneric<ISearchParameterMode>();
    public static SearchParameterTypeGeneric<ISearchParameterView> SearchView = new SearchParameterTypeGeneric<ISearchParameterView>();
    public static SearchParameterTypeGeneric<ISearchParameterTargetMode> TargetMode = new SearchParameterTypeGeneric<ISearchParameterTargetMode>();        

    public SearchParameterType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no state, which must match the Parcel constructor reading nothing back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Rebuilds through the protected Parcel constructor, so an unparcelled value is a plain
     * SearchParameterType, not one of the static constants.
     */
    public static final Creator<SearchParameterType> CREATOR = new Creator<SearchParameterType>() {
        @Override
        public SearchParameterType createFromParcel(Parcel in) {
            return new SearchParameterType(in);
        }

        @Override
        public SearchParameterType[] newArray(int size) {
            return new SearchParameterType[size];
        }
    };

    protected SearchParameterType(Parcel in) {
    }

}

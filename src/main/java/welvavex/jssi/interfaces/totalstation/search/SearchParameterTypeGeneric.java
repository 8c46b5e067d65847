package welvavex.jssi.interfaces.totalstation.search;

/**
 * Typed {@link SearchParameterType}; T is the parameter interface it selects.
 */
public class SearchParameterTypeGeneric<T> extends SearchParameterType {
}

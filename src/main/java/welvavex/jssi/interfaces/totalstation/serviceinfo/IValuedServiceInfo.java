/*
 * Generic base that fixes the value type once, which is why the typed subinterfaces declare no
 * members.
 */
package welvavex.jssi.interfaces.totalstation.serviceinfo;

/**
 * Service information that holds one value, or null when the instrument has none.
 */
public interface IValuedServiceInfo<T> extends IServiceInfo {
    public T getValue();
}

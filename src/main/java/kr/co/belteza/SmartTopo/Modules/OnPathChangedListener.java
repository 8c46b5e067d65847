/*
 * Callback interface with one method that receives a single path string.
 */
package kr.co.belteza.SmartTopo.Modules;

public interface OnPathChangedListener {
    void onChanged(String path);
}

/*
 * Callback interface with one method that receives a path and a name.
 */
package kr.co.belteza.SmartTopo.Modules;

public interface OnFileSelectedListener {
    void onSelected(String path, String name);
}

/*
 * Keeps an ordered list of SaveLineGonData groups. Clear and SetSaveData each swap in a new list,
 * and SetSaveData copies the given elements into it.
 */
package kr.co.belteza.SmartTopo.Common;

import java.util.ArrayList;

public class SaveDataArray {
  private ArrayList<SaveLineGonData> SaveData  =  new ArrayList<SaveLineGonData>();

  public void Clear(){
    SaveData  =  new  ArrayList<SaveLineGonData>();
  }
  
  public void Add(SaveLineGonData fe){
    SaveData.add(fe);
  }
  
  public void SetSaveData(ArrayList<SaveLineGonData> datas){
    SaveData  =  new  ArrayList<SaveLineGonData>();
    SaveData.addAll(datas);
  }
  
  /**
   * Throws IndexOutOfBoundsException unless i is from 0 to Size() minus 1.
   */
  public SaveLineGonData getSaveData(int i){
    return SaveData.get(i);
  }
  public int Size(){
    return SaveData.size();
  }
  
}

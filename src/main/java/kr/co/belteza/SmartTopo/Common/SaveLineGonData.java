/*
 * Keeps an ordered list of Feature objects. Clear and SetSaveData replace the list with a new one,
 * and SetSaveData copies the given elements into it.
 */
package kr.co.belteza.SmartTopo.Common;

import java.util.ArrayList;

import mapwork.swift.system.Feature;

public class SaveLineGonData {
  private ArrayList<Feature> SaveData  =  new ArrayList<Feature>();

  public void Clear(){
    SaveData  =  new  ArrayList<Feature>();
  }
  
  public void Add(Feature fe){
    SaveData.add(fe);
  }
  
  public void SetSaveData(ArrayList<Feature> datas){
    SaveData  =  new  ArrayList<Feature>();
    SaveData.addAll(datas);
  }
  
  /**
   * Returns the field itself, so a caller's edits change this list until the next Clear or
   * SetSaveData.
   */
  public ArrayList<Feature> getSaveData(){
    return SaveData;
  }
  
}

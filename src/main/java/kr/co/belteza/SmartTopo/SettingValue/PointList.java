/*
 * Keeps named survey points in four parallel lists, so index i in the name, point, code and note
 * lists describes one point. Every add, insert, remove and clear touches all four together to keep
 * that alignment. Points are cloned on the way in and copied field by field on the way out, so
 * callers never hold the stored Point3d objects. Names and text come back through single-element
 * String arrays. Lookup by name ignores case, name search is a case-sensitive substring match, and
 * code search is exact.
 */
package kr.co.belteza.SmartTopo.SettingValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PointList implements Serializable  {

	private static final long serialVersionUID = -2103159420373424142L;
	/**
	 * The lists are public, so any direct change must keep all four the same length, since
	 * GetPointCount reads only list_name.
	 */
	public List<String> list_name;
	public List<Point3d> list_point;
	public List<String> list_code;
	public List<String> list_note;
	
	public PointList()
	{
		list_name= new ArrayList<String>();
		list_point = new ArrayList<Point3d>();
		list_code= new ArrayList<String>();
		list_note= new ArrayList<String>();
	}
	
	public void Add_Point( String name, double x, double y, double z)
	{
		list_name.add(name);
		list_point.add(new Point3d(x,y,z));
		list_code.add("");
		list_note.add("");
	}
	
	public void Add_Point( String name, Point3d Pt)
	{
		list_name.add(name);
		Point3d p3d=new Point3d();
		p3d=Pt.clone();
		list_point.add(p3d);
		list_code.add("");
		list_note.add("");
	}
	
	/**
	 * name[0] receives the point's name and Pt is filled in place, so the caller must allocate
	 * both. An index out of range throws from the list.
	 */
	public void Get_Point(int index,String[] name,  Point3d Pt)
	{   
		name[0] =  list_name.get(index);
		Point3d tempPt=new Point3d();
		tempPt =  list_point.get(index);
		Pt.x=tempPt.x; Pt.y=tempPt.y; Pt.z=tempPt.z;		
	}
	
	public void Get_Point(int index, Point3d Pt)
	{   
		Point3d tempPt=new Point3d();		
		tempPt = list_point.get(index);
		Pt.x=tempPt.x; Pt.y=tempPt.y; Pt.z=tempPt.z;		
	}
	
	public void Get_Point(int index,String[] name,  Point3d Pt,String[] code, String[] note)
	{   
		name[0] =  list_name.get(index);
		Point3d tempPt=new Point3d();
		tempPt =  list_point.get(index);
		Pt.x=tempPt.x; Pt.y=tempPt.y; Pt.z=tempPt.z;
		code[0] =  list_code.get(index);
		note[0] =  list_note.get(index);
	}
	

	
	public void OverWrite(int index, String name, Point3d Pt, String code, String note)
	{   
		list_name.set(index,name);
		Point3d p3d=new Point3d();
		p3d=Pt.clone();
		list_point.set(index,p3d);
		list_code.set(index,code);
		list_note.set(index,note);
	}
	
	/**
	 * Replaces only the name and the point; the code and note at that index keep their old values.
	 */
	public void OverWrite(int index, String name, Point3d Pt)
	{   
		list_name.set(index,name);
		Point3d p3d=new Point3d();
		p3d=Pt.clone();
		list_point.set(index,p3d);
	}
	
	public void OverWrite(int index, Point3d Pt)
	{   
		Point3d p3d=new Point3d();
		p3d=Pt.clone();
		list_point.set(index,p3d);
	}
	
	public void Insert_Point(int index,String name, Point3d Pt, String code, String note)
	{   
		list_name.add(index,name);
		Point3d p3d=new Point3d();
		p3d=Pt.clone();
		list_point.add(index,p3d);
		list_code.add(index,code);
		list_note.add(index,note);
	}
	
	public void Insert_Point(int index,String name, Point3d Pt)
	{   
		list_name.add(index,name);
		Point3d p3d=new Point3d();
		p3d=Pt.clone();
		list_point.add(index,p3d);
		list_code.add(index,"");
		list_note.add(index,"");
	}
	
	public int GetPointCount()
	{
		return list_name.size();
	}
	
	public void Remove_Point(int index)
	{
		list_name.remove(index);
		list_point.remove(index);
		list_code.remove(index);
		list_note.remove(index);
	}
	
	public void RemoveAll()
	{
		list_name.clear();
		list_point.clear();
		list_code.clear();
		list_note.clear();
	}
	
	/**
	 * Returns the index of the first match that ignores case, or -1. With duplicate names, only
	 * the earliest is found.
	 */
	public int FindPointByName(String name)
	{
		for(int i = 0; i < list_name.size(); i++){
			if(list_name.get(i).equalsIgnoreCase(name))
			{
				return i;
			}
		}
		return -1;
	}
	
	public Point3d FindPointByNamePt(String name)
	{
		for(int i = 0; i < list_name.size(); i++){
			if(list_name.get(i).equalsIgnoreCase(name))
			{
				Point3d p3d=new Point3d();
				p3d=(list_point.get(i)).clone();
				return p3d;
			}
		}
		return null;
	}

	/**
	 * Matches any name that contains the text, with case counted, so "P1" returns P1, P10 and AP1
	 * but not p1.
	 */
	public ArrayList<String> SearchName(String name){
		ArrayList<String> searchString= new ArrayList<String>();
	      for(int i = 0; i< list_name.size(); i ++) {
	         if(list_name.get(i).indexOf(name)!=-1){
	            searchString.add(list_name.get(i));
	         }
	      }
	     return searchString;
	}
	
	public ArrayList<String> SearchCode(String code){
		ArrayList<String> searchString= new ArrayList<String>();
	      for(int i = 0; i< list_code.size(); i ++) {
	         if(list_code.get(i).equals(code))
	         {
	        	 String pname=list_name.get(i);
		         searchString.add(pname);
	         }
	      }
	     return searchString;
	}
}

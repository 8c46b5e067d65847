package Unmanaged;

/*
 This class is coordinate values class
*/
public class CCoordinate {
 /**
  * Z is separate from _z; GetZ and SetZ use _z only.
  */
 public double Z; // Z coordinate, case for 3D 
 double _n, _e, _z; // Northing, Easting and altitude

 public CCoordinate () {
	 _n = 0.0; _e = 0.0; _z = 0.0; }
 
 /**
  * Arguments are northing first, then easting.
  */
 public CCoordinate (double n, double e) {
     _n = n; _e = e; _z = 0.0; }
 
 public CCoordinate (double n, double e, double z) {
     _n = n; _e = e; _z = z;} 

 // Return (get) Method : Get a values of coordinate
 public double GetN() {return _n;}  
 
 public double GetE(){ return _e;}  
 
 public double GetZ(){ return _z;}  
 
 // Set a value of the method (Set)
 public void SetN(double n) {_n = n;}  
 
 public void SetE(double e) {_e = e;}
 
 public void SetZ(double z) {_z = z;}   
}

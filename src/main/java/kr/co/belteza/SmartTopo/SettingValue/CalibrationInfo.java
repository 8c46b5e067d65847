package kr.co.belteza.SmartTopo.SettingValue;

import kr.co.belteza.SmartTopo.Modules.CalibrationElement;

/**
 * Holds the calibration values as text. Strings built with Double.toString parse back to the same
 * double in GetCalibrationElement.
 */
public class CalibrationInfo 
{
	private String scale;//A, 배율
	private String rotation;//B, 회전
	private String deltaN;//DeltaN, 갭N
	private String deltaE;//DeltaE, 갭E
	private String initialN;//InitialN, 기본값N
	private String initialE;//InitialE, 기본값E
	private String dN;//dN, ΔN
	private String dE;//dE, ΔE
	private String dH;//dH, ΔH
	private String originalN;//OriginalN, 대상값N
	private String originalE;//OriginalE, 대상값E
	public String IsConvert;//IsConvert, 변환여부
	
	public CalibrationInfo()
	{
		scale="1.0";//A, 배율
		rotation = "0";//B, 회전
		deltaN = "0";//DeltaN, 갭N
		deltaE = "0";//DeltaE, 갭E
		initialN = "0";//InitialN, 기본값N
		initialE = "0";//InitialE, 기본값E
		dN = "0";//dN, ΔN
		dE= "0";//dE, ΔE
		dH= "0";//dH, ΔH
		originalN = "0";//대상값N
		originalE = "0";//대상값E
		IsConvert= "false";//IsConvert, 변환여부
	}
	
	/**
	 * Field by field: ce.a goes to scale, ce.b to rotation, originN and originE to originalN and
	 * originalE. isConvert is stored as given.
	 */
	public CalibrationInfo(CalibrationElement ce, String isConvert) {
		scale = Double.toString(ce.a);
		rotation = Double.toString(ce.b);
		deltaN = Double.toString(ce.deltaN);
		deltaE = Double.toString(ce.deltaE);
		initialN = Double.toString(ce.initialN);
		initialE = Double.toString(ce.initialE);
		dN = Double.toString(ce.dN);
		dE = Double.toString(ce.dE);
		dH = Double.toString(ce.dH);
		originalN = Double.toString(ce.originN);
		originalE = Double.toString(ce.originE);
		IsConvert= isConvert;
	}
	
	/**
	 * Parses every field back into a new element. If any field is null or is not a number, the
	 * stack trace is printed and null is returned, so callers must check for null.
	 */
	public CalibrationElement GetCalibrationElement()
	{
		try
		{
			CalibrationElement ce = new CalibrationElement();
			ce.a = Double.parseDouble(scale);
			ce.b = Double.parseDouble(rotation);
			ce.deltaN = Double.parseDouble(deltaN);
			ce.deltaE = Double.parseDouble(deltaE);
			ce.initialN = Double.parseDouble(initialN);
			ce.initialE = Double.parseDouble(initialE);
			ce.dN = Double.parseDouble(dN);
			ce.dE = Double.parseDouble(dE);
			ce.dH = Double.parseDouble(dH);
			ce.originN = Double.parseDouble(originalN);
			ce.originE = Double.parseDouble(originalE);
			return ce;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Arguments are taken in the same order that ToString writes them, and none are checked. A
	 * value that does not parse only shows up later, as a null from GetCalibrationElement.
	 */
	public CalibrationInfo(String scale, String rotation, String deltaN, String deltaE, String initialN, String initialE, String dN, String dE, String dH, String originN, String originE, String isConvert)
	{
		this.scale = scale;//배율
		this.rotation=rotation;//회전
		this.deltaN =deltaN;//갭N
		this.deltaE=deltaE;//갭E
		this.initialN=initialN;//기본값N
		this.initialE=initialE;//기본값E
		this.dN = dN;//ΔN
		this.dE=dE;//ΔE
		this.dH=dH;//ΔH
		this.originalN=originN;//대상값N
		this.originalE=originE;//대상값E
		
		this.IsConvert = isConvert;//변환여부
	}
	
	public String getA()
	{
		return scale;//배율
	}
	
	public String getB()
	{
		return rotation;//회전
	}
	
	public String getDeltaN()
	{
		return deltaN;//갭N
	}
	
	public String getDeltaE()
	{
		return deltaE;//갭E
	}
	
	public String getInitialN()
	{
		return initialN;//기본값N
	}
	
	public String getInitialE()
	{
		return initialE;//기본값E
	}
	
	public String getdN()
	{
		return dN;//ΔN
	}
	
	public String getdE()
	{
		return dE;//ΔE
	}

	public String getdH()
	{
		return dH;//ΔH
	}
	
	public String getOriginalN(){
		return originalN;//대상값N
	}

	public String getOriginalE(){
		return originalE;//대상값E
	}
	
	public String getIsConvert()
	{
		return IsConvert;//변환여부
	}

	/**
	 * Joins the twelve values in constructor order. For example, the defaults with "," give
	 * "1.0,0,0,0,0,0,0,0,0,0,0,false".
	 */
	public String ToString(String delimeter) 
	{
		return scale + delimeter + rotation + delimeter + deltaN + delimeter + deltaE + delimeter + initialN + delimeter + initialE + delimeter + dN + delimeter + dE + delimeter + dH + delimeter + originalN + delimeter + originalE + delimeter + IsConvert;
	}
}

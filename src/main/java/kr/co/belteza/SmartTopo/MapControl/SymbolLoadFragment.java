/*
 * Empty Activity: both constructors ignore their input, and onCreate only calls the superclass
 * without setting any content view.
 */
package kr.co.belteza.SmartTopo.MapControl;

import android.app.Activity;
import android.os.Bundle;

public class SymbolLoadFragment extends Activity {

	public SymbolLoadFragment(){
	
	}
	
	public SymbolLoadFragment(int MODE){
	
	}
	

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
	}
	
}

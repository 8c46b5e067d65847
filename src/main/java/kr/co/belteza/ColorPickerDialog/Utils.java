/*
 * Reads the picker's swatch colours out of a resource array into a plain int array.
 */
package kr.co.belteza.ColorPickerDialog;

import android.content.Context;
import android.content.res.TypedArray;

import kr.co.belteza.SmartTopo.R;

public class Utils {

	public static class ColorUtils {

		/**
		 * The swatches of the colour picker, from the array default_color_choice_values.
		 */
		public static int[] colorChoice(Context context) {
			TypedArray array = context.getResources().obtainTypedArray(R.array.default_color_choice_values);
			int[] colors = new int[array.length()];
			for (int i = 0; i < colors.length; i++) {
				// An entry with no value gives 0, which is fully transparent black in ARGB.
				colors[i] = array.getColor(i, 0);
			}
			// The values are copied out first because a recycled TypedArray must not be read
			// again.
			array.recycle();
			return colors;
		}
	}
}

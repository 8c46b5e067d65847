/*
 * A DialogFragment whose setup travels in its argument Bundle, so it must be created through
 * newInstance for onCreateView to find the keys. The swatch grid's adapter and the click handlers
 * share mColors and mSelectedColor: a tap changes the selection and redraws every cell. Moving the
 * seek bar copies its value into the text field, and on OK the text is read first, with the bar as
 * fallback. Both buttons close the dialog, and only OK with a listener set reports a result.
 */
package kr.co.belteza.ColorPickerDialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import kr.co.belteza.SmartTopo.R;

/**
 * Colour picker: a grid of swatches and, for a polygon fill (type 1), an opacity from 0 to 100 %.
 * OK hands the chosen colour and opacity to the OnColorSelectedListener; for a line (type 0) the
 * opacity row is hidden and the given opacity is passed back unchanged.
 */
public class ColorPickerDialogDash extends DialogFragment implements View.OnClickListener {

	public interface OnColorSelectedListener {
		void onColorSelected(int color, int alpha);
	}

	/**
	 * Filled from the arguments in onCreateView before the adapter is created, so the adapter
	 * never reads it while it is still null.
	 */
	private int[] mColors;
	private int mSelectedColor;
	/**
	 * Opacity in percent, clamped to 0 to 100; it is only used to seed the text field and the seek
	 * bar.
	 */
	private int mAlpha;
	/**
	 * May stay null, in which case OK closes the dialog without reporting anything.
	 */
	private OnColorSelectedListener mListener;
	private BaseAdapter mAdapter;
	private SeekBar mSeekBar;
	private EditText mAlphaText;

	/**
	 * For type 1 the current fill colour starts selected, otherwise selectedColor does.
	 */
	public static ColorPickerDialogDash newInstance(int titleResId, int[] colors, int selectedColor,
			int columns, int type, int alpha, int color) {
		ColorPickerDialogDash dialog = new ColorPickerDialogDash();
		Bundle args = new Bundle();
		args.putInt("title", titleResId);
		args.putIntArray("colors", colors);
		// Example: with type 1 and color 0xFF00FF00, that value starts selected and selectedColor
		// is ignored; any other type stores selectedColor.
		args.putInt("selected", type == 1 ? color : selectedColor);
		args.putInt("columns", columns);
		args.putInt("type", type);
		args.putInt("alpha", alpha);
		dialog.setArguments(args);
		return dialog;
	}

	public void setOnColorSelectedListener(OnColorSelectedListener listener) {
		mListener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		mColors = args.getIntArray("colors");
		mSelectedColor = args.getInt("selected");
		// The clamp keeps the starting values in the bar's range: an alpha of 150 becomes 100, and
		// -5 becomes 0.
		mAlpha = Math.max(0, Math.min(100, args.getInt("alpha")));
		getDialog().setTitle(args.getInt("title"));

		View view = inflater.inflate(R.layout.dash_dialog_colors, container, false);
		GridView grid = (GridView) view.findViewById(R.id.color_grid);
		grid.setNumColumns(args.getInt("columns"));
		mAdapter = new SwatchAdapter(inflater);
		grid.setAdapter(mAdapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The selection is stored as a colour value, not a position, so it survives the
				// grid recycling its cells.
				mSelectedColor = mColors[position];
				// Redraws every cell so the old choice fades and the new one turns solid.
				mAdapter.notifyDataSetChanged();
			}
		});

		// The row is only hidden, so for type 0 onClick still reads its text field, which holds
		// the clamped starting alpha.
		view.findViewById(R.id.linear_dashdialogcolor_alpha)
				.setVisibility(args.getInt("type") == 1 ? View.VISIBLE : View.GONE);
		mAlphaText = (EditText) view.findViewById(R.id.edit_seekbar_data);
		mAlphaText.setText(String.valueOf(mAlpha));
		mSeekBar = (SeekBar) view.findViewById(R.id.seekbar);
		mSeekBar.setMax(100);
		// Set before the listener is attached, so this starting value does not write into the text
		// field.
		mSeekBar.setProgress(mAlpha);
		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only the user's drags copy into the text. Typing never moves the bar, so the two
				// can differ, and onClick then takes the text.
				if (fromUser) {
					mAlphaText.setText(String.valueOf(progress));
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		view.findViewById(R.id.btn_dashdialogcolor_ok).setOnClickListener(this);
		view.findViewById(R.id.btn_dashdialogcolor_no).setOnClickListener(this);
		return view;
	}

	/**
	 * A typed opacity wins over the seek bar; text that is not a number keeps the seek bar's
	 * value, and the result is held within 0 to 100.
	 */
	@Override
	public void onClick(View v) {
		// The cancel button skips this block and only dismisses; OK with no listener also only
		// dismisses.
		if (v.getId() == R.id.btn_dashdialogcolor_ok && mListener != null) {
			int alpha;
			try {
				// For example, " 42 " trims to 42, while empty or non-numeric text throws and
				// falls back to the bar.
				alpha = Integer.parseInt(mAlphaText.getText().toString().trim());
			} catch (NumberFormatException e) {
				alpha = mSeekBar.getProgress();
			}
			// A second clamp covers typed values: an entry of 250 is reported as 100.
			mListener.onColorSelected(mSelectedColor, Math.max(0, Math.min(100, alpha)));
		}
		// Runs for both buttons, after the callback on OK.
		dismiss();
	}

	/**
	 * One dash_grid_item_color cell per colour; the selected one is drawn solid and the others
	 * faded.
	 */
	private class SwatchAdapter extends BaseAdapter {
		private final LayoutInflater inflater;

		SwatchAdapter(LayoutInflater inflater) {
			this.inflater = inflater;
		}

		@Override
		public int getCount() {
			return mColors.length;
		}

		@Override
		public Object getItem(int position) {
			return mColors[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled cell still carries its old background and alpha, so both are set again on
			// every call.
			View cell = convertView != null ? convertView
					: inflater.inflate(R.layout.dash_grid_item_color, parent, false);
			View swatch = cell.findViewById(R.id.color_view);
			swatch.setBackgroundColor(mColors[position]);
			// Matching is by colour value, so if the array holds the same colour twice, every copy
			// is drawn as selected.
			swatch.setAlpha(mColors[position] == mSelectedColor ? 1f : 0.4f);
			return cell;
		}
	}
}

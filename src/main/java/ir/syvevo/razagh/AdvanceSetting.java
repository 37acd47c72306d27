/*
 * Lets the user pick a display font size with a seek bar and previews it live on a sample text
 * view. The size is stored under FONT_SIZE in the shared preferences held by G only when the save
 * button is pressed.
 */
package ir.syvevo.razagh;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

public class AdvanceSetting extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advance_setting);
		
		final SeekBar seekBar1=(SeekBar)findViewById(R.id.seekBar1);
		Button btnSave=(Button)findViewById(R.id.save);
		final TextView txtNemune=(TextView)findViewById(R.id.txtNemune);
		// Relies on G.preferences having been set in G.onCreate; falls back to 15 when nothing is
		// stored, which puts the seek bar at 0.
		final int size=G.preferences.getInt("FONT_SIZE", 15);
		// The seek bar holds the font size offset from the minimum of 15
		int progress=size-15;
		seekBar1.setProgress(progress);
		txtNemune.setTextSize(size);
		seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Reads the bar rather than the progress argument; adding 15 back turns offset 7
				// into size 22 for the preview, which is not persisted until save.
				int size=seekBar1.getProgress();
				size=size+15;
				txtNemune.setTextSize(size);
			}
		});
	
	btnSave.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			int size=seekBar1.getProgress();
			size=size+15;
			SharedPreferences.Editor editor=G.preferences.edit();
			editor.putInt("FONT_SIZE", size);
			// commit writes synchronously, so the size is already stored when the toast is shown.
			editor.commit();
			Toast.makeText(getBaseContext(), "تنظیمات ذخیره شد", Toast.LENGTH_SHORT).show();
		}
	});
}
}

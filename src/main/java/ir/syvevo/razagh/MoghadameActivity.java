/*
 * Displays the activity_moghadame layout as is; it has no behaviour of its own beyond setting that
 * content view.
 */
package ir.syvevo.razagh;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MoghadameActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moghadame);
    }
}

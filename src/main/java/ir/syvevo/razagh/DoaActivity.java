/*
 * Shows one text selected by the static id. onCreate maps the id to a string resource for the body
 * and a fixed title, then sets both in the layout, with the title in a font loaded from the assets
 * folder. MenuActivity writes id just before starting this activity, so id is shared mutable state
 * rather than an intent extra.
 */
package ir.syvevo.razagh;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class DoaActivity extends AppCompatActivity {
    /**
     * Read in onCreate and kept in the instance state, so a screen recreated after its process died
     * shows the text it was launched with.
     */
    public static int id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            id = savedInstanceState.getInt("id");
        }
        setContentView(R.layout.activity_doa);

        // Loaded from assets on every creation; only the title uses it, and the body keeps its
        // layout font.
        Typeface titrfont = Typeface.createFromAsset(getAssets(), "font/titr.ttf");
        TextView txtTitr=(TextView)findViewById(R.id.txtTitr);
        TextView txtMatnDoa=(TextView)findViewById(R.id.txtMatnDoa);
        txtTitr.setTypeface(titrfont);
        // The body takes the size saved in AdvanceSetting, with its same key and default.
        txtMatnDoa.setTextSize(G.preferences.getInt("FONT_SIZE", 15));
        // Stays empty for an id that matches no case, such as 0 or 8, which leaves a blank body
        // and the title unchanged.
        String str="";
        switch (id) {
            case 1:
                str=getString(R.string.surehamd);
                txtTitr.setText("ختم سوره مبارکه حمد");
            break;
            case 2:
                str=getString(R.string.surevaghee);
                txtTitr.setText("ختم سوره مبارکه واقعه");
            break;
            case 3:
                str=getString(R.string.surezariat);
                txtTitr.setText("ختم سوره مبارکه والذاریات");
            break;
            case 4:
                str=getString(R.string.suremozamel);
                txtTitr.setText("ختم سوره مبارکه مزمل");
            break;
            case 5:
                str=getString(R.string.surehshams);
                txtTitr.setText("ختم سوره مبارکه والشمس ...");
            break;
            case 6:
                str=getString(R.string.suretalagh);
                txtTitr.setText("ختم سوره مبارکه والذاریات،طلاق و...");
            break;
            case 7:
                str=getString(R.string.sureensherah);
                txtTitr.setText("ختم سوره مبارکه انشراح");
            break;
            // Ids fall in the ranges 1 to 7, 20 to 23 and 40 to 43; any number in the gaps reaches
            // no case and falls through to the empty default.
            case 20:
                str=getString(R.string.rasul);
                txtTitr.setText("روایت از حضرت رسول (ص)");
            break;
            case 21:
                str=getString(R.string.sadegh);
                txtTitr.setText("روایت از امام صادق (ع)");
            break;
            case 22:
                str=getString(R.string.bagher);
                txtTitr.setText("روایت از امام محمدباقر (ع)");
            break;
            case 23:
                str=getString(R.string.esha);
                txtTitr.setText("تعقیب نماز عشاء");
            break;
            case 40:
                str=getString(R.string.manan);
                txtTitr.setText("المنان");
            break;
            case 41:
                str=getString(R.string.ghani);
                txtTitr.setText("الغنی");
                break;
            case 42:
                str=getString(R.string.vahab);
                txtTitr.setText("الوهاب");
                break;
            case 43:
                str=getString(R.string.vase);
                txtTitr.setText("الواسع");
                break;
        }

        txtMatnDoa.setText(str);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("id", id);
    }
}

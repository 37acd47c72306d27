/*
 * Builds the main menu. Three header labels, drawn in a font from the assets folder, each show or
 * hide a section layout, and each item label launches DoaActivity for one text. An item's listener
 * first stores that text's number in the static DoaActivity.id and then starts the activity, which
 * reads the number in its own onCreate. The ids used here are 1 to 4, 6, 20 to 23 and 40 to 43.
 */
package ir.syvevo.razagh;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // Loaded once here and shared by the three header labels; the item labels keep their
        // layout font.
        Typeface titrfont = Typeface.createFromAsset(getAssets(), "font/titr.ttf");



        TextView sovar=(TextView)findViewById(R.id.txtsovar);
        TextView doaha=(TextView)findViewById(R.id.txtdoaha);
        TextView azkar=(TextView)findViewById(R.id.txtazkar);

        sovar.setTypeface(titrfont);
        doaha.setTypeface(titrfont);
        azkar.setTypeface(titrfont);

        // Each item label below is wired to exactly one id in the switch in DoaActivity, so
        // renaming a view or changing an id must be matched there.
        TextView hamd=(TextView)findViewById(R.id.txtHamd);
        TextView vaghee=(TextView)findViewById(R.id.txtVaghee);
        TextView zariat=(TextView)findViewById(R.id.txtZariat);
        TextView mozamel=(TextView)findViewById(R.id.txtMozamel);
        TextView talagh=(TextView)findViewById(R.id.txtTalagh);
        TextView rasul=(TextView)findViewById(R.id.txtRasul);
        TextView sadegh=(TextView)findViewById(R.id.txtEmamSadegh);
        TextView bagher=(TextView)findViewById(R.id.txtEmamBagher);
        TextView taghib=(TextView)findViewById(R.id.txtTaghib);
        TextView manan=(TextView)findViewById(R.id.txtAlmanan);
        TextView ghani=(TextView)findViewById(R.id.txtAlghani);
        TextView vahab=(TextView)findViewById(R.id.txtAlvahab);
        TextView vase=(TextView)findViewById(R.id.txtAlvase);



        // Declared final so the anonymous click listeners can reach them; each header toggles
        // exactly one of these sections.
        final LinearLayout sovarMobarake=(LinearLayout)findViewById(R.id.sovarMobarake);
        final LinearLayout doaa=(LinearLayout)findViewById(R.id.doaa);
        final LinearLayout azkaar=(LinearLayout)findViewById(R.id.azkaar);

        sovar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only GONE counts as hidden: a GONE section becomes VISIBLE, while a VISIBLE or
                // INVISIBLE one becomes GONE, so two taps return a visible section to its starting
                // state.
                boolean check=(sovarMobarake.getVisibility()==View.GONE);
                if (check){
                    sovarMobarake.setVisibility(View.VISIBLE);
                }else
                {
                    sovarMobarake.setVisibility(View.GONE);
                }
            }
        });


        doaha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the first header, applied to the doaa section.
                boolean check=(doaa.getVisibility()==View.GONE);
                if (check){
                    doaa.setVisibility(View.VISIBLE);
                }else
                {
                    doaa.setVisibility(View.GONE);
                }
            }
        });


        azkar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle for the azkaar section; the starting visibility of each section
                // comes from the layout, not from this code.
                boolean check=(azkaar.getVisibility()==View.GONE);
                if (check){
                    azkaar.setVisibility(View.VISIBLE);
                }else
                {
                    azkaar.setVisibility(View.GONE);
                }
            }
        });

        hamd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before startActivity because DoaActivity reads the static field in its
                // onCreate rather than from the intent, which carries no extras.
                DoaActivity.id=1;
                // MenuActivity.this is needed because a plain this here would be the listener, not
                // a Context.
                Intent intent=new Intent(MenuActivity.this, DoaActivity.class);
                startActivity(intent);
            }
        });
        vaghee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern with id 2, whose case loads the surevaghee string and its title.
                DoaActivity.id=2;
                Intent intent=new Intent(MenuActivity.this, DoaActivity.class);
                startActivity(intent);
            }
        });
        zariat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoaActivity.id=3;
                Intent intent=new Intent(MenuActivity.this, DoaActivity.class);
                startActivity(intent);
            }
        });
        mozamel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoaActivity.id=4;
                Intent intent=new Intent(MenuActivity.this, DoaActivity.class);
                startActivity(intent);
            }
        });

        talagh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the talagh label to id 6, whose case loads the suretalagh string.
                DoaActivity.id=6;
                Intent intent=new Intent(MenuActivity.this, DoaActivity.class);
                startActivity(intent);
            }
        });
        rasul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids 20 to 23 cover the rasul, sadegh, bagher and taghib labels in that order.
                DoaActivity.id=20;
                Intent intent=new Intent(MenuActivity.this, DoaActivity.class);
                startActivity(intent);
            }
        });
        sadegh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoaActivity.id=21;
                Intent intent=new Intent(MenuActivity.this, DoaActivity.class);
                startActivity(intent);
            }
        });
        bagher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoaActivity.id=22;
                Intent intent=new Intent(MenuActivity.this, DoaActivity.class);
                startActivity(intent);
            }
        });
        taghib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoaActivity.id=23;
                Intent intent=new Intent(MenuActivity.this, DoaActivity.class);
                startActivity(intent);
            }
        });
        manan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids 40 to 43 cover manan, ghani, vahab and vase, matching the last four cases in
                // DoaActivity.
                DoaActivity.id=40;
                Intent intent=new Intent(MenuActivity.this, DoaActivity.class);
                startActivity(intent);
            }
        });
        ghani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoaActivity.id=41;
                Intent intent=new Intent(MenuActivity.this, DoaActivity.class);
                startActivity(intent);
            }
        });
        vahab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoaActivity.id=42;
                Intent intent=new Intent(MenuActivity.this, DoaActivity.class);
                startActivity(intent);
            }
        });
        vase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh intent with no extras, so the text shown depends solely
                // on the id written just before it.
                DoaActivity.id=43;
                Intent intent=new Intent(MenuActivity.this, DoaActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.moghadame:
                Intent moghadame=new Intent(MenuActivity.this, MoghadameActivity.class);
                startActivity(moghadame);
                return true;
            case R.id.setting:
                Intent setting=new Intent(MenuActivity.this, AdvanceSetting.class);
                startActivity(setting);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

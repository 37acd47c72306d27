/*
 * Robolectric tests that drive the app through Start: each test launches the menu, takes the same
 * named steps a user would (header and item taps, "back", "menu:", "seek:") and checks the
 * screens, texts, text sizes, saved preferences and started intents. A few tests instead set the
 * static DoaActivity.id and build that activity directly. The font-size tests read and write
 * G.preferences and compare the sizes it holds with the seek bar position.
 */
package ir.syvevo.razagh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Runs the app as Start does: launched from the manifest, then tapped and chosen as a user would. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * JUnit builds a new AppTest for each test, so every test starts with its own Start and an
     * empty screen stack.
     */
    private final Start app = new Start();

    @Before
    public void launch() throws Exception {
        // Runs before each test, so top() is already the menu when a test begins.
        app.launch();
    }

    private TextView text(int id) {
        // Looks up the view on whichever screen is on top now, so the same id can resolve to a
        // different activity after a step.
        return app.top().findViewById(id);
    }

    @Test
    public void startsTheMenuWithGAndItsHeaders() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof G);
        assertNotNull(G.preferences);
        assertTrue(app.top() instanceof MenuActivity);
        assertEquals("سور مبارکه", text(R.id.txtsovar).getText().toString());
        // The headers are shown at launch while their sections start out GONE, as the next test
        // checks.
        assertTrue(text(R.id.txtdoaha).isShown());
        assertTrue(text(R.id.txtazkar).isShown());
    }

    @Test
    public void headerTapShowsAGoneSectionAndHidesAnyOther() throws Exception {
        // The two arrays are parallel: header name i toggles section id i.
        String[] headers = {"txtsovar", "txtdoaha", "txtazkar"};
        int[] sections = {R.id.sovarMobarake, R.id.doaa, R.id.azkaar};
        for (int i = 0; i < headers.length; i++) {
            View section = app.top().findViewById(sections[i]);
            assertEquals(View.GONE, section.getVisibility());
            app.step(headers[i]);
            assertEquals(View.VISIBLE, section.getVisibility());
            app.step(headers[i]);
            assertEquals(View.GONE, section.getVisibility());
            // Only a GONE section opens on a tap: one made INVISIBLE is hidden to GONE by the next
            // tap.
            section.setVisibility(View.INVISIBLE);
            app.step(headers[i]);
            assertEquals(View.GONE, section.getVisibility());
        }
    }

    @Test
    public void eachItemOpensItsTitleAndText() throws Exception {
        Object[][] items = {{"txtHamd", R.string.surehamd}, {"txtVaghee", R.string.surevaghee},
                {"txtZariat", R.string.surezariat}, {"txtMozamel", R.string.suremozamel},
                {"txtTalagh", R.string.suretalagh}, {"txtRasul", R.string.rasul},
                {"txtEmamSadegh", R.string.sadegh}, {"txtEmamBagher", R.string.bagher},
                {"txtTaghib", R.string.esha}, {"txtAlmanan", R.string.manan}, {"txtAlghani", R.string.ghani},
                {"txtAlvahab", R.string.vahab}, {"txtAlvase", R.string.vase}};
        // All three sections are opened first because Start only taps views that are shown; a
        // hidden item would just print a message and leave the menu on top.
        app.step("txtsovar");
        app.step("txtdoaha");
        app.step("txtazkar");
        for (Object[] item : items) {
            // The item's label is read on the menu before the tap, so the opened screen's title
            // must match that label.
            String title = text(Start.id(app.top(), (String) item[0])).getText().toString();
            app.step((String) item[0]);
            assertTrue(app.top() instanceof DoaActivity);
            assertEquals(title, text(R.id.txtTitr).getText().toString());
            assertEquals(app.top().getString((Integer) item[1]), text(R.id.txtMatnDoa).getText().toString());
            // Back restarts and resumes the menu rather than recreating it, so the sections opened
            // above stay open for the next item.
            app.step("back");
        }
    }

    @Test
    public void anIdWithNoCaseLeavesTheBodyBlank() {
        // DoaActivity reads the static id when it is created, so it must be set before building;
        // id 8 selects no text.
        DoaActivity.id = 8;
        DoaActivity doa = Robolectric.buildActivity(DoaActivity.class).setup().get();
        assertEquals("", ((TextView) doa.findViewById(R.id.txtMatnDoa)).getText().toString());
    }

    @Test
    public void aTextRecreatedAfterItsProcessDiedKeepsItsText() {
        DoaActivity.id = 2;
        Bundle saved = new Bundle();
        Robolectric.buildActivity(DoaActivity.class).setup().saveInstanceState(saved);
        // Resetting the static id to 0 leaves the saved bundle as the only source of id 2, whose
        // text is surevaghee.
        DoaActivity.id = 0;
        DoaActivity doa = Robolectric.buildActivity(DoaActivity.class).setup(saved).get();
        assertEquals(doa.getString(R.string.surevaghee), ((TextView) doa.findViewById(R.id.txtMatnDoa)).getText().toString());
    }

    @Test
    public void savedFontSizeShowsOnTheNextText() throws Exception {
        app.step("txtsovar");
        app.step("txtHamd");
        // With no FONT_SIZE saved the text shows at 15.
        assertEquals(15f, text(R.id.txtMatnDoa).getTextSize(), 0);
        app.step("back");
        app.step("menu:setting");
        assertTrue(app.top() instanceof AdvanceSetting);
        // Seek position 7 previews 7 + 15 = 22, but nothing is written to preferences until
        // "save".
        app.step("seek:7");
        assertEquals(22f, text(R.id.txtNemune).getTextSize(), 0);
        assertFalse(G.preferences.contains("FONT_SIZE"));
        app.step("save");
        assertEquals(22, G.preferences.getInt("FONT_SIZE", 0));
        assertEquals("تنظیمات ذخیره شد", ShadowToast.getTextOfLatestToast());
        app.step("back");
        app.step("txtVaghee");
        assertEquals(22f, text(R.id.txtMatnDoa).getTextSize(), 0);
    }

    @Test
    public void seekBarStartsAtTheSavedSizeLess15() throws Exception {
        G.preferences.edit().putInt("FONT_SIZE", 20).commit();
        app.step("menu:setting");
        // A saved size of 20 puts the bar at 20 - 15 = 5, and the preview starts at 20.
        assertEquals(5, ((SeekBar) app.top().findViewById(R.id.seekBar1)).getProgress());
        assertEquals(20f, text(R.id.txtNemune).getTextSize(), 0);
    }

    @Test
    public void introductionOpensFromTheMenuAndItsLinksLeaveTheApp() throws Exception {
        app.step("menu:moghadame");
        assertTrue(app.top() instanceof MoghadameActivity);
        for (int banner : new int[] {R.id.baner, R.id.baner2}) {
            // A tap only reaches the link span when the TextView has a LinkMovementMethod.
            assertTrue(text(banner).getMovementMethod() instanceof LinkMovementMethod);
            Start.tapLink(text(banner));
            // The link's intent is read straight from the shadow's queue of started activities;
            // tapLink itself never opens screens.
            Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("example.com", view.getData().getHost());
        }
    }
}

/*
 * Plays Android's part under Robolectric: launches the manifest's launcher
 * activity (with G as the application), takes the steps given in -Dsteps and prints the screen
 * after each. Not part of the normal test run; see README.md for the command and the steps.
 */
package ir.syvevo.razagh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Tagged as a test so Robolectric supplies the Android runtime; AppTest reuses launch, step, top,
 * id and tapLink without calling run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Back stack of live controllers with the top screen at the head; lower screens are kept so
     * "back" can restart them.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Remembers the toast already printed, so show() reports each toast only once.
     */
    private Toast lastToast;

    @Test
    public void run() throws Exception {
        System.out.println("== start");
        launch();
        show();
        // Steps are split on whitespace; an unset property yields one empty string, which the next
        // check skips.
        for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
            if (!step.isEmpty()) {
                System.out.println("== " + step);
                try {
                    step(step);
                } catch (NumberFormatException e) {
                    System.out.println("  not a number in " + step);
                }
                show();
            }
        }
    }

    /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
    void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher component, which open() needs to find
        // the class.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    Activity top() {
        // launch() must be called first: on an empty stack peek() gives null.
        return screens.peek().get();
    }

    /** Takes one user step on the top screen, then opens what it started. */
    void step(String step) throws Exception {
        Activity top = top();
        // Limit 2 keeps everything after the first colon as the argument.
        String[] word = step.split(":", 2);
        if (step.equals("back")) {
            // The bottom screen is never popped, so top() always has a screen.
            if (screens.size() == 1) {
                System.out.println("  no screen below " + top.getClass().getSimpleName());
            } else {
                // The activity's own back handling runs first, then its controller is taken down
                // and the screen below is brought back in that order, as the system would.
                top.onBackPressed();
                screens.pop().pause().stop().destroy();
                screens.peek().restart().resume();
            }
        } else if (word.length == 1) {
            View view = find(top, step);
            if (view != null) {
                view.performClick();
            }
        } else if (word[0].equals("menu")) {
            Menu menu = new RoboMenu(top);
            // The menu is filled the same way the system fills the options panel, then the item is
            // found by its id name.
            top.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
            MenuItem item = menu.findItem(id(top, word[1]));
            if (item == null) {
                System.out.println("  no menu item " + word[1]);
            } else {
                top.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
            }
        } else if (word[0].equals("seek")) {
            // The accessibility action a user's drag or screen reader takes: fromUser is true.
            Bundle progress = new Bundle();
            // The number goes in as a float progress value.
            progress.putFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE, Integer.parseInt(word[1]));
            View bar = find(top, "seekBar1");
            if (bar != null) {
                bar.performAccessibilityAction(android.R.id.accessibilityActionSetProgress, progress);
            }
        } else if (word[0].equals("link")) {
            tapLink(find(top, word[1]));
        } else {
            System.out.println("  unknown step " + step);
        }
        // Drains posted main-thread work so intents started from it are in the queue before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        // Every started intent is handled in order: those whose component is in the app's package
        // become new screens, each on top of the last; the rest, such as a view intent with only
        // data, are reported as leaving the app.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && app.getPackageName().equals(started.getComponent().getPackageName())) {
                open(started);
            } else {
                System.out.println("  leaves the app: " + started.getAction() + " " + started.getData());
            }
        }
    }

    private void open(Intent intent) throws Exception {
        if (!screens.isEmpty()) {
            // The covered screen is paused and stopped before the new one is pushed, as when one
            // activity covers another.
            screens.peek().pause().stop();
        }
        // asSubclass throws ClassCastException if the component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the new activity through create, start and resume with the given intent,
        // so getIntent() returns it.
        screens.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** The app's id of that name, 0 for none. */
    static int id(Activity top, String name) {
        // getIdentifier returns 0 when the name is unknown.
        return top.getResources().getIdentifier(name, "id", top.getPackageName());
    }

    private static View find(Activity top, String name) {
        int id = id(top, name);
        View view = id == 0 ? null : top.findViewById(id);
        // isShown() also fails when any parent is hidden, so a view inside a GONE section counts
        // as absent.
        if (view == null || !view.isShown()) {
            System.out.println("  no shown view " + name + " on " + top.getClass().getSimpleName());
            return null;
        }
        return view;
    }

    /** Touches the middle of the first link in the text, as a finger would, and lets go. */
    static void tapLink(View view) {
        if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Spanned)) {
            System.out.println("  no text with a link there");
            return;
        }
        TextView text = (TextView) view;
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        if (links.length == 0) {
            System.out.println("  no link in that text");
            return;
        }
        // Middle character of the first link, e.g. a span from 10 to 20 gives offset 15.
        int middle = (spanned.getSpanStart(links[0]) + spanned.getSpanEnd(links[0])) / 2;
        Layout layout = text.getLayout();
        float x = text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(middle);
        // One pixel above the baseline keeps the point inside that line's text rather than on the
        // line below.
        float y = text.getTotalPaddingTop() + layout.getLineBaseline(layout.getLineForOffset(middle)) - 1;
        // Down and up at the same point 10 ms apart: LinkMovementMethod clicks the span under the
        // point when the finger lifts.
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void show() {
        System.out.println("  on top: " + top().getClass().getSimpleName());
        print(top().getWindow().getDecorView());
        Toast toast = ShadowToast.getLatestToast();
        // A toast is printed only when it is newer than the one seen at the last show().
        if (toast != null && toast != lastToast) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        lastToast = toast;
    }

    private static void print(View view) {
        // Only shown TextViews with an id are printed, since getResourceEntryName needs a real id.
        if (view instanceof TextView && view.isShown() && view.getId() != View.NO_ID) {
            TextView text = (TextView) view;
            // Text size is in pixels; dividing by scaledDensity gives sp, e.g. 33 px at 1.5 prints
            // 22.0sp.
            float sp = text.getTextSize() / text.getResources().getDisplayMetrics().scaledDensity;
            System.out.println("  " + text.getResources().getResourceEntryName(text.getId()) + " (" + sp + "sp): " + text.getText());
        }
        // Depth-first, so views print in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

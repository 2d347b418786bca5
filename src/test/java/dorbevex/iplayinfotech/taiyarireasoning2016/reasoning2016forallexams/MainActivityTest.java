/*
 * Drives the launcher and Reasoning Tricks under Robolectric. The first test starts from the
 * manifest's launch intent, clicks every grid and list entry in turn, builds each started screen
 * and checks its first view. The second test replaces the screen's interstitial with one that
 * records show(), then presses Back through the WebView's history.
 */
package dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The first page Reasoning Tricks loads; both tests compare against it.
     */
    private static final String INDEX = "file:///android_asset/www/index.html";

    /** The manifest's launcher opens MainActivity, and each of its 12 entries opens its screen. */
    @Test
    public void launcherOpensEveryScreen() throws Exception {
        // Taking the launch intent from the package manager checks that the manifest's launcher
        // activity really is MainActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        List<Class<?>> opened = new ArrayList<>();
        for (int list : new int[]{R.id.gridView1, R.id.listView1}) {
            AdapterView<?> entries = (AdapterView<?>) main.findViewById(list);
            for (int i = 0; i < entries.getCount(); i++) {
                // Clicks with the adapter's own view and item id, so the listener gets the same
                // arguments a real tap would give.
                entries.performItemClick(entries.getAdapter().getView(i, null, entries), i,
                        entries.getItemIdAtPosition(i));
                // Each call takes the next started intent that has not been read yet. If a click
                // started nothing, this returns null and getComponent throws, which fails the
                // test.
                Intent started = shadowOf(main).getNextStartedActivity();
                Class<?> screen = Class.forName(started.getComponent().getClassName());
                opened.add(screen);
                // asSubclass throws if a started class is not an Activity.
                Activity activity = Robolectric.buildActivity(
                        screen.asSubclass(Activity.class), started).setup().get();
                if (screen == ReasoningTricks.class) {
                    WebView web = (WebView) activity.findViewById(R.id.webView);
                    assertEquals(INDEX, shadowOf(web).getLastLoadedUrl());
                    // Opening the asset proves the file exists, because getLastLoadedUrl only
                    // records the URL that was asked for.
                    activity.getAssets().open("www/index.html").close();
                } else {
                    // Quiz screens open at question 1 with some question text. The screen's name
                    // is the failure message.
                    assertEquals("1", text(activity, R.id.textView1));
                    assertFalse(screen.getName(), text(activity, R.id.textView2).isEmpty());
                }
            }
        }
        // Grid order and then list order, twelve screens in all, each opened once.
        assertEquals(Arrays.asList(Analogy.class, BloodRelations.class, Calendars.class,
                Clock.class, CodeDecode.class, Cubes.class, DirectionSense.class,
                LetterSeries.class, LinearArrangement.class, NumberSeries.class,
                ReasoningTricks.class, PractiseB.class), opened);
    }

    /** Back steps through the WebView's pages and closes Reasoning Tricks at the first one. */
    @Test
    public void reasoningTricksBackWalksThePageHistory() {
        ReasoningTricks tricks = Robolectric.buildActivity(ReasoningTricks.class).setup().get();
        WebView web = (WebView) tricks.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        // A one-element array lets the anonymous subclass below set a flag that the test can read.
        final boolean[] shown = {false};
        // The interstitial is swapped in after setup, so the asserts see only show() calls made by
        // the Back presses.
        tricks.interstitial = new InterstitialAd(tricks) {
            @Override
            public void show() {
                shown[0] = true;
            }
        };
        String second = "file:///android_asset/www/clock-calendar.html";
        // A tapped link stays in this WebView, which then has two pages.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, second));
        // These pushes give the WebView a history of INDEX followed by second, with second as the
        // current page.
        shadow.pushEntryToHistory(INDEX);
        shadow.pushEntryToHistory(second);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // true means the key was consumed. The WebView moved back to INDEX, and the screen stays
        // open without showing the interstitial.
        assertTrue(tricks.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(INDEX, web.getUrl());
        assertFalse(tricks.isFinishing());
        assertFalse(shown[0]);

        // At the first page, back leaves as onBackPressed does, showing the interstitial.
        assertTrue(tricks.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(tricks.isFinishing());
        assertTrue(shown[0]);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

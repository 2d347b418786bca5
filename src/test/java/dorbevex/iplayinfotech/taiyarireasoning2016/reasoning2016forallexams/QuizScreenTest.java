/*
 * Runs the same tests against eleven quiz screens, each paired with its table in
 * Reasoning_Test.db. A fresh screen is built before each test. Buttons are pressed by their
 * visible label, and what the views show is compared with rows read straight from the table. The
 * expected text always comes from the database. The tests do rely on ids 1 to 4 existing, on
 * question 4 being the last, and on their answers being A to D in order.
 */
package dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** The jobs of each of the eleven quiz screens, run through the views of its layout. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class QuizScreenTest {
    /** Option A to D as the screens show them. */
    private static final int[] OPTIONS = {R.id.textView6, R.id.textView3, R.id.textView4, R.id.textView5};

    /**
     * "{1}" names each run by its table, e.g. "[BlodRelation]". The table names are used as they
     * stand.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static Collection<Object[]> screens() {
        // Each row holds a screen class and its table, in the order the constructor takes them.
        return Arrays.asList(new Object[][]{
                {Analogy.class, "Analogy"}, {BloodRelations.class, "BlodRelation"},
                {Calendars.class, "Calendarr"}, {Clock.class, "Clockk"},
                {CodeDecode.class, "CodeDecode"}, {Cubes.class, "Cubess"},
                {DirectionSense.class, "DirectionSensee"}, {LetterSeries.class, "LetterSeriess"},
                {LinearArrangement.class, "LinearArrangementt"}, {NumberSeries.class, "NumberSeriess"},
                {PractiseB.class, "PracticeTestB"}});
    }

    private final Class<? extends Activity> screen;
    private final String table;
    /**
     * Rebuilt by open() before every test, so the tests do not share question position or marks.
     */
    private Activity activity;

    public QuizScreenTest(Class<? extends Activity> screen, String table) {
        this.screen = screen;
        this.table = table;
    }

    @Before
    public void open() {
        // setup() creates, starts and resumes the screen, so its views are laid out and clickable.
        activity = Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void nextAndPrevStepOneQuestionAndStopAtTheEnds() {
        // Each step closes the database it opens.
        int open = openDatabases();
        // Prev at question 1 stays at 1. The next steps trace 1→2→3, back to 2, then three Nexts
        // reach 3, 4 and stay at 4, the last question.
        click("Prev");
        assertShows(1);
        click("Next");
        click("Next");
        assertShows(3);
        click("Prev");
        assertShows(2);
        click("Next");
        click("Next");
        click("Next");
        assertShows(4);
        // An unchanged count shows that each step closed what it opened. The reads made by
        // column() close their own connection, so they add nothing to the count.
        assertEquals(open, openDatabases());
    }

    @Test
    public void aWrongTapIsMarkedAndTheRightOptionBlinks() {
        // Question 1's answer is A; B is tapped.
        activity.findViewById(OPTIONS[1]).performClick();
        // A wrong tap marks the tapped option wrong, marks option A right and makes it blink. All
        // four options are then disabled, so the question cannot be answered twice.
        assertBackground(OPTIONS[1], R.drawable.buttopwrongg);
        assertBackground(OPTIONS[0], R.drawable.buttoptrightt);
        assertTrue(activity.findViewById(OPTIONS[0]).getAnimation() instanceof AlphaAnimation);
        for (int option : OPTIONS) {
            assertFalse(activity.findViewById(option).isEnabled());
        }
        // Next clears the marks and lets the next question be answered.
        click("Next");
        for (int option : OPTIONS) {
            assertBackground(option, R.drawable.bcg);
            assertTrue(activity.findViewById(option).isEnabled());
        }
    }

    @Test
    public void aRightTapIsMarkedRightForEachAnswerLetter() {
        // The answers of questions 1 to 4 are A, B, C and D.
        for (int q = 0; q < 4; q++) {
            // OPTIONS[q] holds the answer to question q+1, so each pass taps the right option and
            // then moves on.
            activity.findViewById(OPTIONS[q]).performClick();
            assertBackground(OPTIONS[q], R.drawable.buttoptrightt);
            click("Next");
        }
    }

    @Test
    public void solutionDialogShowsTheSolutionAndRatesOrCloses() {
        click("Solution");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog shows question 1's Solution column. The positive button opens a view intent
        // whose id query parameter is the app's package name.
        assertEquals(column(1, "Solution"), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper's queued work lets anything the button posted finish before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(activity.getPackageName(), rate.getData().getQueryParameter("id"));

        click("Solution");
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void searchShowsTheTypedQuestionAndIgnoresEmptyOrUnknownNumbers() {
        EditText number = (EditText) activity.findViewById(R.id.search_edittext);
        // Option B is tapped first so the options are marked and disabled, which the search below
        // must undo.
        activity.findViewById(OPTIONS[1]).performClick();
        number.setText("3");
        click("Go");
        assertShows(3);
        // The question found can be answered, whatever was answered before.
        for (int option : OPTIONS) {
            assertBackground(option, R.drawable.bcg);
            assertTrue(activity.findViewById(option).isEnabled());
        }
        // An empty entry and 99 (no such id) both leave question 3 on screen.
        for (String typed : new String[]{"", "99"}) {
            number.setText(typed);
            click("Go");
            assertShows(3);
        }
    }

    @Test
    public void homeAndTopicsOpenMainActivity() {
        // Each started intent is consumed as it is read, so both buttons are checked on their own.
        for (String button : new String[]{"Home", "Topics"}) {
            click(button);
            assertEquals(MainActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void shareSendsTheQuestionText() {
        click("Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The send intent is wrapped in a chooser and travels in its EXTRA_INTENT. Its text is
        // question 1's Question column.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(column(1, "Question"), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backClosesTheScreen() {
        activity.onBackPressed();
        // The queued work runs before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** The question with this id is on screen, with its options in the order A to D. */
    private void assertShows(int id) {
        // textView1 shows the id, textView2 the question, and OPTIONS[i] shows Option_(i+1). For
        // example, i=0 compares textView6 with Option_1.
        assertEquals(String.valueOf(id), text(R.id.textView1));
        assertEquals(column(id, "Question"), text(R.id.textView2));
        for (int i = 0; i < 4; i++) {
            assertEquals(column(id, "Option_" + (i + 1)), text(OPTIONS[i]));
        }
    }

    private void assertBackground(int view, int drawable) {
        // Compares the resource id the background drawable was loaded from.
        assertEquals(drawable, shadowOf(activity.findViewById(view).getBackground()).getCreatedFromResId());
    }

    private String column(int id, String column) {
        // Opens a separate read-only connection to the screen's copy of the database. It is closed
        // in finally, so active-database counts are left as they were.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                activity.getDatabasePath("Reasoning_Test.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The id goes straight into the where clause. moveToFirst fails the test if no row has
        // that id, and the cursor closes before the database does.
        try (Cursor c = db.query(table, new String[]{column}, "Ques_id=" + id, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            return c.getString(0);
        } finally {
            db.close();
        }
    }

    private static int openDatabases() {
        // Counts the list that SQLiteDatabase.getActiveDatabases returns, reached through
        // reflection.
        return ReflectionHelpers.<List<?>>callStaticMethod(SQLiteDatabase.class, "getActiveDatabases").size();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the button of the layout that shows this word. */
    private void click(String word) {
        // Starts at the decor view so the whole window is searched. The word is the failure
        // message, so a missing label names itself.
        assertTrue(word, click(activity.getWindow().getDecorView(), word));
    }

    /**
     * A depth-first search that clicks the first TextView (buttons included) whose text equals the
     * word exactly. It returns performClick's result, so a match with no click listener counts as
     * a miss and the search goes on.
     */
    private static boolean click(View view, String word) {
        if (view instanceof TextView && word.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (click(group.getChildAt(i), word)) {
                    return true;
                }
            }
        }
        // Reached when nothing in this subtree matched, or when no matching view had a listener.
        return false;
    }
}

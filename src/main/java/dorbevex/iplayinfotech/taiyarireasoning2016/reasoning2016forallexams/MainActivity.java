/*
 * Builds the launcher: ten topic titles in a grid and two rows in a list, with one click listener
 * shared by both views. The listener chooses TOPICS or MORE by which view was tapped, and takes
 * the tapped position as the index into that array. So the order of the titles and rows must match
 * the order of the arrays, because position is the only link between them.
 */
package dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The launcher: a grid of the ten topics and a list of Reasoning Tricks and Practice Test B. A
 * tap opens the screen at the same position.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Index i matches grid title i, so position 0 ("Analogy") opens Analogy and position 9 opens
     * NumberSeries.
     */
    static final Class<?>[] TOPICS = {Analogy.class, BloodRelations.class, Calendars.class,
            Clock.class, CodeDecode.class, Cubes.class, DirectionSense.class, LetterSeries.class,
            LinearArrangement.class, NumberSeries.class};
    static final Class<?>[] MORE = {ReasoningTricks.class, PractiseB.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is added, so this must
        // come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ArrayList<String> titles = new ArrayList<>(Arrays.asList("Analogy", "Blood Relations",
                "Calendars", "Clock", "Coding-Decoding", "Cubes", "Direction Sense",
                "Letter Series", "Linear Arrangement", "Number Series"));
        // Gives ten equal entries, one per title, so every tile shows the same icon.
        ArrayList<Integer> icons = new ArrayList<>(Collections.nCopies(titles.size(), R.drawable.reas));
        GridView grid = (GridView) findViewById(R.id.gridView1);
        grid.setAdapter(new GridViewAdapter(this, titles, icons));

        ListView list = (ListView) findViewById(R.id.listView1);
        list.setAdapter(new CustomListViewAdapter(this, R.layout.list_item, Arrays.asList(
                new RowItem(R.drawable.reas, "Reasoning Tricks", R.drawable.buttoptrightt),
                new RowItem(R.drawable.reas, "Practice Test B", R.drawable.buttoptrightt))));

        // The listener tells the two views apart by parent.getId(). For example, position 1 tapped
        // in listView1 opens MORE[1], which is PractiseB.
        AdapterView.OnItemClickListener open = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // GridViewAdapter gives every row id 0, so the position picks the screen.
                Class<?>[] screens = parent.getId() == R.id.gridView1 ? TOPICS : MORE;
                // A position outside the chosen array would throw here, so the grid's ten tiles
                // and the list's two rows must keep the same counts as TOPICS and MORE.
                startActivity(new Intent(MainActivity.this, screens[position]));
            }
        };
        grid.setOnItemClickListener(open);
        list.setOnItemClickListener(open);
    }
}

package dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * listTitle and listIcon are parallel lists: the same index gives a title and its image
 * resource. listIcon must be at least as long as listTitle, or getView throws.
 */
public class GridViewAdapter  extends BaseAdapter{
    private Activity activity;
    private ArrayList<String> listTitle;
    private ArrayList<Integer> listIcon;

    public GridViewAdapter(Activity activity, ArrayList<String> listTitle,
                           ArrayList<Integer> listIcon) {

        this.listTitle = listTitle;
        this.listIcon = listIcon;
        this.activity = activity;
    }
    @Override
    public int getCount() {

        // The row count comes from the titles alone.
        return listTitle.size();
    }
    @Override
    public String getItem(int position) {

        return listTitle.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers cannot tell rows apart by id.
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        LayoutInflater inflater = activity.getLayoutInflater();

        // If holder not exist then locate all view from UI file.
        if (convertView == null) {
            // inflate UI from XML file
            convertView = inflater.inflate(R.layout.gridview_row, null);

            viewHolder = new ViewHolder();
            // get all UI view
            viewHolder.txtViewTitle = (TextView) convertView
                    .findViewById(R.id.textView1);
            viewHolder.imgViewIcon = (ImageView) convertView
                    .findViewById(R.id.imageView1);

            // set tag for holder
            convertView.setTag(viewHolder);

        } else {

            // A recycled row already carries its holder in the tag, so the per-row findViewById
            // lookups are skipped.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // set title
        viewHolder.txtViewTitle.setText(listTitle.get(position));

        // set icon
        viewHolder.imgViewIcon.setImageResource(listIcon.get(position));

        return convertView;
    }
    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    public static class ViewHolder {
        public TextView txtViewTitle;
        public ImageView imgViewIcon;
    }
}

/*
 * Turns a list of RowItem objects into rows of the list_item layout, each with a title and two
 * images. getView reuses recycled row views and keeps their child views in a ViewHolder stored as
 * the view's tag, so findViewById runs only when a row is first inflated.
 */
package dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class CustomListViewAdapter extends ArrayAdapter<RowItem> {

	/**
	 * Kept for the inflater lookup in getView.
	 */
	Context context;

	public CustomListViewAdapter(Context context, int resourceId,
			List<RowItem> items) {
		super(context, resourceId, items);
		this.context = context;
	}
	
	/*private view holder class*/
	private class ViewHolder {
		ImageView imageView;
		TextView txtTitle;
		ImageView descView;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		RowItem rowItem = getItem(position);
		
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A null convertView means no recycled row is available; otherwise its tag already holds
		// the ViewHolder made when that row was inflated.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item, null);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.legendImage);
			holder.txtTitle = (TextView) convertView.findViewById(R.id.legendBorn);
			holder.descView = (ImageView) convertView.findViewById(R.id.Nation);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// getDesc is shown as an image, so it must be a drawable resource id.
		holder.txtTitle.setText(rowItem.getTitle());
		// Every field is set on each call, so a recycled row never shows data left over from its
		// previous position.
		holder.imageView.setImageResource(rowItem.getImageId());
		holder.descView.setImageResource(rowItem.getDesc());
		return convertView;
	}
}

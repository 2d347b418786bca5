package dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams;

/**
 * One row of CustomListViewAdapter: a title between two drawables.
 */
public class RowItem {
    private int imageId;
    private String title;
    private int desc;

    public RowItem(int imageId, String title, int desc) {
        this.imageId = imageId;
        this.title = title;
        this.desc = desc;
    }

    public int getImageId() {
        return imageId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A drawable resource id, shown at the end of the row.
     */
    public int getDesc() {
        return desc;
    }
}

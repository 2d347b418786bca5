package dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts the question database shipped in assets where openOrCreateDatabase("Reasoning_Test.db")
 * opens it.
 */
public class DataBaseHelper {
    private static final String DB_NAME = "Reasoning_Test.db";
    private final Context context;

    public DataBaseHelper(Context context) {
        this.context = context;
    }

    /**
     * Copies assets/Reasoning_Test.db to the context's database path, unless a file is already
     * there.
     */
    public void createDataBase() throws IOException {
        File db = context.getDatabasePath(DB_NAME);
        if (db.exists()) {
            return;
        }
        db.getParentFile().mkdirs();
        InputStream in = context.getAssets().open(DB_NAME);
        OutputStream out = new FileOutputStream(db);
        try {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}

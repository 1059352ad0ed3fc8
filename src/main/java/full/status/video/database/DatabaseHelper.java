/*
 * Keeps a local SQLite table of saved videos, one row per video id, holding its name, thumbnail
 * and video string. Rows are read back as CategoryModel objects, checked for by id, inserted with
 * replace-on-conflict, and deleted by id. Each method opens the writable database and closes it
 * before returning, so no connection stays open between calls. The table is made in onCreate when
 * the database file is first created.
 */
package full.status.video.database;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import full.status.video.model.CategoryModel;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    String idColumn = "id";
    // Videolist
    public static String TABLE_VIDEO = "videolist";
    String videoNameColumn = "Video_Name";
    String thumbImageColumn = "Thumb_Image";
    String videoColumn = "Video";
    String videoIdColumn = "Video_Id";


    /**
     * Video_Id is UNIQUE, so inserting an id that already exists replaces that row under
     * CONFLICT_REPLACE; the replacement row gets a new autoincremented id.
     */
    private String CREATE_VIDEOLIST_TABLE = "CREATE TABLE "
            + TABLE_VIDEO + " ("
            + idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT , "
            + videoIdColumn + " TEXT UNIQUE, "
            + videoNameColumn + " TEXT , "
            + thumbImageColumn + " TEXT , "
            + videoColumn + " TEXT)";


    private static final String DATABASE_NAME = "4status";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }


    /**
     * Returns every saved row in the order SQLite yields it, since the query has no ORDER BY; an
     * empty table gives an empty list, never null.
     */
    public ArrayList<CategoryModel> getVideoList() {
        ArrayList<CategoryModel> videoList = new ArrayList<CategoryModel>();
        SQLiteDatabase database = this.getWritableDatabase();
        try {
            String query = "select * from " + TABLE_VIDEO;
            Log.v("AAAAA", "" + query);
            Cursor videocursor = database.rawQuery(query, null);
            if (videocursor != null && videocursor.getCount() > 0) {
                if (videocursor.moveToFirst()) {
                    do {
                        CategoryModel video = new CategoryModel();
                        // Columns are found by name, so their order in the table does not matter
                        // here.
                        video.setVideo_Id(videocursor.getString(videocursor.getColumnIndex(videoIdColumn)));
                        video.setVideo_Name(videocursor.getString(videocursor.getColumnIndex(videoNameColumn)));
                        video.setThumb_Image(videocursor.getString(videocursor.getColumnIndex(thumbImageColumn)));
                        video.setVideo(videocursor.getString(videocursor.getColumnIndex(videoColumn)));
                        videoList.add(video);
                    } while (videocursor.moveToNext());
                }
            }
            if (videocursor != null && !videocursor.isClosed()) {
                videocursor.close();
            }
        } finally {
            // Runs even if the query throws, so the database is always closed.
            database.close();
        }

        return videoList;
    }


    /**
     * True when at least one row has this video id. The id is bound as a parameter; a null id
     * becomes the text "null" through String.valueOf and matches only that text.
     */
    public boolean getvideoAvailable(String video_id) {
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = null;
        try {
            String query = "select " + videoIdColumn + " from " + TABLE_VIDEO + " WHERE " + videoIdColumn + " = ?";
            Log.v("AAAAA", "" + query);
            cursor = database.rawQuery(query, new String[]{String.valueOf(video_id)});
            if (cursor == null || cursor.getCount() <= 0) {
                return false;
            } else {
                return true;
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            database.close();
        }
    }

    /**
     * Stores the video under its id, replacing any earlier row with the same id. A null name,
     * thumbnail or video is saved as an empty string, while the id is saved as given. Afterwards
     * it hides favourites_box and shows a toast, so it must be called on the main thread.
     */
    public void insertVideo(Activity activity , CategoryModel mCategory, LinearLayout favourites_box) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(videoIdColumn, mCategory.getVideo_Id());
        values.put(videoNameColumn, mCategory.getVideo_Name() != null ? mCategory.getVideo_Name() : "");
        values.put(thumbImageColumn, mCategory.getThumb_Image() != null ? mCategory.getThumb_Image() : "");
        values.put(videoColumn, mCategory.getVideo() != null ? mCategory.getVideo() : "");
        // The nullColumnHack idColumn only matters for an empty value set, which cannot happen
        // here because four columns are always put; the returned row id is not read.
        db.insertWithOnConflict(TABLE_VIDEO, idColumn, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
        favourites_box.setVisibility(View.GONE);
        Toast.makeText(activity, "Add to successfully", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Called once, when the database file does not yet exist.
        db.execSQL(CREATE_VIDEOLIST_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs the same CREATE statement as onCreate when DATABASE_VERSION is raised.
        onCreate(db);
    }

    /**
     * Deletes the row with this video id. A missing id deletes nothing and does not throw, and the
     * log line is written either way.
     */
    public void removeVideo(String video_id) {
        SQLiteDatabase database = this.getWritableDatabase();
        try {
            database.delete(TABLE_VIDEO, videoIdColumn + " = ?", new String[]{String.valueOf(video_id)});
            Log.v("AAAAA", "remove log sucess");
        } finally {
            database.close();
        }
    }

}

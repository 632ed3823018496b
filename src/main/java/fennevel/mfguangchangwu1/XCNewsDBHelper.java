/*
 * Opens xcnews.db at version 1 and creates two tables with identical columns, named like the four
 * fields of Guangchangwu.
 */
package fennevel.mfguangchangwu1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database: XCNews holds the favourites and XCNHISTORY the watched videos.
 */
public class XCNewsDBHelper extends SQLiteOpenHelper {

    public XCNewsDBHelper(Context context) {
        super(context, "xcnews.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table XCNews(_id integer primary key autoincrement,biaoti text,fenlei text,tupian text,shipinlianjie text)");
        db.execSQL("create table XCNHISTORY(_id integer primary key autoincrement,biaoti text,fenlei text,tupian text,shipinlianjie text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

/*
 * Reads and writes two SQLite tables with the same columns, XCNews and XCNHISTORY, through
 * XCNewsDBHelper. Each method opens the database, runs one statement, and closes its cursor and
 * the database before returning, so no connection is held between calls. The paged queries map
 * each row to a Guangchangwu by column name, and the lookups report whether any row has a given
 * biaoti.
 */
package fennevel.mfguangchangwu1;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import fennevel.mfguangchangwu1.umadoel.Guangchangwu;

//增删查
public class XCDetailNewsDao {
    private XCNewsDBHelper helper;
    public XCDetailNewsDao(Context context) {

        helper = new XCNewsDBHelper(context);

    }
   //插入数据
    public void insertDetailNews(Guangchangwu XCNews){
        SQLiteDatabase db = helper.getWritableDatabase();
        // The bind values must follow the column list order: biaoti, fenlei, tupian,
        // shipinlianjie.
        db.execSQL("insert into XCNews(biaoti,fenlei,tupian,shipinlianjie)values(?,?,?,?)", new String[]{XCNews.getBiaoti(),XCNews.getFenlei(),XCNews.getTupian(),XCNews.getShipinlianjie()});
        db.close();
    }
    //插入历史
    public void insertDetailhistory(Guangchangwu XChistory){
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("insert into XCNHISTORY(biaoti,fenlei,tupian,shipinlianjie)values(?,?,?,?)", new String[]{XChistory.getBiaoti(),XChistory.getFenlei(),XChistory.getTupian(),XChistory.getShipinlianjie()});
        db.close();
    }
    //删除
    public void del(String biaoti){
        SQLiteDatabase db = helper.getReadableDatabase();
        // Removes every row whose biaoti matches, so saved rows that share a title are all deleted
        // together.
        db.execSQL("delete from XCNews where biaoti = ?",new Object[]{biaoti});
        db.close();
    }


    //分页查询
    public List<Guangchangwu> findSelected(int begin, int count) {

        SQLiteDatabase db = helper.getReadableDatabase();
        //分页操作
        Cursor c = db.rawQuery("select * from XCNews LIMIT " + begin + "," + count, null);
        List<Guangchangwu> list = new ArrayList<>();
        // On an empty result moveToNext returns false at once, and an empty list is returned.
        while (c.moveToNext()) {
            Guangchangwu XCNews = new Guangchangwu();
            XCNews.setBiaoti(c.getString(c.getColumnIndex("biaoti")));
            XCNews.setFenlei(c.getString(c.getColumnIndex("fenlei")));
            XCNews.setTupian(c.getString(c.getColumnIndex("tupian")));
            XCNews.setShipinlianjie(c.getString(c.getColumnIndex("shipinlianjie")));
            list.add(XCNews);
        }
        c.close();
        db.close();
        return list;
    }
    //分页查询历史
    public List<Guangchangwu> findhistory(int begin, int count) {

        // Same paging as findSelected, applied to XCNHISTORY.
        SQLiteDatabase db = helper.getReadableDatabase();
        //分页操作
        Cursor c = db.rawQuery("select * from XCNHISTORY LIMIT " + begin + "," + count, null);
        List<Guangchangwu> list = new ArrayList<>();
        while (c.moveToNext()) {
            Guangchangwu XChistory = new Guangchangwu();
            XChistory.setBiaoti(c.getString(c.getColumnIndex("biaoti")));
            XChistory.setFenlei(c.getString(c.getColumnIndex("fenlei")));
            XChistory.setTupian(c.getString(c.getColumnIndex("tupian")));
            XChistory.setShipinlianjie(c.getString(c.getColumnIndex("shipinlianjie")));
            list.add(XChistory);
        }
        c.close();
        db.close();
        return list;
    }


    //分页查询
    public List<Guangchangwu> findSelectedhistory(int begin, int count) {

        SQLiteDatabase db = helper.getReadableDatabase();
        //分页操作
        Cursor c = db.rawQuery("select * from XCNews LIMIT " + begin + "," + count, null);
        List<Guangchangwu> list = new ArrayList<>();
        while (c.moveToNext()) {
            Guangchangwu XCNews = new Guangchangwu();
            XCNews.setBiaoti(c.getString(c.getColumnIndex("biaoti")));
            XCNews.setFenlei(c.getString(c.getColumnIndex("fenlei")));
            XCNews.setTupian(c.getString(c.getColumnIndex("tupian")));
            XCNews.setShipinlianjie(c.getString(c.getColumnIndex("shipinlianjie")));
            list.add(XCNews);
        }
        c.close();
        db.close();
        return list;
    }

    /**
     * Returns true when at least one XCNews row has this biaoti. The cursor and database are
     * closed on both return paths.
     */
    public Boolean findCollection(String biaoti) {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor c = db.rawQuery("select * from XCNews where biaoti = ?", new String[]{biaoti});
        if (c.getCount() > 0) {
            c.close();
            db.close();

            return true;

        }
        c.close();
        db.close();
        return false;

    }
    /**
     * Same check as findCollection, run against XCNHISTORY.
     */
    public Boolean findCollectionfromhistory(String biaoti) {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor c = db.rawQuery("select * from XCNHISTORY where biaoti = ?", new String[]{biaoti});
        if (c.getCount() > 0) {
            c.close();
            db.close();

            return true;

        }
        c.close();
        db.close();
        return false;

    }
}

/*
 * Reads entries from a bundled SQLite dictionary file that must already exist in the app's
 * database directory. Every query method follows the same sequence. openDatabase puts a read-write
 * connection in the shared mDatabase field, a raw query runs against table CnTb, and the rows are
 * copied into a list or a single string. The cursor and connection are then closed before the
 * method returns. Methods differ only in which column is matched (TdCn or SpCn), whether the
 * pattern is fixed or supplied by the caller, the row limit, and which column index is returned.
 */
package com.calnotra.tenzinjinpa.database4july;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseHelper  extends SQLiteOpenHelper {
    /**
     * Database file name; the superclass is given it, and openDatabase resolves the full path from
     * it through the context.
     */
    public static final  String DBNAME = "CnTbDic.sqlite";
    public static final  String DB_NAME = "NAME";
    public static final String DB_NAME1 = "NAME";
    public  static  final  String DBLOCATION = "/data/data/com.calnotra.tenzinjinpa.database4july/databases/";
    private Context mContext;
    /**
     * Connection shared by all query methods; each query opens it at its start and closes it at
     * its end, so no connection stays open between completed calls.
     */
    private SQLiteDatabase mDatabase;


    public DatabaseHelper( Context context) {
        // Version 1 with no cursor factory. onCreate and onUpgrade are empty, and openDatabase
        // opens the file directly rather than through the helper, so these callbacks never build
        // or migrate the schema.
        super(context, DBNAME, null, 1);
        this.mContext = context;

    }
    public void openDatabase()
    {
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        // Reuses a live connection. After closeDatabase the reference is kept but isOpen is false,
        // so the next call reopens the file.
        if(mDatabase != null && mDatabase.isOpen()){
            return;
        }

        // OPEN_READWRITE without the create flag requires the file to exist already at dbPath; if
        // it does not, SQLiteDatabase.openDatabase throws instead of creating an empty database.
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);


    }
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
    public void closeDatabase()
    {
        // mDatabase is null only until the first openDatabase; the field is not cleared after
        // closing.
        if (mDatabase!=null)
        {
            mDatabase.close();
        }
    }
    /**
     * Returns column 1 of up to 50 rows whose TdCn starts with a fixed leading character, in the
     * order SQLite returns them. An empty result gives an empty list, since isAfterLast is already
     * true after moveToFirst.
     */
    public ArrayList<String> reading()
    {
        ArrayList<String> arr = new ArrayList<String>();
        String st1 = "";

        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM CnTb where TdCn LIKE '一%' LIMIT 50 ",null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            st1 = st1 + "\n" + (cursor.getString(1));
            arr.add(new String(cursor.getString(1)));
            cursor.moveToNext();
        }

        cursor.close();
        closeDatabase();
        return arr;
    }

    /**
     * Same query and limit as reading, but collects column 4, so position i here pairs with
     * position i from reading as long as both queries return rows in the same order.
     */
    public ArrayList<String> readingf()
    {
        ArrayList<String> arr = new ArrayList<String>();
        String st1 = "";

        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM CnTb where TdCn LIKE '一%' LIMIT 50 ",null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            st1 = st1 + "\n" + (cursor.getString(1));
            arr.add(new String(cursor.getString(4)));
            cursor.moveToNext();
        }

        cursor.close();
        closeDatabase();
        return arr;
    }

    /**
     * Matches the fixed leading character against SpCn instead of TdCn and collects column 0;
     * reading3 runs the identical query and returns the same column.
     */
    public ArrayList<String> reading2()
    {
        ArrayList<String> arr = new ArrayList<String>();
        String st1 = "";

        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM CnTb where SpCn LIKE '一%' LIMIT 50 ",null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            st1 = st1 + "\n" + (cursor.getString(1));
            arr.add(new String(cursor.getString(0)));
            cursor.moveToNext();
        }

        cursor.close();
        closeDatabase();
        return arr;
    }

    /**
     * SpCn counterpart of readingf, collecting column 3 from the same 50-row query used by
     * reading2.
     */
    public ArrayList<String> reading2f()
    {
        ArrayList<String> arr = new ArrayList<String>();
        String st1 = "";

        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM CnTb where SpCn LIKE '一%' LIMIT 50 ",null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            st1 = st1 + "\n" + (cursor.getString(1));
            arr.add(new String(cursor.getString(3)));
            cursor.moveToNext();
        }

        cursor.close();
        closeDatabase();
        return arr;
    }

    /**
     * Identical to reading2: same SpCn query, same column 0.
     */
    public ArrayList<String> reading3()
    {
        ArrayList<String> arr = new ArrayList<String>();
        String st1 = "";

        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM CnTb where SpCn LIKE '一%' LIMIT 50 ",null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            st1 = st1 + "\n" + (cursor.getString(1));
            arr.add(new String(cursor.getString(0)));
            cursor.moveToNext();
        }

        cursor.close();
        closeDatabase();
        return arr;
    }

    /**
     * Identical to reading2f: same SpCn query, same column 3.
     */
    public ArrayList<String> reading3f()
    {
        ArrayList<String> arr = new ArrayList<String>();
        String st1 = "";

        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM CnTb where SpCn LIKE '一%' LIMIT 50 ",null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            st1 = st1 + "\n" + (cursor.getString(1));
            arr.add(new String(cursor.getString(3)));
            cursor.moveToNext();
        }

        cursor.close();
        closeDatabase();
        return arr;
    }

    /**
     * Prefix search on TdCn with the caller's text. For "ab" the bound argument is "ab%", so up to
     * 100 rows whose TdCn begins with ab are read and their column 1 returned. Binding through ?
     * stops quotes in the input from changing the SQL, but % and _ in the input still act as LIKE
     * wildcards.
     */
    public ArrayList<String> red(String st1)
    {
        ArrayList<String> arr = new ArrayList<String>();
        // An empty string returns an empty list without opening the database.
        if(st1.length()!=0) {
            String st2 = "";

            openDatabase();
            // The third argument is the cancellation signal, passed as null.
            Cursor cursor = mDatabase.rawQuery("select * from CnTb where TdCn LIKE ? LIMIT 100 ", new String[]{st1 + "%"}, null);
            if (cursor != null)
            {cursor.moveToFirst();}
            while (!cursor.isAfterLast()){
                st2 = st2 + "\n" + (cursor.getString(1));
                arr.add(new String(cursor.getString(1)));
                cursor.moveToNext();
            }

            cursor.close();
            closeDatabase();

        }
        return  arr;
    }

    /**
     * Same prefix search as red, returning column 4 for the same matched rows.
     */
    public ArrayList<String> redf(String st1)
    {
        ArrayList<String> arr = new ArrayList<String>();
        if(st1.length()!=0) {
            String st2 = "";

            openDatabase();
            Cursor cursor = mDatabase.rawQuery("select * from CnTb where TdCn LIKE ? LIMIT 100 ", new String[]{st1 + "%"}, null);
            if (cursor != null)
            {cursor.moveToFirst();}
            while (!cursor.isAfterLast()){
                st2 = st2 + "\n" + (cursor.getString(1));
                arr.add(new String(cursor.getString(4)));
                cursor.moveToNext();
            }

            cursor.close();
            closeDatabase();

        }
        return  arr;
    }

    /**
     * Same query and column as red.
     */
    public ArrayList<String> red2(String st1)
    {
        ArrayList<String> arr = new ArrayList<String>();
        if(st1.length()!=0) {
            String st2 = "";

            openDatabase();
            Cursor cursor = mDatabase.rawQuery("select * from CnTb where TdCn LIKE ? LIMIT 100 ", new String[]{st1 + "%"}, null);
            if (cursor != null)
            {cursor.moveToFirst();}
            while (!cursor.isAfterLast()){
                st2 = st2 + "\n" + (cursor.getString(1));
                arr.add(new String(cursor.getString(1)));
                cursor.moveToNext();
            }

            cursor.close();
            closeDatabase();

        }
        return  arr;
    }

    /**
     * Same query and column as redf.
     */
    public ArrayList<String> red2f(String st1)
    {
        ArrayList<String> arr = new ArrayList<String>();
        if(st1.length()!=0) {
            String st2 = "";

            openDatabase();
            Cursor cursor = mDatabase.rawQuery("select * from CnTb where TdCn LIKE ? LIMIT 100 ", new String[]{st1 + "%"}, null);
            if (cursor != null)
            {cursor.moveToFirst();}
            while (!cursor.isAfterLast()){
                st2 = st2 + "\n" + (cursor.getString(1));
                arr.add(new String(cursor.getString(4)));
                cursor.moveToNext();
            }

            cursor.close();
            closeDatabase();

        }
        return  arr;
    }

    /**
     * Prefix search on SpCn instead of TdCn, returning column 0 for up to 100 rows.
     */
    public ArrayList<String> red3(String st1)
    {
        ArrayList<String> arr = new ArrayList<String>();
        if(st1.length()!=0) {
            String st2 = "";

            openDatabase();
            Cursor cursor = mDatabase.rawQuery("select * from CnTb where SpCn LIKE ? LIMIT 100 ", new String[]{st1 + "%"}, null);
            if (cursor != null)
            {cursor.moveToFirst();}
            while (!cursor.isAfterLast()){
                st2 = st2 + "\n" + (cursor.getString(1));
                arr.add(new String(cursor.getString(0)));
                cursor.moveToNext();
            }

            cursor.close();
            closeDatabase();

        }
        return  arr;
    }

    /**
     * SpCn prefix search returning column 3, paired with red3 by row position.
     */
    public ArrayList<String> red3f(String st1)
    {
        ArrayList<String> arr = new ArrayList<String>();
        if(st1.length()!=0) {
            String st2 = "";

            openDatabase();
            Cursor cursor = mDatabase.rawQuery("select * from CnTb where SpCn LIKE ? LIMIT 100 ", new String[]{st1 + "%"}, null);
            if (cursor != null)
            {cursor.moveToFirst();}
            while (!cursor.isAfterLast()){
                st2 = st2 + "\n" + (cursor.getString(1));
                arr.add(new String(cursor.getString(3)));
                cursor.moveToNext();
            }

            cursor.close();
            closeDatabase();

        }
        return  arr;
    }


    /**
     * Exact match on TdCn, returning column 4 of the first matching row only. Any further matching
     * rows are ignored. A match is expected, because the value is read right after moveToFirst.
     */
    public String Detail(String st)
    {   String st1= "";

        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM CnTb where TdCn =?",new String[]{st},null);
        cursor.moveToFirst();

        st1 = cursor.getString(4);

        cursor.close();
        closeDatabase();
        return st1;

    }

    /**
     * Exact TdCn match returning column 2 of the first row.
     */
    public String Detailp2(String st)
    {   String st1= "";

        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM CnTb where TdCn =?",new String[]{st},null);
        cursor.moveToFirst();

        st1 = cursor.getString(2);

        cursor.close();
        closeDatabase();
        return st1;

    }

    /**
     * Exact SpCn match returning column 2 of the first row.
     */
    public String Detailp1(String st)
    {   String st1= "";

        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM CnTb where SpCn =?",new String[]{st},null);
        cursor.moveToFirst();

        st1 = cursor.getString(2);

        cursor.close();
        closeDatabase();
        return st1;

    }

    /**
     * Exact TdCn match returning column 3 of the first row.
     */
    public String Detail2(String st)
    {   String st1= "";

        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM CnTb where TdCn =?",new String[]{st},null);
        cursor.moveToFirst();

        st1 = cursor.getString(3);

        cursor.close();
        closeDatabase();
        return st1;

    }

    /**
     * Exact SpCn match returning column 3 of the first row.
     */
    public String Detail3(String st)
    {   String st1= "";

        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM CnTb where SpCn =?",new String[]{st},null);
        cursor.moveToFirst();

        st1 = cursor.getString(3);

        cursor.close();
        closeDatabase();
        return st1;

    }

}

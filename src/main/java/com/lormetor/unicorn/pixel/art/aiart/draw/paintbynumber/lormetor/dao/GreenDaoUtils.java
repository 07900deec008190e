/*
 * Stores saved works in a one-table SQLite database through a private SQLiteOpenHelper. Each
 * public method opens the database, runs one query or insert, and closes it again, so calls share
 * no open connection or cached state. Rows are keyed by original file path and become
 * UserColorProperty objects through read.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;

import java.util.ArrayList;

/**
 * The saved works, one row per original file path, in the app's SQLite database.
 */
public class GreenDaoUtils {
    private static final String TABLE = "user_color_property";
    private static final String IS_NORMAL = "is_normal";
    private static final String ORIGINAL_FILE_PATH = "original_file_path";
    private static final String COLOR_JSON = "color_json";
    private static final String IS_SAVED = "is_saved";
    private static final String FILTER = "filter";
    private static final String COLOR_REGION = "color_region";
    private static final String CLICK_JSON = "click_json";

    private static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            // Schema version 1; onCreate runs only when user_color.db does not exist yet.
            super(context, "user_color.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // original_file_path is a TEXT primary key, so the table holds at most one row per
            // path; the flags are INTEGER 0/1.
            db.execSQL("CREATE TABLE " + TABLE + " (" + ORIGINAL_FILE_PATH + " TEXT PRIMARY KEY, "
                    + IS_NORMAL + " INTEGER, " + COLOR_JSON + " TEXT, " + IS_SAVED + " INTEGER, "
                    + FILTER + " TEXT, " + COLOR_REGION + " TEXT, " + CLICK_JSON + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private static SQLiteDatabase open() {
        // Uses the application instance as context, so the helper holds no activity; the file is
        // created on the first open.
        return new DbHelper(AdultColoringBookAplication.getInstance()).getWritableDatabase();
    }

    /** Every saved work, oldest save first. */
    public static ArrayList<UserColorProperty> queryUserPage() {
        SQLiteDatabase db = open();
        ArrayList<UserColorProperty> list = new ArrayList<>();
        // Ordered by SQLite's hidden rowid. A replace deletes the old row and inserts a new one,
        // so a work saved again moves to the end of this list.
        Cursor cursor = db.query(TABLE, null, null, null, null, null, "rowid");
        while (cursor.moveToNext()) {
            list.add(read(cursor));
        }
        cursor.close();
        db.close();
        return list;
    }

    /** The work saved under this original file path, or null. */
    public static UserColorProperty findUserWork(String originalFilePath) {
        SQLiteDatabase db = open();
        Cursor cursor = db.query(TABLE, null, ORIGINAL_FILE_PATH + " = ?", new String[]{originalFilePath}, null, null, null);
        // The primary key allows at most one match, and no match gives null.
        UserColorProperty property = cursor.moveToFirst() ? read(cursor) : null;
        cursor.close();
        db.close();
        return property;
    }

    /** Saves the work, replacing one saved before under the same original file path. */
    public static void insertUserPage(UserColorProperty property) {
        ContentValues values = new ContentValues();
        values.put(IS_NORMAL, property.isNormal);
        values.put(ORIGINAL_FILE_PATH, property.getOriginalFilePath());
        values.put(COLOR_JSON, property.getColorJson());
        values.put(IS_SAVED, property.isSaved);
        values.put(FILTER, property.filter);
        values.put(COLOR_REGION, property.colorRegion);
        values.put(CLICK_JSON, property.getClickJson());
        SQLiteDatabase db = open();
        // CONFLICT_REPLACE turns a second save under the same path into a full overwrite of every
        // column, null values included.
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    private static UserColorProperty read(Cursor cursor) {
        // The flags are read as != 0, so a NULL or 0 column reads as false; a missing column makes
        // getColumnIndexOrThrow throw.
        return new UserColorProperty(cursor.getInt(cursor.getColumnIndexOrThrow(IS_NORMAL)) != 0,
                cursor.getString(cursor.getColumnIndexOrThrow(ORIGINAL_FILE_PATH)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLOR_JSON)),
                cursor.getInt(cursor.getColumnIndexOrThrow(IS_SAVED)) != 0,
                cursor.getString(cursor.getColumnIndexOrThrow(FILTER)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLOR_REGION)),
                cursor.getString(cursor.getColumnIndexOrThrow(CLICK_JSON)));
    }
}

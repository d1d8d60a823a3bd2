/*
 * Static helpers used across screens. DataSync and DirectDelete each write one row to DataUploader
 * and one DataDownloader row per Kode in the local Lokasi table. Both do nothing and return "OK"
 * unless Global.SemiOnline is true, and both report failure by returning the exception text
 * instead of throwing. hideKeyboard closes the soft keyboard for an activity.
 */
package com.elratix.salesoft;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class Fungsi {

    public static String DataSync(SQLiteDatabase DB, String TableName, String KodeData, String No, String ColumnName, String Value){
        if (!Global.SemiOnline) return "OK";
        try{
            // Both tables are written in the local SQLite database with the operation fixed to
            // 'Insert' and a trailing 0; with three rows in Lokasi this adds one DataUploader row
            // and three DataDownloader rows, each carrying that location's Kode just before the
            // trailing 0.
            String SQL = "INSERT INTO DataUploader VALUES (?,?,?,'Insert',?,?,0)";
            DB.execSQL(SQL, new Object[]{TableName, KodeData, No, ColumnName, Value});

            Cursor          XPos;

            XPos = DB.rawQuery("Select Kode From Lokasi", null);
            if (XPos.moveToFirst()){
                do {
                    SQL = "INSERT INTO DataDownloader VALUES (?,?,?,'Insert',?,?,?,0)";
                    DB.execSQL(SQL, new Object[]{TableName, KodeData, No, ColumnName, Value, XPos.getString(0)});
                } while (XPos.moveToNext());
            }
            XPos.close();
            return "OK";
        } catch (Exception ex){
            return ex.toString();
        }
    }


    public static String DirectDelete(Connection SQLConn, SQLiteDatabase DB, String TableName, String KodeData, String No, String ColumnName, String Value){
        if (!Global.SemiOnline) return "OK";
        try{
            String SQL = "INSERT INTO DataUploader VALUES (?,?,?,'Delete',?,?)";
            // Unlike DataSync, the 'Delete' rows go through the JDBC SQLConn, while the Lokasi
            // codes are still read from the local SQLite DB, so both connections must be open.
            PreparedStatement Stmt = SQLConn.prepareStatement(SQL);
            Stmt.setString(1, TableName);
            Stmt.setString(2, KodeData);
            Stmt.setString(3, No);
            Stmt.setString(4, ColumnName);
            Stmt.setString(5, Value);
            Stmt.executeUpdate();
            Stmt.close();

            Cursor          XPos;

            XPos = DB.rawQuery("Select Kode From Lokasi", null);
            if (XPos.moveToFirst()){
                do {
                    SQL = "INSERT INTO DataDownloader VALUES (?,?,?,'Delete',?,?,?)";
                    Stmt = SQLConn.prepareStatement(SQL);
                    Stmt.setString(1, TableName);
                    Stmt.setString(2, KodeData);
                    Stmt.setString(3, No);
                    Stmt.setString(4, ColumnName);
                    Stmt.setString(5, Value);
                    Stmt.setString(6, XPos.getString(0));
                    Stmt.executeUpdate();
                    Stmt.close();
                } while (XPos.moveToNext());
            }
            XPos.close();

        } catch (Exception ex){
            ex.printStackTrace();
            return "Error DirectDelete\n "  + ex.toString();
        }

        return "OK";
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, a new unattached View supplies the window token so the call
            // can still be made.
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

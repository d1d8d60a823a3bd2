/*
 * Builds a jTDS URL from Global's host, database, optional instance and login, and opens a new
 * JDBC connection on every call. The caller owns the returned connection.
 */
package com.elratix.salesoft;

import android.os.StrictMode;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Opens a new jTDS connection to the shop's SQL Server from the server settings in Global, with
 * the same URL as Syncron's connection test. Returns null when it cannot connect. Network use on
 * the UI thread is allowed, since some screens call it there.
 */
public class SQL_Conn {

    public Connection Open() {
        // permitAll replaces the calling thread's whole StrictMode policy, not just the network
        // check. It stays in force after Open returns.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        try {
            Class.forName("net.sourceforge.jtds.jdbc.Driver");
            String ConnURL;
            // A null instance leaves out the instance= part of the URL.
            if (Global.instance == null) {
                ConnURL = "jdbc:jtds:sqlserver://" + Global.ip + "/" + Global.db + ";user=" + Global.un + ";password=" + Global.password + ";";
            } else {
                ConnURL = "jdbc:jtds:sqlserver://" + Global.ip + "/" + Global.db + ";instance=" + Global.instance + ";user=" + Global.un + ";password=" + Global.password + ";";
            }
            return DriverManager.getConnection(ConnURL);
        } catch (Exception e) {
            return null;
        }
    }
}

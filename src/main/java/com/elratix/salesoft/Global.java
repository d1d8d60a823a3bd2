/*
 * Holds process-wide static values shared between screens: connection settings, the signed-in
 * user, company details, option flags and today's date in several formats. Only Telp, Promo, Naper
 * and Alamat start as empty strings, and the booleans start false. Every other field stays null
 * until other code assigns it. GET_DATE must run before any Today field is read; the journal
 * screen, for example, uses Today in stored rows and transaction numbers.
 */
package com.elratix.salesoft;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Global {
    public static String Level;
    public static String db;
    public static String ip;
    public static String un;
    public static String instance;
    public static String password;
    public static String Expired;
    public static String IMEI;
    public static String Company;
    public static String IDKomputer;
    public static Integer Administrator;
    public static String User_ID;
    public static String Username;
    public static String Password;
    public static String Email;
    public static String Telp="";
    public static String Salesman;
    public static String PrinterType;
    public static String Kas;
    public static String Lokasi;
    public static String Today;
    public static String Today_YMD;
    public static String Today_Long;
    public static String Today_Y;
    public static String Today_M;
    public static String Today_D;
    public static String Today_YM;
    public static String Today_MDYT;

    public static String Promo="";
    public static String Naper="";
    public static String Alamat="";
    public static String WebURL;
    public static String WA;
    public static boolean ManualPrice, AutoQty, AutoDisc, SemiOnline, AutoUpload;

    /**
     * Reads the clock once and formats that single instant, so all Today fields agree with each
     * other. The patterns use the device's default locale and time zone. Today has six digits
     * (yyMMdd) while Today_YMD has eight, and Today_MDYT uses a 24-hour clock.
     */
    public static void GET_DATE()
    {
        Date yourDate = Calendar.getInstance().getTime();
        SimpleDateFormat formatYMD = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat formatYMD2 = new SimpleDateFormat("yyMMdd");
        SimpleDateFormat formatYM = new SimpleDateFormat("yyyyMM");
        SimpleDateFormat formatMDYT = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        SimpleDateFormat formatY = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatM = new SimpleDateFormat("MM");
        SimpleDateFormat formatD = new SimpleDateFormat("dd");
        SimpleDateFormat formattoday = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formattime = new SimpleDateFormat("HHmmss");
        Today = formatYMD2.format(yourDate);
        Today_Long = formattoday.format(yourDate);
        Today_YM = formatYM.format(yourDate);
        Today_Y = formatY.format(yourDate);
        Today_M = formatM.format(yourDate);
        Today_D = formatD.format(yourDate);
        Today_YMD= formatYMD.format(yourDate);
        Today_MDYT = formatMDYT.format(yourDate);
    }

}

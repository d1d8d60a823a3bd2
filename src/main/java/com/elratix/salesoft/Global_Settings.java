/*
 * Holds static account and setting values shared by the whole process. No field has an
 * initializer, so each starts as null until other code assigns it, and unboxing one into an int or
 * double before that throws NullPointerException.
 */
package com.elratix.salesoft;

public class Global_Settings {

    public static Integer HPP;
    public static Integer Persediaan;
    public static Integer HPP_Jasa;
    public static Integer Persediaan_Jasa;
    public static Integer Penjualan;
    public static Integer Penjualan_Jasa;
    public static Integer Hutang;
    public static Integer Hutang_PPN;
    public static Integer Piutang;
    public static Integer PPN;
    public static Integer Kas;
    public static Integer BGAdm;
    public static Integer Pnd_Disc;
    public static Integer Pnd_HPP;
    public static Integer Pnd_Stok;
    public static Integer Laba_Ditahan;

    public static Integer SP;
    public static Integer SS;
    public static Integer SW;
    public static Integer By_Disc;
    public static Integer By_Stok;
    public static Integer By_HPP;
    public static Integer By_Retur;
    public static Integer BGIn;
    public static Integer BGOut;

    public static Integer Penggunaan_Stock;
    /**
     * PPN_Val, Point_Conversion and Pembulatan are Double, not Integer, so they unbox to double.
     */
    public static Double PPN_Val;

    public static String Perpanjang_Member;

    public static Double Point_Conversion;
    public static Double Pembulatan;
}

/*
 * Holds process-wide static Integer fields, grouped by blank lines and all starting at 0. Nothing
 * here changes them; they keep whatever value other code last assigned until the process ends, and
 * every screen sees the same copy.
 */
package com.elratix.salesoft;

public class Global_Akses {

    /**
     * These are boxed Integers: comparing two fields with == checks identity, which matches equal
     * values only inside the cached range of -128 to 127, while comparing with an int literal
     * unboxes and compares values.
     */
    public static Integer Editing = 0;

    /**
     * Starting at 0 rather than null means unboxing any field before it is assigned gives 0
     * instead of throwing.
     */
    public static Integer Barang = 0;
    public static Integer Jenis = 0;
    public static Integer Customer = 0;
    public static Integer Supplier = 0;
    public static Integer Lokasi = 0;
    public static Integer Users = 0;
    public static Integer HakAkses = 0;
    public static Integer Perusahaan = 0;

    /**
     * Writes to these fields are plain static writes with no synchronization, so a value set on
     * one thread is not guaranteed visible to another without outside ordering.
     */
    public static Integer PenjualanPOS = 0;
    public static Integer PenjualanFaktur = 0;
    public static Integer SalesOrder = 0;
    public static Integer Pembelian = 0;
    public static Integer PecahStock = 0;
    public static Integer Transfer = 0;
    public static Integer ReturJual = 0;
    public static Integer ReturBeli = 0;
    public static Integer Piutang = 0;
    public static Integer Hutang = 0;
    public static Integer Penggunaan = 0;
    public static Integer Penyesuaian = 0;

    public static Integer BKM = 0;
    public static Integer BKK = 0;
    public static Integer MUT = 0;
    public static Integer NonKas = 0;
    public static Integer JUM = 0;
    public static Integer LKPenjualan = 0;
    public static Integer LKKasHarian = 0;
    public static Integer LKas = 0;

    public static Integer LPenjualan = 0;
    public static Integer LPembelian = 0;
    public static Integer LPiutang = 0;
    public static Integer LHutang = 0;
    public static Integer LReturJual = 0;
    public static Integer LReturBeli = 0;
    public static Integer LPenyesuaian = 0;
    public static Integer LLRByHPP = 0;
    public static Integer LCustomer = 0;
    public static Integer LSupplier = 0;
    public static Integer LStock = 0;
    public static Integer LStockKonsinyasi = 0;
    public static Integer LStockKritis = 0;

    public static Integer LAKas = 0;
    public static Integer LAJUM = 0;
    public static Integer LABB = 0;
    public static Integer LAKeuangan = 0;

    public static Integer Pencarian = 0;
    public static Integer AccountList = 0;
    public static Integer SaldoAwal = 0;
    public static Integer AutoJurnal = 0;
    public static Integer TutupBuku = 0;
    public static Integer BatalTutupBuku = 0;

    public static Integer Setting = 0;
    public static Integer ServerSetting = 0;
    public static Integer Maintenance = 0;
    public static Integer Salesman = 0;
    public static Integer LStock_Periodic = 0;
    public static Integer Manual_Price = 0;

}

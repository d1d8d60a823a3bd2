/*
 * Creates the app's local SQLite schema on a database handle that the caller passes in.
 * Create_Table builds one CREATE TABLE IF NOT EXISTS statement per table as a string, runs them
 * one after another with execSQL, and then returns true. The class keeps no state, so an instance
 * can be reused or thrown away. Tables relate only through matching column names, because no
 * foreign keys are declared. Only CardDetail, Akun_Daftar and Jurnal_Head declare a primary key.
 */
package com.elratix.salesoft;

import android.database.sqlite.SQLiteDatabase;

public class CreateSQLiteTable {

    /**
     * Does no setup, because the class has no fields to initialise.
     */
    public CreateSQLiteTable(){

    }

    /**
     * Runs every statement below against database, which must be open and writable. execSQL throws
     * SQLException on a bad statement or a read-only handle; in that case the tables created
     * before the failure remain and no value is returned. The statements are not wrapped in a
     * transaction here, so whether they commit together depends on the caller. Because of IF NOT
     * EXISTS, calling this again changes nothing, and a table that already exists keeps its old
     * columns even if its string here has changed.
     */
    public Boolean Create_Table(SQLiteDatabase database) {

        // No column is a key or declared unique, so two rows with the same Kode can coexist and
        // lookups by Kode must handle that. NUMERIC affinity converts numeric text on insert:
        // '12.50' is stored as the real 12.5 and '10' as the integer 10.
        String TABLE_BARANG = "CREATE TABLE IF NOT EXISTS \"Barang\" (\n" +
                "\t`Kode`\tTEXT,\n" +
                "\t`Nama`\tTEXT,\n" +
                "\t`Harga`\tNUMERIC,\n" +
                "\t`Harga_G`\tNUMERIC,\n" +
                "\t`Harga_GS`\tNUMERIC,\n" +
                "\t`Harga_DO`\tNUMERIC,\n" +
                "\t`Stock`\tNUMERIC,\n" +
                "\t`Jenis`\tINTEGER,\n" +
                "\t`Satuan`\tTEXT,\n" +
                "\t`Satuan_G`\tNUMERIC,\n" +
                "\t`HPP`\tNUMERIC,\n" +
                "\t`Disc`\tNUMERIC,\n" +
                "\t`BKP`\tINTEGER,\n" +
                "\t`Consignor`\tTEXT,\n" +
                "\t`Point_Enabled`\tINTEGER,\n" +
                "\t`Edited`\tINTEGER,\n" +
                "\t`Baru`\tINTEGER\n" +
                ")";

        // Without a key, one Kode can have several rows, each with its own Qty_Min. Nothing in the
        // schema keeps a Kode and Qty_Min pair distinct.
        String TABLE_BARANG_MULTI_HARGA = "CREATE TABLE IF NOT EXISTS \"Barang_Multi_Harga\" (\n" +
                "\t`Kode`\tTEXT,\n" +
                "\t`Qty_Min`\tNUMERIC,\n" +
                "\t`HPP`\tNUMERIC,\n" +
                "\t`Harga_Gab`\tNUMERIC,\n" +
                "\t`Harga`\tNUMERIC,\n" +
                "\t`Margin`\tNUMERIC,\n" +
                "\t`Keterangan`\tTEXT,\n" +
                "\t`Barcode`\tTEXT\n" +
                ")";

        // KodeJenis is INTEGER, matching the INTEGER Jenis columns in Barang and the detail
        // tables. The match is by name and type only, and no constraint links them.
        String TABLE_JENIS = "CREATE TABLE IF NOT EXISTS \"Jenis\" (\n" +
                "\t`KodeJenis`\tINTEGER,\n" +
                "\t`NamaJenis`\tTEXT\n" +
                ")";

        // Rows carry NoFaktur, KodeBrg and Lokasi but have no key, so inserting the same three
        // values twice stores two rows.
        String TABLE_STOCK_ADDED = "CREATE TABLE IF NOT EXISTS \"StockAdded\" (\n" +
                "\t`NoFaktur`\tTEXT,\n" +
                "\t`KodeBrg`\tTEXT,\n" +
                "\t`Lokasi`\tTEXT,\n" +
                "\t`StockAdded`\tNUMERIC,\n" +
                "\t`Uploaded`\tINTEGER\n" +
                ")";

        // Kode is not unique. TEXT columns such as Telepon keep their value as given, so '0812'
        // keeps its leading zero; under the NUMERIC affinity of Saldo or Point it would become the
        // integer 812.
        String TABLE_CUSTOMER = "CREATE TABLE IF NOT EXISTS \"Customer\" (\n" +
                "\t`Kode`\tTEXT,\n" +
                "\t`Nama`\tTEXT,\n" +
                "\t`Alamat`\tTEXT,\n" +
                "\t`Region`\tTEXT,\n" +
                "\t`Telepon`\tTEXT,\n" +
                "\t`TipeHarga`\tTEXT,\n" +
                "\t`Grosir`\tINTEGER,\n" +
                "\t`Saldo`\tNUMERIC,\n" +
                "\t`Point`\tNUMERIC,\n" +
                "\t`Baru`\tINTEGER\n" +
                ")";

        // Has the same shape as StockAdded, with Kode and PointAdded in place of KodeBrg, Lokasi
        // and StockAdded.
        String TABLE_CUSTOMER_POINT_ADDED = "CREATE TABLE IF NOT EXISTS \"Customer_PointAdded\" (\n" +
                "\t`NoFaktur`\tTEXT,\n" +
                "\t`Kode`\tTEXT,\n" +
                "\t`PointAdded`\tNUMERIC,\n" +
                "\t`Uploaded`\tINTEGER\n" +
                ")";

        // Has no key, as in Customer; Saldo is its only NUMERIC column.
        String TABLE_SUPPLIER = "CREATE TABLE IF NOT EXISTS \"Supplier\" (\n" +
                "\t`Kode`\tTEXT,\n" +
                "\t`Nama`\tTEXT,\n" +
                "\t`Alamat`\tTEXT,\n" +
                "\t`Telepon`\tTEXT,\n" +
                "\t`CP`\tTEXT,\n" +
                "\t`Notes`\tTEXT,\n" +
                "\t`Saldo`\tNUMERIC\n" +
                ")";

        // A Salesman value may appear in more than one row, since it is not a key.
        String TABLE_SALESMAN = "CREATE TABLE IF NOT EXISTS \"Salesman\" (\n" +
                "\t`Salesman`\tTEXT,\n" +
                "\t`Target`\tNUMERIC\n" +
                ")";

        // TglFaktur and JTempo are TEXT, so they sort and compare as strings. For ORDER BY or
        // range queries to follow time order, the stored format must run from the largest unit to
        // the smallest. NoFaktur is not a key here.
        String TABLE_JUALHEAD = "CREATE TABLE IF NOT EXISTS \"JualHead\" (\n" +
                "\t`NoFaktur`\tTEXT,\n" +
                "\t`TglFaktur`\tTEXT,\n" +
                "\t`JTempo`\tTEXT,\n" +
                "\t`Customer`\tTEXT,\n" +
                "\t`NamaCustomer`\tTEXT,\n" +
                "\t`Total`\tNUMERIC,\n" +
                "\t`Discount`\tNUMERIC,\n" +
                "\t`Bayar`\tNUMERIC,\n" +
                "\t`Sisa`\tNUMERIC,\n" +
                "\t`Jurnal_ID`\tTEXT,\n" +
                "\t`SalesType`\tTEXT,\n" +
                "\t`Lunas`\tINTEGER,\n" +
                "\t`Sisa_Faktur`\tTEXT,\n" +
                "\t`Salesman`\tTEXT,\n" +
                "\t`Kas_ID`\tTEXT,\n" +
                "\t`Disc_Akhir`\tNUMERIC,\n" +
                "\t`Charge`\tNUMERIC,\n" +
                "\t`Cash`\tNUMERIC,\n" +
                "\t`Card`\tNUMERIC,\n" +
                "\t`Change`\tNUMERIC,\n" +
                "\t`Uploaded`\tINTEGER\n" +
                ")";

        // Shares most columns with JualHead, but uses TglOrder and TglKirim for its dates and adds
        // Terkirim. It lacks Sisa_Faktur, Kas_ID, Disc_Akhir, Charge, Cash, Card and Change.
        String TABLE_JUALHEAD_ORDER = "CREATE TABLE IF NOT EXISTS \"JualHeadOrder\" (\n" +
                "\t`NoFaktur`\tTEXT,\n" +
                "\t`TglOrder`\tTEXT,\n" +
                "\t`TglKirim`\tTEXT,\n" +
                "\t`Customer`\tTEXT,\n" +
                "\t`NamaCustomer`\tTEXT,\n" +
                "\t`Total`\tNUMERIC,\n" +
                "\t`Discount`\tNUMERIC,\n" +
                "\t`Bayar`\tNUMERIC,\n" +
                "\t`Sisa`\tNUMERIC,\n" +
                "\t`Jurnal_ID`\tTEXT,\n" +
                "\t`SalesType`\tTEXT,\n" +
                "\t`Lunas`\tINTEGER,\n" +
                "\t`Terkirim`\tINTEGER,\n" +
                "\t`Salesman`\tTEXT,\n" +
                "\t`Uploaded`\tINTEGER\n" +
                ")";

        // Rows refer to a header through NoFak, a different name from NoFaktur in JualHead, so
        // joins must name both columns explicitly. Idx is an ordinary INTEGER column, not an
        // auto-incrementing key.
        String TABLE_JUALDETAIL = "CREATE TABLE IF NOT EXISTS \"JualDetail\" (\n" +
                "\t`NoFak`\tTEXT,\n" +
                "\t`Idx`\tINTEGER,\n" +
                "\t`TglFak`\tTEXT,\n" +
                "\t`Jenis`\tINTEGER,\n" +
                "\t`KodeBrg`\tTEXT,\n" +
                "\t`NamaBrg`\tTEXT,\n" +
                "\t`HPP`\tNUMERIC,\n" +
                "\t`Harga`\tNUMERIC,\n" +
                "\t`Discount`\tNUMERIC,\n" +
                "\t`Qty`\tNUMERIC,\n" +
                "\t`Satuan`\tTEXT,\n" +
                "\t`SubHPP`\tNUMERIC,\n" +
                "\t`SubTotal`\tNUMERIC,\n" +
                "\t`SubDiscount`\tNUMERIC,\n" +
                "\t`UserID`\tTEXT,\n" +
                "\t`Lokasi`\tTEXT,\n" +
                "\t`BKP`\tINTEGER,\n" +
                "\t`Point_Enabled`\tINTEGER,\n" +
                "\t`Satuan2`\tTEXT,\n" +
                "\t`Konversi`\tNUMERIC,\n" +
                "\t`Uploaded`\tINTEGER\n" +
                ")";

        // Has the same columns in the same order as JualDetail, so INSERT INTO ... SELECT *
        // between the two lines up column for column.
        String TABLE_JUALDETAIL_ORDER = "CREATE TABLE IF NOT EXISTS \"JualDetailOrder\" (\n" +
                "\t`NoFak`\tTEXT,\n" +
                "\t`Idx`\tINTEGER,\n" +
                "\t`TglFak`\tTEXT,\n" +
                "\t`Jenis`\tINTEGER,\n" +
                "\t`KodeBrg`\tTEXT,\n" +
                "\t`NamaBrg`\tTEXT,\n" +
                "\t`HPP`\tNUMERIC,\n" +
                "\t`Harga`\tNUMERIC,\n" +
                "\t`Discount`\tNUMERIC,\n" +
                "\t`Qty`\tNUMERIC,\n" +
                "\t`Satuan`\tTEXT,\n" +
                "\t`SubHPP`\tNUMERIC,\n" +
                "\t`SubTotal`\tNUMERIC,\n" +
                "\t`SubDiscount`\tNUMERIC,\n" +
                "\t`UserID`\tTEXT,\n" +
                "\t`Lokasi`\tTEXT,\n" +
                "\t`BKP`\tINTEGER,\n" +
                "\t`Point_Enabled`\tINTEGER,\n" +
                "\t`Satuan2`\tTEXT,\n" +
                "\t`Konversi`\tNUMERIC,\n" +
                "\t`Uploaded`\tINTEGER\n" +
                ")";

        // Has the same columns and order as JualDetail, except that Uploaded has NUMERIC affinity.
        // An integer such as 0 or 1 is stored as INTEGER under either affinity, so copies between
        // the tables keep the value.
        String TABLE_JUALDETAILTEMP = "CREATE TABLE IF NOT EXISTS \"JualDetailTemp\" (\n" +
                "\t`NoFak`\tTEXT,\n" +
                "\t`Idx`\tINTEGER,\n" +
                "\t`TglFak`\tTEXT,\n" +
                "\t`Jenis`\tINTEGER,\n" +
                "\t`KodeBrg`\tTEXT,\n" +
                "\t`NamaBrg`\tTEXT,\n" +
                "\t`HPP`\tNUMERIC,\n" +
                "\t`Harga`\tNUMERIC,\n" +
                "\t`Discount`\tNUMERIC,\n" +
                "\t`Qty`\tNUMERIC,\n" +
                "\t`Satuan`\tTEXT,\n" +
                "\t`SubHPP`\tNUMERIC,\n" +
                "\t`SubTotal`\tNUMERIC,\n" +
                "\t`SubDiscount`\tNUMERIC,\n" +
                "\t`UserID`\tTEXT,\n" +
                "\t`Lokasi`\tTEXT,\n" +
                "\t`BKP`\tINTEGER,\n" +
                "\t`Point_Enabled`\tINTEGER,\n" +
                "\t`Satuan2`\tTEXT,\n" +
                "\t`Konversi`\tNUMERIC,\n" +
                "\t`Uploaded`\tNUMERIC\n" +
                ")";

        // NoFaktur is the primary key with NOCASE collation, so 'ab1' and 'AB1' count as the same
        // key. A second insert for the same value fails unless an OR REPLACE or OR IGNORE clause
        // is used. NOT NULL matters here because SQLite otherwise lets a non-INTEGER primary key
        // hold NULLs.
        String TABLE_CARD_DETAIL = "CREATE TABLE IF NOT EXISTS \"CardDetail\" (\n" +
                "\t\"NoFaktur\"\tTEXT NOT NULL COLLATE NOCASE,\n" +
                "\t\"JenisKartu\"\tTEXT COLLATE NOCASE,\n" +
                "\t\"Bank\"\tTEXT COLLATE NOCASE,\n" +
                "\t\"NomorKartu\"\tTEXT COLLATE NOCASE,\n" +
                "\t\"Nominal\"\tNUMERIC,\n" +
                "\t\"Tanggal\"\tTEXT,\n" +
                "\t\"User_ID\"\tTEXT COLLATE NOCASE,\n" +
                "\t\"Penerbit\"\tTEXT COLLATE NOCASE,\n" +
                "\t\"Holder\"\tTEXT COLLATE NOCASE,\n" +
                "\t\"Approval\"\tTEXT COLLATE NOCASE,\n" +
                "\t\"Account\"\tTEXT COLLATE NOCASE,\n" +
                "\t`Uploaded`\tINTEGER,\n" +
                "\tPRIMARY KEY(\"NoFaktur\")\n" +
                ")";

        // No column is unique, so User_ID may repeat; Adm is the only INTEGER column.
        String TABLE_USERS = "CREATE TABLE IF NOT EXISTS \"Users\" (\n" +
                "\t`User_ID`\tTEXT,\n" +
                "\t`UserName`\tTEXT,\n" +
                "\t`Password`\tTEXT,\n" +
                "\t`Level`\tTEXT,\n" +
                "\t`IDKomputer`\tTEXT,\n" +
                "\t`DefaultKas`\tTEXT,\n" +
                "\t`Salesman`\tTEXT,\n" +
                "\t`Lokasi`\tTEXT,\n" +
                "\t`Adm`\tINTEGER\n" +
                ")";

        // Nothing in the schema limits this table to a single row.
        String TABLE_SYSTEM = "CREATE TABLE IF NOT EXISTS \"System\" (\n" +
                "\t`NamaPerusahaan`\tTEXT,\n" +
                "\t`NPWP`\tTEXT,\n" +
                "\t`Deskripsi`\tTEXT,\n" +
                "\t`Alamat`\tTEXT,\n" +
                "\t`Tlp`\tTEXT,\n" +
                "\t`Promo`\tTEXT,\n" +
                "\t`Reset_Faktur`\tTEXT\n" +
                ")";

        // Lokasi values in StockAdded, the detail tables, Users and DataDownloader match Kode here
        // by name only.
        String TABLE_LOKASI = "CREATE TABLE IF NOT EXISTS \"Lokasi\" (\n" +
                "\t`Kode`\tTEXT,\n" +
                "\t`Nama`\tTEXT\n" +
                ")";

        // PPN is INTEGER and PPN_Val is NUMERIC. As with System, the table can hold any number of
        // rows.
        String TABLE_MY_SETTING = "CREATE TABLE IF NOT EXISTS \"My_Setting\" (\n" +
                "\t`Pembulatan`\tNUMERIC,\n" +
                "\t`Point_Conversion`\tNUMERIC,\n" +
                "\t`Perpanjang_Member`\tTEXT,\n" +
                "\t`PPN`\tINTEGER,\n" +
                "\t`PPN_Val`\tNUMERIC\n" +
                ")";

        // Holds one TEXT column, Level, followed only by INTEGER columns. Level has no unique
        // constraint, so the same Level can appear in several rows.
        String TABLE_HAK_AKSES = "CREATE TABLE IF NOT EXISTS \"Hak_Akses\" (\n" +
                "\t`Level`\tTEXT,\n" +
                "\t`Editing`\tINTEGER,\n" +
                "\t`Barang`\tINTEGER,\n" +
                "\t`Jenis`\tINTEGER,\n" +
                "\t`Customer`\tINTEGER,\n" +
                "\t`Supplier`\tINTEGER,\n" +
                "\t`Lokasi`\tINTEGER,\n" +
                "\t`Users`\tINTEGER,\n" +
                "\t`HakAkses`\tINTEGER,\n" +
                "\t`Perusahaan`\tINTEGER,\n" +
                "\t`PenjualanPOS`\tINTEGER,\n" +
                "\t`PenjualanFaktur`\tINTEGER,\n" +
                "\t`SalesOrder`\tINTEGER,\n" +
                "\t`Pembelian`\tINTEGER,\n" +
                "\t`PecahStock`\tINTEGER,\n" +
                "\t`Transfer`\tINTEGER,\n" +
                "\t`ReturJual`\tINTEGER,\n" +
                "\t`ReturBeli`\tINTEGER,\n" +
                "\t`Piutang`\tINTEGER,\n" +
                "\t`Hutang`\tINTEGER,\n" +
                "\t`Penggunaan`\tINTEGER,\n" +
                "\t`Penyesuaian`\tINTEGER,\n" +
                "\t`BKM`\tINTEGER,\n" +
                "\t`BKK`\tINTEGER,\n" +
                "\t`MUT`\tINTEGER,\n" +
                "\t`NonKas`\tINTEGER,\n" +
                "\t`JUM`\tINTEGER,\n" +
                "\t`LKPenjualan`\tINTEGER,\n" +
                "\t`LKKasHarian`\tINTEGER,\n" +
                "\t`LKas`\tINTEGER,\n" +
                "\t`LPenjualan`\tINTEGER,\n" +
                "\t`LPembelian`\tINTEGER,\n" +
                "\t`LPiutang`\tINTEGER,\n" +
                "\t`LHutang`\tINTEGER,\n" +
                "\t`LReturJual`\tINTEGER,\n" +
                "\t`LReturBeli`\tINTEGER,\n" +
                "\t`LPenyesuaian`\tINTEGER,\n" +
                "\t`LLRByHPP`\tINTEGER,\n" +
                "\t`LCustomer`\tINTEGER,\n" +
                "\t`LSupplier`\tINTEGER,\n" +
                "\t`LStock`\tINTEGER,\n" +
                "\t`LStockKonsinyasi`\tINTEGER,\n" +
                "\t`LStockKritis`\tINTEGER,\n" +
                "\t`LAKas`\tINTEGER,\n" +
                "\t`LAJUM`\tINTEGER,\n" +
                "\t`LABB`\tINTEGER,\n" +
                "\t`LAKeuangan`\tINTEGER,\n" +
                "\t`Pencarian`\tINTEGER,\n" +
                "\t`AccountList`\tINTEGER,\n" +
                "\t`SaldoAwal`\tINTEGER,\n" +
                "\t`AutoJurnal`\tINTEGER,\n" +
                "\t`TutupBuku`\tINTEGER,\n" +
                "\t`BatalTutupBuku`\tINTEGER,\n" +
                "\t`Setting`\tINTEGER,\n" +
                "\t`ServerSetting`\tINTEGER,\n" +
                "\t`Maintenance`\tINTEGER,\n" +
                "\t`Salesman`\tINTEGER,\n" +
                "\t`LStock_Periodic`\tINTEGER,\n" +
                "\t`Manual_Price`\tINTEGER\n" +
                ")";

        // Every column is TEXT, so stored codes keep leading zeros and compare as strings, where
        // '100' sorts before '20'.
        String TABLE_SETTINGS = "CREATE TABLE IF NOT EXISTS \"Settings\" (\n" +
                "\t`Kas`\tTEXT,\n" +
                "\t`Persediaan`\tTEXT,\n" +
                "\t`Piutang`\tTEXT,\n" +
                "\t`Hutang`\tTEXT,\n" +
                "\t`Penjualan`\tTEXT,\n" +
                "\t`HPP`\tTEXT,\n" +
                "\t`By_Disc`\tTEXT,\n" +
                "\t`Pnd_Disc`\tTEXT,\n" +
                "\t`By_Retur`\tTEXT,\n" +
                "\t`Pnd_HPP`\tTEXT,\n" +
                "\t`By_HPP`\tTEXT,\n" +
                "\t`Pnd_Stok`\tTEXT,\n" +
                "\t`By_Stok`\tTEXT,\n" +
                "\t`Laba_Ditahan`\tTEXT,\n" +
                "\t`SP`\tTEXT,\n" +
                "\t`SW`\tTEXT,\n" +
                "\t`SS`\tTEXT,\n" +
                "\t`Penjualan_Jasa`\tTEXT,\n" +
                "\t`Penggunaan_Stock`\tTEXT,\n" +
                "\t`Hutang_PPN`\tTEXT,\n" +
                "\t`HPP_Jasa`\tTEXT,\n" +
                "\t`Persediaan_Jasa`\tTEXT,\n" +
                "\t`BGIn`\tTEXT,\n" +
                "\t`BGOut`\tTEXT,\n" +
                "\t`BGAdm`\tTEXT\n" +
                ")";

        // KodeAkun is the NOCASE, NOT NULL primary key. nvarchar(n) gives TEXT affinity and SQLite
        // does not enforce the length, so a 20-character code is stored whole despite
        // nvarchar(11). CF, MT, NR, LR and PM are NOT NULL with no default, so an insert that
        // leaves out any of them fails.
        String TABLE_AKUN_DAFTAR = "CREATE TABLE IF NOT EXISTS \"Akun_Daftar\" (\n" +
                "\t\"CID\"\tinteger,\n" +
                "\t\"GID\"\tinteger,\n" +
                "\t\"HID\"\tinteger,\n" +
                "\t\"KodeAkun\"\tnvarchar(11) NOT NULL COLLATE NOCASE,\n" +
                "\t\"NamaAkun\"\tnvarchar(50) COLLATE NOCASE,\n" +
                "\t\"Normal_Post\"\tnvarchar(50) COLLATE NOCASE,\n" +
                "\t\"Saldo_Awal\"\tINTEGER,\n" +
                "\t\"CF\"\tINTEGER NOT NULL,\n" +
                "\t\"MT\"\tINTEGER NOT NULL,\n" +
                "\t\"NR\"\tINTEGER NOT NULL,\n" +
                "\t\"LR\"\tINTEGER NOT NULL,\n" +
                "\t\"PM\"\tINTEGER NOT NULL,\n" +
                "\tPRIMARY KEY(\"KodeAkun\")\n" +
                ")";

        // SQLite accepts square-bracket identifiers just like the double quotes and backticks used
        // above. The table has no key, so identical rows may repeat.
        String TABLE_DATAUPLOADER = "CREATE TABLE IF NOT EXISTS [DataUploader] (\n" +
                "\t[TableName]\tnvarchar(50) COLLATE NOCASE,\n" +
                "\t[KeyCol]\tnvarchar(50) COLLATE NOCASE,\n" +
                "\t[KeyVal]\tnvarchar(50) COLLATE NOCASE,\n" +
                "\t[Method]\tnvarchar(50) COLLATE NOCASE,\n" +
                "\t[KeyCol2]\tnvarchar(255) COLLATE NOCASE,\n" +
                "\t[KeyVal2]\tnvarchar(255) COLLATE NOCASE,\n" +
                "\t[Uploaded]\tINTEGER\n" +
                ")";

        // Has the same columns as DataUploader, plus Lokasi placed before Uploaded.
        String TABLE_DATADOWNLOADER = "CREATE TABLE IF NOT EXISTS [DataDownloader] (\n" +
                "\t[TableName]\tnvarchar(50) COLLATE NOCASE,\n" +
                "\t[KeyCol]\tnvarchar(50) COLLATE NOCASE,\n" +
                "\t[KeyVal]\tnvarchar(50) COLLATE NOCASE,\n" +
                "\t[Method]\tnvarchar(50) COLLATE NOCASE,\n" +
                "\t[KeyCol2]\tnvarchar(255) COLLATE NOCASE,\n" +
                "\t[KeyVal2]\tnvarchar(255) COLLATE NOCASE,\n" +
                "\t[Lokasi]\tnvarchar(255) COLLATE NOCASE,\n" +
                "\t[Uploaded]\tINTEGER\n" +
                ")";

        // No_Trx is the NOCASE, NOT NULL primary key. Posted has type bit, which SQLite gives
        // NUMERIC affinity, and defaults to 0 when an insert leaves it out. datetime also gets
        // NUMERIC affinity, so a Tanggal value that is not a number stays text.
        String TABLE_JURNAL_HEAD = "CREATE TABLE IF NOT EXISTS  [Jurnal_Head] (\n" +
                "\t[No_Trx]\tnvarchar(12) NOT NULL COLLATE NOCASE,\n" +
                "\t[Tanggal]\tdatetime,\n" +
                "\t[Jenis_Trx]\tnvarchar(50) COLLATE NOCASE,\n" +
                "\t[Nominal]\tnumeric,\n" +
                "\t[Posted]\tbit NOT NULL DEFAULT 0,\n" +
                "\t`Uploaded`\tINTEGER,\n" +
                "    PRIMARY KEY ([No_Trx])\n" +
                ")";

        // Has no key, so many rows may share one No_Trx. KodeAkun is NOT NULL, and Posted defaults
        // to 0 as in Jurnal_Head.
        String TABLE_JURNAL_DETAIL = "CREATE TABLE IF NOT EXISTS [Jurnal_Detail] (\n" +
                "\t[No_Trx]\tnvarchar(12) COLLATE NOCASE,\n" +
                "\t[Tanggal]\tdatetime,\n" +
                "\t[Idx]\tinteger,\n" +
                "\t[KodeAkun]\tnvarchar(10) NOT NULL COLLATE NOCASE,\n" +
                "\t[NamaAkun]\tnvarchar(50) COLLATE NOCASE,\n" +
                "\t[Debet]\tnumeric,\n" +
                "\t[Kredit]\tnumeric,\n" +
                "\t[Keterangan]\tnvarchar(100) COLLATE NOCASE,\n" +
                "\t[Posted]\tbit NOT NULL DEFAULT 0,\n" +
                "\t[Project]\tnvarchar(255) COLLATE NOCASE,\n" +
                "\tUploaded\tINTEGER\n" +
                ")";

        // Posted and Uploaded are absent here. A row inserted into Jurnal_Detail without them gets
        // Posted 0 from its default and a NULL Uploaded.
        String TABLE_JURNAL_DETAIL_TEMP = "CREATE TABLE IF NOT EXISTS [Jurnal_Detail_Temp] (\n" +
                "\t[No_Trx]\tnvarchar(12) COLLATE NOCASE,\n" +
                "\t[Tanggal]\tdatetime,\n" +
                "\t[Idx]\tinteger,\n" +
                "\t[KodeAkun]\tnvarchar(10) NOT NULL COLLATE NOCASE,\n" +
                "\t[NamaAkun]\tnvarchar(50) COLLATE NOCASE,\n" +
                "\t[Debet]\tnumeric,\n" +
                "\t[Kredit]\tnumeric,\n" +
                "\t[Keterangan]\tnvarchar(100) COLLATE NOCASE,\n" +
                "\t[Project]\tnvarchar(255) COLLATE NOCASE\n\n" +
                ")";

        // Each statement runs on its own. Since no foreign keys are declared, the order of these
        // calls does not affect whether creation succeeds.
        database.execSQL(TABLE_BARANG);
        database.execSQL(TABLE_BARANG_MULTI_HARGA);
        database.execSQL(TABLE_JENIS);
        database.execSQL(TABLE_STOCK_ADDED);
        database.execSQL(TABLE_CUSTOMER);
        database.execSQL(TABLE_CUSTOMER_POINT_ADDED);
        database.execSQL(TABLE_SUPPLIER);
        database.execSQL(TABLE_SALESMAN);
        database.execSQL(TABLE_JUALHEAD);
        database.execSQL(TABLE_JUALHEAD_ORDER);
        database.execSQL(TABLE_JUALDETAIL);
        database.execSQL(TABLE_JUALDETAIL_ORDER);
        database.execSQL(TABLE_JUALDETAILTEMP);
        database.execSQL(TABLE_CARD_DETAIL);
        database.execSQL(TABLE_USERS);
        database.execSQL(TABLE_SYSTEM);
        database.execSQL(TABLE_LOKASI);
        database.execSQL(TABLE_MY_SETTING);
        database.execSQL(TABLE_SETTINGS);
        database.execSQL(TABLE_HAK_AKSES);
        database.execSQL(TABLE_AKUN_DAFTAR);

        database.execSQL(TABLE_DATAUPLOADER);
        database.execSQL(TABLE_DATADOWNLOADER);
        database.execSQL(TABLE_JURNAL_HEAD);
        database.execSQL(TABLE_JURNAL_DETAIL);
        database.execSQL(TABLE_JURNAL_DETAIL_TEMP);
        // This line is reached only if every execSQL above finished without throwing.
        return true;
    }
}

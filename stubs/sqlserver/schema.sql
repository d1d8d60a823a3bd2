-- Stand-in for the shop's SQL Server: the tables and views of its database, as the app's SQL names them
-- (see /work/shared/inventory/server.md). Run by H2 (MODE=MSSQLServer, case-insensitive) when TdsServer starts.
-- Column count and order are exact where the app inserts without a column list or reads by position; columns
-- the app never names have plain names. VARCHAR holds codes and texts, FLOAT amounts, INT flags and counts,
-- DATETIME dates (the app's 6-digit yyMMdd strings go into DATETIME: TdsSession converts them as SQL Server does).
-- Positional inserts: Customer 8, JualHeadOrder 13, JualHead 16, JualDetailOrder 15, AturStock 12, DataUploader 6,
-- DataDownloader 7, Barcode_Pending 3, Jurnal_Detail_Temp 8, Jurnal_Head 5, Barang_Temp 17 (= Barang).
-- Read by position: Users (10+), System (7), Jenis, Salesman, Lokasi (2 each).

CREATE TABLE Users (User_ID VARCHAR, UserName VARCHAR, Password VARCHAR, [Level] VARCHAR, Nama VARCHAR,
  IDKomputer VARCHAR, DefaultKas VARCHAR, Salesman VARCHAR, Lokasi VARCHAR, Adm INT, isSales INT);

CREATE TABLE Barang (Kode VARCHAR, Nama VARCHAR, Jenis INT, Satuan VARCHAR, Satuan_G FLOAT, HPP FLOAT,
  Harga_G FLOAT, Harga FLOAT, Stock FLOAT, Disc FLOAT, Status INT, BKP INT, Consignor VARCHAR,
  Point_Enabled INT, Harga_DO FLOAT, Keterangan VARCHAR, Harga_GS FLOAT);
CREATE TABLE Barang_Temp (Kode VARCHAR, Nama VARCHAR, Jenis INT, Satuan VARCHAR, Satuan_G FLOAT, HPP FLOAT,
  Harga_G FLOAT, Harga FLOAT, Stock FLOAT, Disc FLOAT, Status INT, BKP INT, Consignor VARCHAR,
  Point_Enabled INT, Harga_DO FLOAT, Keterangan VARCHAR, Harga_GS FLOAT);
CREATE TABLE Barang_Multi_Harga (Kode VARCHAR, Qty_Min FLOAT, HPP FLOAT, Harga_Gab FLOAT, Harga FLOAT,
  Margin FLOAT, Keterangan VARCHAR, Barcode VARCHAR);
-- stock per location
CREATE TABLE Stock_Table (Kode VARCHAR, Lokasi VARCHAR, Stock FLOAT);

CREATE TABLE Customer (Kode VARCHAR, Nama VARCHAR, Alamat VARCHAR, Region VARCHAR, Telepon VARCHAR,
  Saldo FLOAT, Grosir INT, TipeHarga VARCHAR);
CREATE TABLE Point (Kode VARCHAR, Point FLOAT);
CREATE TABLE Supplier (Kode VARCHAR, Nama VARCHAR, Alamat VARCHAR, Telepon VARCHAR, CP VARCHAR, Notes VARCHAR,
  Saldo FLOAT);
CREATE TABLE Salesman (Salesman VARCHAR, Target FLOAT);
CREATE TABLE Jenis (KodeJenis INT, NamaJenis VARCHAR);
CREATE TABLE System (NamaPerusahaan VARCHAR, NPWP VARCHAR, Deskripsi VARCHAR, Alamat VARCHAR, Tlp VARCHAR,
  Promo VARCHAR, Reset_Faktur VARCHAR);
CREATE TABLE Lokasi (Kode VARCHAR, Nama VARCHAR);

CREATE TABLE Hak_Akses ([Level] VARCHAR, Editing INT, Barang INT, Jenis INT, Customer INT, Supplier INT,
  Lokasi INT, Users INT, HakAkses INT, Perusahaan INT, PenjualanPOS INT, PenjualanFaktur INT, SalesOrder INT,
  Pembelian INT, PecahStock INT, Transfer INT, ReturJual INT, ReturBeli INT, Piutang INT, Hutang INT,
  Penggunaan INT, Penyesuaian INT, BKM INT, BKK INT, MUT INT, NonKas INT, JUM INT, LKPenjualan INT,
  LKKasHarian INT, LKas INT, LPenjualan INT, LPembelian INT, LPiutang INT, LHutang INT, LReturJual INT,
  LReturBeli INT, LPenyesuaian INT, LLRByHPP INT, LCustomer INT, LSupplier INT, LStock INT,
  LStockKonsinyasi INT, LStockKritis INT, LAKas INT, LAJUM INT, LABB INT, LAKeuangan INT, Pencarian INT,
  AccountList INT, SaldoAwal INT, AutoJurnal INT, TutupBuku INT, BatalTutupBuku INT, Setting INT,
  ServerSetting INT, Maintenance INT, Salesman INT, LStock_Periodic INT, Manual_Price INT);
CREATE TABLE Settings (Kas VARCHAR, Persediaan VARCHAR, Piutang VARCHAR, Hutang VARCHAR, Penjualan VARCHAR,
  HPP VARCHAR, By_Disc VARCHAR, Pnd_Disc VARCHAR, By_Retur VARCHAR, Pnd_HPP VARCHAR, By_HPP VARCHAR,
  Pnd_Stok VARCHAR, By_Stok VARCHAR, Laba_Ditahan VARCHAR, SP VARCHAR, SW VARCHAR, SS VARCHAR,
  Penjualan_Jasa VARCHAR, Penggunaan_Stock VARCHAR, Hutang_PPN VARCHAR, HPP_Jasa VARCHAR,
  Persediaan_Jasa VARCHAR, BGIn VARCHAR, BGOut VARCHAR, BGAdm VARCHAR);
CREATE TABLE My_Setting (Pembulatan FLOAT, Point_Conversion FLOAT, Perpanjang_Member VARCHAR, PPN INT,
  PPN_Val FLOAT);
CREATE TABLE Akun_Daftar (CID INT, GID INT, HID INT, KodeAkun VARCHAR, NamaAkun VARCHAR, Normal_Post VARCHAR,
  Saldo_Awal INT, CF INT, MT INT, NR INT, LR INT, PM INT);

-- sales; no keys: the app re-uploads an edited invoice under the same number
CREATE TABLE JualHeadOrder (NoFaktur VARCHAR, TglOrder DATETIME, TglKirim DATETIME, Customer VARCHAR,
  Total FLOAT, Discount FLOAT, Bayar FLOAT, Sisa FLOAT, Jurnal_ID VARCHAR, SalesType VARCHAR, Lunas INT,
  Terkirim INT, Salesman VARCHAR);
CREATE TABLE JualHead (NoFaktur VARCHAR, TglFaktur DATETIME, JTempo DATETIME, Customer VARCHAR, Total FLOAT,
  Discount FLOAT, Bayar FLOAT, Sisa FLOAT, Jurnal_ID VARCHAR, SalesType VARCHAR, Lunas INT, Sisa_Faktur FLOAT,
  Salesman VARCHAR, Kas_ID VARCHAR, Disc_Akhir FLOAT, Charge FLOAT);
CREATE TABLE JualDetailOrder (NoFak VARCHAR, Idx INT, TglFak DATETIME, Jenis INT, KodeBrg VARCHAR, HPP FLOAT,
  Harga FLOAT, Discount FLOAT, Qty FLOAT, SubHPP FLOAT, SubTotal FLOAT, SubDiscount FLOAT, UserID VARCHAR,
  Lokasi VARCHAR, BKP INT);
CREATE TABLE JualDetail (NoFak VARCHAR, Idx INT, TglFak DATETIME, Jenis INT, KodeBrg VARCHAR, HPP FLOAT,
  Harga FLOAT, Discount FLOAT, Qty FLOAT, SubHPP FLOAT, SubTotal FLOAT, SubDiscount FLOAT, UserID VARCHAR,
  Lokasi VARCHAR, BKP INT, Point_Enabled INT);
CREATE TABLE CardDetail (NoFaktur VARCHAR, Nominal FLOAT, Tanggal DATETIME);
-- cancelled sales (the dashboard's "Pembatalan")
CREATE TABLE History_Detail (NoFak VARCHAR, TglFak DATETIME, [Grand Total] FLOAT);

CREATE TABLE AturStock (NoTrx VARCHAR, Tanggal DATETIME, KodeBrg VARCHAR, Nama VARCHAR, Stock_Lalu FLOAT,
  Stock FLOAT, Selisih FLOAT, HPP FLOAT, Subtotal FLOAT, Keterangan VARCHAR, Jurnal_ID VARCHAR, Lokasi VARCHAR);
CREATE TABLE DataUploader (TableName VARCHAR, KeyCol VARCHAR, KeyVal VARCHAR, Method VARCHAR, KeyCol2 VARCHAR,
  KeyVal2 VARCHAR);
CREATE TABLE DataDownloader (TableName VARCHAR, KeyCol VARCHAR, KeyVal VARCHAR, Method VARCHAR, KeyCol2 VARCHAR,
  KeyVal2 VARCHAR, Lokasi VARCHAR);
CREATE TABLE Barcode_Pending (Barcode VARCHAR, Nama VARCHAR, Jumlah INT);

CREATE TABLE Jurnal_Detail_Temp (No_Trx VARCHAR, Tanggal DATETIME, Idx INT, KodeAkun VARCHAR, NamaAkun VARCHAR,
  Debet FLOAT, Kredit FLOAT, Keterangan VARCHAR);
CREATE TABLE Jurnal_Head (No_Trx VARCHAR, Tanggal DATETIME, Jenis_Trx VARCHAR, Nominal FLOAT, Posted INT);
CREATE TABLE Jurnal_Detail (No_Trx VARCHAR, Tanggal DATETIME, Idx INT, KodeAkun VARCHAR, NamaAkun VARCHAR,
  Debet FLOAT, Kredit FLOAT, Keterangan VARCHAR);
CREATE TABLE Jurnal_Kasir (KodeAkun VARCHAR, Nominal FLOAT, Tgl_Trx DATETIME);

-- read only by the dashboard
CREATE TABLE PStockDetail (HPP FLOAT, Tanggal DATETIME);
CREATE TABLE ReturJual (SubHarga FLOAT, SubHPP FLOAT, Tanggal DATETIME);
CREATE TABLE Piutang (Bayar FLOAT, TglFaktur DATETIME);
CREATE TABLE Hutang (Bayar FLOAT, TglFaktur DATETIME);
CREATE TABLE BeliHead (Bayar FLOAT, Total FLOAT, TglFaktur DATETIME);
CREATE TABLE PendingHead (Total FLOAT, TglFaktur DATETIME);

-- views
CREATE VIEW Barangs AS SELECT Kode, Nama, Harga, Harga_G, Harga_GS, Harga_DO, Stock, Jenis, Satuan, Satuan_G,
  HPP, Disc, BKP, Consignor, Point_Enabled, Status FROM Barang;
CREATE VIEW Barangs_MultiLokasi AS SELECT B.Kode, B.Nama, B.Harga, B.Harga_G, B.Harga_GS, B.Harga_DO, S.Stock,
  B.Jenis, B.Satuan, B.Satuan_G, B.HPP, B.Disc, B.BKP, B.Consignor, B.Point_Enabled, S.Lokasi
  FROM Barang B JOIN Stock_Table S ON B.Kode = S.Kode;
CREATE VIEW Lokasi_Stock_Table AS SELECT S.Kode, S.Lokasi, B.Nama, B.HPP, B.Harga, B.Satuan, S.Stock
  FROM Stock_Table S JOIN Barang B ON B.Kode = S.Kode;
CREATE VIEW Stock AS SELECT S.Kode, S.Lokasi, B.HPP, S.Stock FROM Stock_Table S JOIN Barang B ON B.Kode = S.Kode;
CREATE VIEW Barang_Multi_Harga_Q AS SELECT Kode, Qty_Min, HPP, Harga_Gab, Harga, Margin, Keterangan, Barcode
  FROM Barang_Multi_Harga;
CREATE VIEW Customer_Detail AS SELECT C.Kode, C.Nama, C.Alamat, C.Region, C.Telepon, C.TipeHarga, C.Grosir,
  C.Saldo, COALESCE(P.Point, 0) AS Point FROM Customer C LEFT JOIN Point P ON P.Kode = C.Kode;
CREATE VIEW Supplier_Detail AS SELECT Kode, Nama, Saldo FROM Supplier;

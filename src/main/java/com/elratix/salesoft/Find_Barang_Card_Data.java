/*
 * Holds the four display strings for one product card: code, name, the ready-formatted stock line,
 * and the formatted price. Find_Barang_Card builds these and the adapter reads them through the
 * getters.
 */
package com.elratix.salesoft;

public class Find_Barang_Card_Data {
    String Kode, Nama, Stock, Harga;

    /**
     * Package-private, so only classes in this package can build cards; Stock and Harga are
     * expected to be formatted already.
     */
    Find_Barang_Card_Data(String Kode, String Nama, String Stock, String Harga) {
        this.Kode = Kode;
        this.Nama = Nama;
        this.Stock = Stock;
        this.Harga = Harga;
    }

    public String getKode() {
        return Kode;
    }

    public void setKode(String kode) {
        Kode = kode;
    }

    public String getNama() {
        return Nama;
    }

    public void setNama(String nama) {
        Nama = nama;
    }

    public String getStock() {
        return Stock;
    }

    public void setStock(String stock) {
        Stock = stock;
    }

    public String getHarga() {
        return Harga;
    }

    public void setHarga(String harga) {
        Harga = harga;
    }

}

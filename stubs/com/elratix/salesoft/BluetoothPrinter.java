package com.elratix.salesoft;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Stand-in for the outside receipt-printer helper library the app uses (that library is not in any
 * registry). It holds only what the app calls: it opens an RFCOMM serial-port socket to a paired
 * printer and writes ESC/POS bytes to it.
 */
public class BluetoothPrinter {

    public interface PrinterConnectListener {
        void onConnected();

        void onFailed();
    }

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothDevice mDevice;
    private BluetoothSocket mSocket;
    private OutputStream mOut;

    public BluetoothPrinter(BluetoothDevice device) {
        mDevice = device;
    }

    /** Connects on a background thread; the listener is called on the UI thread. */
    public void connectPrinter(final PrinterConnectListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                mSocket = mDevice.createRfcommSocketToServiceRecord(SPP_UUID);
                mSocket.connect();
                mOut = mSocket.getOutputStream();
                handler.post(listener::onConnected);
            } catch (Exception e) {
                finish();
                handler.post(listener::onFailed);
            }
        }).start();
    }

    /** 100 centre, 101 right, 102 left (ESC a n). */
    public void setAlign(int align) {
        int n = align == 100 ? 1 : align == 101 ? 2 : 0;
        write(new byte[]{0x1B, 'a', (byte) n});
    }

    /** ESC E n. */
    public void setBold(boolean bold) {
        write(new byte[]{0x1B, 'E', (byte) (bold ? 1 : 0)});
    }

    public void printText(String text) {
        write(text.getBytes());
    }

    /** A 32-character dashed line. */
    public void printLine() {
        printText("--------------------------------\n");
    }

    public void addNewLine() {
        write(new byte[]{'\n'});
    }

    /** Feeds three lines (ESC d 3), then a partial cut (GS V 1) on printers that have a cutter. */
    public void feedPaper() {
        write(new byte[]{0x1B, 'd', 3, 0x1D, 'V', 1});
    }

    /** Sends what is left and closes the connection. */
    public void finish() {
        try {
            if (mOut != null) mOut.flush();
            if (mSocket != null) mSocket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private void write(byte[] bytes) {
        try {
            mOut.write(bytes);
        } catch (Exception e) {
            // not connected or the connection dropped: nothing is printed
        }
    }
}

/*
 * Stand-in for the shop's SQL Server: one client connection of TdsServer, speaking the part of TDS 7.0/7.1 that
 * jTDS 1.3.1 uses with its defaults (tds=8.0 i.e. TDS 7.1, ssl=off, prepareSQL=3, strings sent as NVARCHAR):
 * pre-login (answered with ENCRYPT_NOT_SUP), login, SQL batches, attention, and the RPCs sp_prepare, sp_execute,
 * sp_prepexec, sp_unprepare and sp_executesql. Answers are COLMETADATA/ROW/DONE tokens, ERROR tokens for failures.
 * The SQL itself is done by H2 (one H2 connection per client, autocommit); translate() and bind() hold the only
 * rewrites. Not supported: transactions (SET IMPLICIT_TRANSACTIONS ON / COMMIT TRAN go to H2 and fail), cursors,
 * T-SQL control of flow (IF/ELSE), UPDATE ... FROM, other stored procedures.
 */
package sqlserver;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.sql.Connection;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_16LE;

final class TdsSession implements Runnable {
    /** SQL_Latin1_General_CP1_CI_AS: jTDS takes Cp1252 from its sort id 52. */
    private static final byte[] COLLATION = {0x09, 0x04, (byte) 0xD0, 0x00, 0x34};
    private static final Charset CP1252 = Charset.forName("Cp1252");
    private static final int PACKET_SIZE = 4096;
    private static final LocalDateTime BASE = LocalDateTime.of(1900, 1, 1, 0, 0);
    private static final String[] PROC_IDS = {null, null, null, null, null, null, null, null, null, null,
            "sp_executesql", "sp_prepare", "sp_execute", "sp_prepexec", null, "sp_unprepare"};

    // T-SQL rewrites, the smallest that let H2 run what jTDS and the app send:
    // - the session settings jTDS sends on connect (and SET ROWCOUNT/TEXTSIZE, SET NOCOUNT) are dropped: H2 behaves so;
    // - @@MAX_PRECISION (jTDS asks it on connect) becomes 38;
    // - jTDS's parameter markers @P0, @P1 ... become ?;
    // - "EXEC sp_unprepare n" lines (jTDS's statement cache sends them as a batch) drop handle n.
    private static final Pattern JTDS_SET = Pattern.compile("(?i)\\bSET\\s+(?:(?:TEXTSIZE|ROWCOUNT)\\s+\\d+"
            + "|(?:QUOTED_IDENTIFIER|NOCOUNT)\\s+(?:ON|OFF)|IMPLICIT_TRANSACTIONS\\s+OFF"
            + "|TRANSACTION\\s+ISOLATION\\s+LEVEL\\s+READ\\s+COMMITTED)\\s*;?");
    private static final Pattern MAX_PRECISION = Pattern.compile("(?i)@@MAX_PRECISION");
    private static final Pattern PARAM = Pattern.compile("@P\\d+\\b");
    private static final Pattern UNPREPARE = Pattern.compile("(?i)\\bEXEC\\s+sp_unprepare\\s+(\\d+)\\s*;?");

    private final TdsServer server;
    private final Socket socket;
    private final DataInputStream in;
    private final OutputStream sockOut;
    private final Buf out = new Buf();
    private final Map<Integer, Prepared> handles = new HashMap<>();
    private int nextHandle = 1;
    private int type;
    private boolean tds71 = true;
    private Connection h2;

    private static final class Prepared {
        PreparedStatement ps;
        boolean[] dates;
    }

    /** Little-endian token writer. */
    private static final class Buf extends ByteArrayOutputStream {
        Buf b(int v) { write(v); return this; }
        Buf s(int v) { write(v); write(v >> 8); return this; }
        Buf i(int v) { s(v); s(v >> 16); return this; }
        Buf l(long v) { i((int) v); i((int) (v >> 32)); return this; }
        Buf str(String v) { writeBytes(v.getBytes(UTF_16LE)); return this; }
        Buf bvar(String v) { b(v.length()); return str(v); }
        Buf usvar(String v) { s(v.length()); return str(v); }
    }

    TdsSession(TdsServer server, Socket socket) throws IOException {
        this.server = server;
        this.socket = socket;
        in = new DataInputStream(socket.getInputStream());
        sockOut = new BufferedOutputStream(socket.getOutputStream());
    }

    @Override
    public void run() {
        try (Socket s = socket) {
            for (byte[] msg; (msg = readMessage()) != null; ) {
                ByteBuffer p = ByteBuffer.wrap(msg).order(ByteOrder.LITTLE_ENDIAN);
                if (type == 18) {
                    // pre-login answer: version 8.0.0.0, encryption 2 = ENCRYPT_NOT_SUP
                    out.writeBytes(new byte[]{0, 0, 11, 0, 6, 1, 0, 17, 0, 1, (byte) 0xFF, 8, 0, 0, 0, 0, 0, 2});
                } else if (type == 16) {
                    if (!login(p)) {
                        send();
                        return;
                    }
                } else if (h2 == null) {
                    return;
                } else if (type == 1) {
                    batch(new String(msg, UTF_16LE));
                } else if (type == 3) {
                    rpc(p);
                } else if (type == 6) {
                    // Unlike SQL Server, which cancels the running request, nothing is stopped
                    // here: each request runs to its end before the next message is read, so an
                    // attention gets only its acknowledging DONE.
                    done(0xFD, 0x20, 0, 0); // attention acknowledged
                }
                send();
            }
        } catch (IOException | SQLException e) {
            // the client went away
        } finally {
            server.clients.remove(socket);
            try {
                if (h2 != null) {
                    h2.close();
                }
            } catch (SQLException e) {
                // ignore
            }
        }
    }

    private byte[] readMessage() throws IOException {
        ByteArrayOutputStream msg = new ByteArrayOutputStream();
        byte[] h = new byte[8];
        do {
            try {
                in.readFully(h);
            } catch (EOFException e) {
                return null;
            }
            type = h[0];
            byte[] data = new byte[((h[2] & 0xFF) << 8 | (h[3] & 0xFF)) - 8];
            in.readFully(data);
            msg.writeBytes(data);
        } while ((h[1] & 1) == 0);
        return msg.toByteArray();
    }

    private void send() throws IOException {
        byte[] data = out.toByteArray();
        out.reset();
        int pos = 0;
        int id = 1;
        do {
            int n = Math.min(PACKET_SIZE - 8, data.length - pos);
            int last = pos + n == data.length ? 1 : 0;
            sockOut.write(new byte[]{4, (byte) last, (byte) ((n + 8) >> 8), (byte) (n + 8), 0, 0, (byte) id++, 0});
            sockOut.write(data, pos, n);
            pos += n;
        } while (pos < data.length);
        sockOut.flush();
    }

    // ---- login ----

    private boolean login(ByteBuffer p) throws SQLException {
        tds71 = p.getInt(4) != 0x70000000;
        String user = loginString(p, 40);
        String db = loginString(p, 68);
        char[] pw = loginString(p, 44).toCharArray();
        for (int i = 0; i < pw.length; i++) {
            int c = pw[i];
            pw[i] = (char) ((((c >> 4) & 0x0F0F) | ((c << 4) & 0xF0F0)) ^ 0x5A5A);
        }
        // Unlike SQL Server, which checks its own list of logins, only the one user (case ignored)
        // and password the server was started with get in; the password is compared exactly.
        if (!user.equalsIgnoreCase(server.user) || !new String(pw).equals(server.password)) {
            error(18456, 14, "Login failed for user '" + user + "'.");
            done(0xFD, 2, 0, 0);
            return false;
        }
        // This server holds one database, so any other name is refused with SQL Server's 4060
        // error even where SQL Server would have that database; an empty name gets server.db.
        if (!db.isEmpty() && !db.equalsIgnoreCase(server.db)) {
            error(4060, 11, "Cannot open database \"" + db + "\" requested by the login. The login failed.");
            done(0xFD, 2, 0, 0);
            return false;
        }
        h2 = server.connect();
        token(0xE3, new Buf().b(1).bvar(server.db).bvar("master"));
        token(0xE3, new Buf().b(7).b(5).b(COLLATION[0]).b(COLLATION[1]).b(COLLATION[2]).b(COLLATION[3]).b(COLLATION[4]).b(0));
        token(0xAD, new Buf().b(1).b(7).b(tds71 ? 1 : 0).b(0).b(0).bvar("Microsoft SQL Server").b(8).b(0).b(0).b(0));
        // The packet size is always 4096, the size send() splits by, while SQL Server would take
        // the size the client asked for in its login.
        token(0xE3, new Buf().b(4).bvar(String.valueOf(PACKET_SIZE)).bvar(String.valueOf(PACKET_SIZE)));
        done(0xFD, 0, 0, 0);
        return true;
    }

    private static String loginString(ByteBuffer p, int at) {
        int off = p.getShort(at) & 0xFFFF;
        int len = p.getShort(at + 2) & 0xFFFF;
        return new String(p.array(), off, len * 2, UTF_16LE);
    }

    // ---- SQL batch ----

    private void batch(String sql) throws SQLException {
        Matcher m = UNPREPARE.matcher(sql);
        while (m.find()) {
            unprepare(Integer.parseInt(m.group(1)));
        }
        sql = translate(m.replaceAll(""));
        if (sql.isBlank()) {
            done(0xFD, 0, 0, 0);
            return;
        }
        try (Statement st = h2.createStatement()) {
            results(st.execute(sql), st, 0xFD, 0);
        } catch (SQLException e) {
            // Every H2 failure is reported as user error 50000, severity 16, carrying H2's
            // message, not the specific error number SQL Server would give for the same fault.
            error(50000, 16, e.getMessage());
            done(0xFD, 2, 0, 0);
        }
    }

    static String translate(String sql) {
        sql = JTDS_SET.matcher(sql).replaceAll("");
        sql = MAX_PRECISION.matcher(sql).replaceAll("38");
        return PARAM.matcher(sql).replaceAll("?");
    }

    // ---- RPC ----

    private void rpc(ByteBuffer p) throws SQLException {
        while (p.hasRemaining()) {
            int n = p.getShort() & 0xFFFF;
            String proc = n == 0xFFFF ? PROC_IDS[p.getShort()] : new String(bytes(p, n * 2), UTF_16LE);
            p.getShort(); // option flags
            List<Object> args = new ArrayList<>();
            while (p.hasRemaining() && (p.get(p.position()) & 0xFF) < 0x80) {
                int nameLength = p.get() & 0xFF;
                p.position(p.position() + 2 * nameLength + 1); // parameter name and status
                args.add(value(p));
            }
            if (p.hasRemaining()) {
                p.get(); // batch separator
            }
            call(String.valueOf(proc).toLowerCase(), args);
        }
    }

    private void call(String proc, List<Object> a) throws SQLException {
        try {
            switch (proc) {
                case "sp_prepare":
                    returnValue(prepare((String) a.get(2)));
                    break;
                case "sp_prepexec": {
                    int h = prepare((String) a.get(2));
                    execute(handles.get(h), a.subList(3, a.size()));
                    returnValue(h);
                    break;
                }
                case "sp_execute": {
                    Prepared pr = handles.get(((Number) a.get(0)).intValue());
                    if (pr == null) {
                        throw new SQLException("Could not find prepared statement with handle " + a.get(0) + ".");
                    }
                    execute(pr, a.subList(1, a.size()));
                    break;
                }
                case "sp_executesql": {
                    Prepared pr = prepared((String) a.get(0));
                    try (PreparedStatement ps = pr.ps) {
                        execute(pr, a.subList(2, a.size()));
                    }
                    break;
                }
                case "sp_unprepare":
                    unprepare(((Number) a.get(0)).intValue());
                    break;
                default:
                    throw new SQLException("Could not find stored procedure '" + proc + "'.");
            }
            done(0xFE, 0, 0, 0);
        } catch (SQLException e) {
            error(50000, 16, e.getMessage());
            done(0xFE, 2, 0, 0);
        }
    }

    private int prepare(String sql) throws SQLException {
        handles.put(nextHandle, prepared(sql));
        return nextHandle++;
    }

    private Prepared prepared(String sql) throws SQLException {
        Prepared pr = new Prepared();
        pr.ps = h2.prepareStatement(translate(sql));
        ParameterMetaData md = pr.ps.getParameterMetaData();
        pr.dates = new boolean[md.getParameterCount()];
        for (int i = 0; i < pr.dates.length; i++) {
            int t = md.getParameterType(i + 1);
            pr.dates[i] = t == Types.TIMESTAMP || t == Types.DATE;
        }
        return pr;
    }

    private void unprepare(int handle) throws SQLException {
        Prepared pr = handles.remove(handle);
        if (pr != null) {
            pr.ps.close();
        }
    }

    private void execute(Prepared pr, List<Object> args) throws SQLException {
        for (int i = 0; i < args.size(); i++) {
            Object v = args.get(i);
            // SQL Server reads an unseparated 6-digit string as yyMMdd (years 00-49 are 20xx) when it goes into
            // a datetime; the app writes its dates so (Global.Today). H2 can't: where H2 knows the parameter
            // fills a date column (INSERT/UPDATE), such a string becomes yyyy-MM-dd.
            if (i < pr.dates.length && pr.dates[i] && v instanceof String && ((String) v).matches("\\d{6}")) {
                String s = (String) v;
                v = (s.compareTo("50") < 0 ? "20" : "19") + s.substring(0, 2) + "-" + s.substring(2, 4) + "-" + s.substring(4);
            }
            pr.ps.setObject(i + 1, v);
        }
        results(pr.ps.execute(), pr.ps, 0xFF, 1);
    }

    /** Reads one RPC parameter value (TYPE_INFO then data) as jTDS writes it. */
    private Object value(ByteBuffer p) {
        int t = p.get() & 0xFF;
        switch (t) {
            case 0x26: case 0x68: case 0x6D: case 0x6E: case 0x6F: { // INTN BITN FLTN MONEYN DATETIMN
                p.get();
                int n = p.get() & 0xFF;
                if (n == 0) {
                    return null;
                }
                if (t == 0x26) {
                    return n == 1 ? p.get() & 0xFF : n == 2 ? p.getShort() : n == 4 ? p.getInt() : (Object) p.getLong();
                }
                if (t == 0x68) {
                    return p.get() != 0;
                }
                if (t == 0x6D) {
                    return n == 4 ? p.getFloat() : p.getDouble();
                }
                if (t == 0x6E) {
                    long v = n == 4 ? p.getInt() : ((long) p.getInt() << 32) | (p.getInt() & 0xFFFFFFFFL);
                    return BigDecimal.valueOf(v, 4);
                }
                if (n == 4) {
                    return Timestamp.valueOf(BASE.plusDays(p.getShort() & 0xFFFF).plusMinutes(p.getShort() & 0xFFFF));
                }
                int days = p.getInt();
                long ms = Math.round((p.getInt() & 0xFFFFFFFFL) * 10 / 3.0);
                return Timestamp.valueOf(BASE.plusDays(days).plus(ms, ChronoUnit.MILLIS));
            }
            case 0x6A: case 0x6C: { // DECIMALN NUMERICN
                p.get();
                p.get();
                int scale = p.get();
                int n = p.get() & 0xFF;
                if (n == 0) {
                    return null;
                }
                boolean positive = p.get() != 0;
                byte[] mag = bytes(p, n - 1);
                for (int i = 0; i < mag.length / 2; i++) {
                    byte x = mag[i];
                    mag[i] = mag[mag.length - 1 - i];
                    mag[mag.length - 1 - i] = x;
                }
                BigDecimal v = new BigDecimal(new BigInteger(1, mag), scale);
                return positive ? v : v.negate();
            }
            case 0xE7: case 0xEF: case 0xA7: case 0xAF: case 0xA5: case 0xAD: { // N/VARCHAR, N/CHAR, VAR/BINARY
                p.getShort();
                if (t != 0xA5 && t != 0xAD && tds71) {
                    p.position(p.position() + 5); // collation
                }
                int n = p.getShort() & 0xFFFF;
                return n == 0xFFFF ? null : decode(t, bytes(p, n));
            }
            case 0x27: case 0x2F: case 0x25: case 0x2D: { // short VARCHAR, CHAR, VARBINARY, BINARY
                p.get();
                int n = p.get() & 0xFF;
                return n == 0 ? null : decode(t, bytes(p, n));
            }
            case 0x63: case 0x23: case 0x22: { // NTEXT TEXT IMAGE
                p.getInt();
                if (t != 0x22 && tds71) {
                    p.position(p.position() + 5);
                }
                int n = p.getInt();
                return n == -1 ? null : decode(t, bytes(p, n));
            }
            default:
                throw new IllegalStateException("TDS parameter type 0x" + Integer.toHexString(t) + " not supported");
        }
    }

    private static Object decode(int type, byte[] b) {
        if (type == 0xE7 || type == 0xEF || type == 0x63) {
            return new String(b, UTF_16LE);
        }
        if (type == 0xA5 || type == 0xAD || type == 0x25 || type == 0x2D || type == 0x22) {
            return b;
        }
        return new String(b, CP1252);
    }

    private static byte[] bytes(ByteBuffer p, int n) {
        byte[] b = new byte[n];
        p.get(b);
        return b;
    }

    // ---- answers ----

    /** Writes what a statement gave (a result set or an update count), ended by a DONE/DONEINPROC token. */
    private void results(boolean isResultSet, Statement st, int doneToken, int doneStatus) throws SQLException {
        if (!isResultSet) {
            int count = st.getUpdateCount();
            done(doneToken, doneStatus | (count >= 0 ? 0x10 : 0), 0, Math.max(count, 0));
            return;
        }
        try (ResultSet rs = st.getResultSet()) {
            ResultSetMetaData md = rs.getMetaData();
            int n = md.getColumnCount();
            char[] kinds = new char[n];
            int[] scales = new int[n];
            out.b(0x81).s(n);
            for (int c = 0; c < n; c++) {
                int prec = md.getPrecision(c + 1);
                scales[c] = md.getScale(c + 1);
                switch (md.getColumnType(c + 1)) {
                    case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: kinds[c] = 'i'; break;
                    case Types.BIGINT: kinds[c] = 'l'; break;
                    case Types.BOOLEAN: case Types.BIT: kinds[c] = 'b'; break;
                    case Types.REAL: case Types.FLOAT: case Types.DOUBLE: kinds[c] = 'f'; break;
                    case Types.DECIMAL: case Types.NUMERIC: // H2's DECFLOAT (e.g. SUM of a float) goes out as float
                        kinds[c] = prec <= 38 && scales[c] >= 0 && scales[c] <= prec
                                && !"DECFLOAT".equals(md.getColumnTypeName(c + 1)) ? 'd' : 'f';
                        break;
                    case Types.DATE: case Types.TIME: case Types.TIMESTAMP: case Types.TIMESTAMP_WITH_TIMEZONE:
                        kinds[c] = 't';
                        break;
                    default: kinds[c] = 's';
                }
                out.s(0).s(1); // user type, flags (nullable)
                switch (kinds[c]) {
                    // tinyint and smallint columns are described as 4-byte int, and real as 8-byte
                    // float, so the client sees the wider type, unlike SQL Server, which sends
                    // each at its own size.
                    case 'i': out.b(0x26).b(4); break;
                    case 'l': out.b(0x26).b(8); break;
                    case 'b': out.b(0x68).b(1); break;
                    case 'f': out.b(0x6D).b(8); break;
                    // Decimals always use the 17-byte form whatever their precision, where SQL
                    // Server sizes them by precision (5, 9, 13 or 17 bytes); column() pads the
                    // magnitude to 16 bytes to match.
                    case 'd': out.b(0x6A).b(17).b(prec).b(scales[c]); break;
                    case 't': out.b(0x6F).b(8); break;
                    default:
                        // Every other column, binary and character alike, is described as nvarchar
                        // of 8000 bytes and sent as H2's getString text, unlike SQL Server, which
                        // describes each column by its own type.
                        out.b(0xE7).s(8000);
                        if (tds71) {
                            out.writeBytes(COLLATION);
                        }
                }
                String label = md.getColumnLabel(c + 1);
                out.bvar(label.length() > 128 ? label.substring(0, 128) : label);
            }
            int rows = 0;
            while (rs.next()) {
                rows++;
                out.b(0xD1);
                for (int c = 0; c < n; c++) {
                    column(rs, c + 1, kinds[c], scales[c]);
                }
            }
            done(doneToken, doneStatus | 0x10, 0xC1, rows);
        }
    }

    private void column(ResultSet rs, int c, char kind, int scale) throws SQLException {
        switch (kind) {
            case 'i': {
                int v = rs.getInt(c);
                if (rs.wasNull()) out.b(0); else out.b(4).i(v);
                break;
            }
            case 'l': {
                long v = rs.getLong(c);
                if (rs.wasNull()) out.b(0); else out.b(8).l(v);
                break;
            }
            case 'b': {
                boolean v = rs.getBoolean(c);
                if (rs.wasNull()) out.b(0); else out.b(1).b(v ? 1 : 0);
                break;
            }
            case 'f': {
                double v = rs.getDouble(c);
                if (rs.wasNull()) out.b(0); else out.b(8).l(Double.doubleToLongBits(v));
                break;
            }
            case 'd': {
                BigDecimal v = rs.getBigDecimal(c);
                if (v == null) {
                    out.b(0);
                    break;
                }
                BigInteger u = v.setScale(scale, RoundingMode.HALF_UP).unscaledValue();
                byte[] mag = u.abs().toByteArray();
                out.b(17).b(u.signum() < 0 ? 0 : 1);
                for (int i = 0; i < 16; i++) {
                    out.b(i < mag.length ? mag[mag.length - 1 - i] : 0);
                }
                break;
            }
            case 't': {
                Timestamp v = rs.getTimestamp(c);
                if (v == null) {
                    out.b(0);
                    break;
                }
                LocalDateTime t = v.toLocalDateTime();
                long days = ChronoUnit.DAYS.between(BASE.toLocalDate(), t.toLocalDate());
                long ticks = Math.round(t.toLocalTime().toNanoOfDay() * 3 / 10_000_000.0);
                if (ticks == 300L * 86400) {
                    days++;
                    ticks = 0;
                }
                out.b(8).i((int) days).i((int) ticks);
                break;
            }
            default: {
                String v = rs.getString(c);
                if (v == null) {
                    out.s(0xFFFF);
                } else {
                    // Strings over 4000 characters, the nvarchar limit, are cut, where SQL Server
                    // would return the whole value.
                    v = v.length() > 4000 ? v.substring(0, 4000) : v;
                    out.s(v.length() * 2).str(v);
                }
            }
        }
    }

    /** RETURNVALUE token for the handle (first, output, parameter) of sp_prepare / sp_prepexec. */
    private void returnValue(int handle) {
        out.b(0xAC).s(0).bvar("").b(1).s(0).s(0).b(0x26).b(4).b(4).i(handle);
    }

    private void error(int number, int severity, String message) {
        token(0xAA, new Buf().i(number).b(1).b(severity).usvar(message).bvar("").bvar("").s(0));
    }

    private void done(int token, int status, int command, int count) {
        out.b(token).s(status).s(command).i(count);
    }

    private void token(int token, Buf body) {
        out.b(token).s(body.size());
        out.writeBytes(body.toByteArray());
    }
}

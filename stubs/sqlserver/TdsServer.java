/*
 * Stand-in for the shop's SQL Server, for runs and tests on this machine: a small TDS server that jTDS 1.3.1
 * (jdbc:jtds:sqlserver://127.0.0.1:PORT/DB;user=...;password=...) connects to; the SQL itself is done by an
 * in-memory H2 database (MODE=MSSQLServer, case-insensitive identifiers and comparisons) holding the tables and
 * views of the classpath resource /sqlserver/schema.sql. The protocol side is TdsSession.
 *
 * It serves one database, named at start, binds 127.0.0.1 only, and refuses a login with another database
 * (e.g. the licence server's "Activator") or with other credentials than the ones it was started with.
 *
 * Command line: java -cp <classes>:<h2 jar> [-Dsqlserver.user=sa] [-Dsqlserver.password=sa]
 *                    sqlserver.TdsServer port db [file.sql ...]
 *   port 0 picks a free port; each file.sql (a file, else a classpath resource) is run by H2's RUNSCRIPT.
 *   User and password default to sa / sa.
 * In-process (tests):
 *   TdsServer server = TdsServer.start(0, "SHOPDB", "sa", "secret");
 *   server.getPort(); server.load("data.sql"); server.execute("INSERT INTO ..."); server.close();
 * load() and execute() run their SQL in H2 as written (H2 syntax, no T-SQL rewrites).
 */
package sqlserver;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class TdsServer implements AutoCloseable {
    private static final AtomicInteger COUNT = new AtomicInteger();

    final String db;
    final String user;
    final String password;
    final Set<Socket> clients = ConcurrentHashMap.newKeySet();
    private final String url;
    private final Connection admin;
    private final ServerSocket listener;

    private TdsServer(int port, String db, String user, String password) throws IOException, SQLException {
        this.db = db;
        this.user = user;
        this.password = password;
        // Unlike SQL Server's files, the database lives only in memory: each server gets its own
        // numbered H2 database, and its data is gone once close() shuts it down.
        url = "jdbc:h2:mem:tds" + COUNT.incrementAndGet() + ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;"
                + "CASE_INSENSITIVE_IDENTIFIERS=TRUE;IGNORECASE=TRUE;DB_CLOSE_DELAY=-1";
        admin = connect();
        load("/sqlserver/schema.sql");
        // Unlike SQL Server, which listens on its configured network addresses (port 1433 by
        // default), this accepts connections from the loopback address only; port 0 gives a free
        // port that getPort reports.
        listener = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "tds-server-" + getPort());
        t.setDaemon(true);
        t.start();
    }

    public static TdsServer start(int port, String db, String user, String password) throws IOException, SQLException {
        return new TdsServer(port, db, user, password);
    }

    public int getPort() {
        return listener.getLocalPort();
    }

    /** Runs SQL in H2 as written. */
    public void execute(String sql) throws SQLException {
        try (Statement st = admin.createStatement()) {
            st.execute(sql);
        }
    }

    /** Runs a .sql script (a file, else a classpath resource) with H2's RUNSCRIPT. */
    public void load(String sqlFileOrResource) throws SQLException {
        String path = new File(sqlFileOrResource).isFile() ? sqlFileOrResource : "classpath:" + sqlFileOrResource;
        execute("RUNSCRIPT FROM '" + path.replace("'", "''") + "'");
    }

    @Override
    public void close() {
        try {
            listener.close();
            for (Socket s : clients) {
                s.close();
            }
            execute("SHUTDOWN");
        } catch (IOException | SQLException e) {
            // already closed
        }
    }

    /** A new H2 connection to this server's database (not through DriverManager). */
    Connection connect() throws SQLException {
        return new org.h2.Driver().connect(url, new Properties());
    }

    private void accept() {
        try {
            while (true) {
                Socket s = listener.accept();
                clients.add(s);
                Thread t = new Thread(new TdsSession(this, s), "tds-session");
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException e) {
            // listener closed
        }
    }

    public static void main(String[] args) throws Exception {
        TdsServer server = start(Integer.parseInt(args[0]), args[1],
                System.getProperty("sqlserver.user", "sa"), System.getProperty("sqlserver.password", "sa"));
        for (int i = 2; i < args.length; i++) {
            server.load(args[i]);
        }
        System.out.println("SQL Server stand-in on 127.0.0.1:" + server.getPort() + ", database " + args[1]);
        Thread.currentThread().join();
    }
}

package stubs.doris;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for Apache Doris: a JDBC driver for URLs "jdbc:doris-stub:" followed by a MySQL URL without its "jdbc:".
 * It answers SELECT ... INTO OUTFILE "s3://bucket/path" FORMAT AS CSV_WITH_NAMES PROPERTIES(...) as Doris does: the
 * SELECT runs on the database behind that URL, its rows go as one CSV object (header line first with CSV_WITH_NAMES,
 * fields split by "column_separator") to "s3.endpoint" under path plus a ".csv" suffix, and the answer is one row
 * FileNumber, TotalRows, FileSize, URL (none when the SELECT found no rows). Any other SQL passes through.
 */
public class DorisDriver implements Driver {

    private static final String PREFIX = "jdbc:doris-stub:";

    private static final Pattern OUTFILE = Pattern.compile("(?is)^(.*?)\\s+into\\s+outfile\\s+\"s3://([^/\"]+)/?([^\"]*)\"(.*?);?\\s*$");

    private static final Pattern PROPERTY = Pattern.compile("\"([^\"]+)\"\\s*=\\s*\"([^\"]*)\"");

    static {
        try {
            DriverManager.registerDriver(new DorisDriver());
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        Connection db = DriverManager.getConnection("jdbc:" + url.substring(PREFIX.length()), info);
        return proxy(Connection.class, (proxy, method, args) -> {
            Object result = invoke(db, method, args);
            return method.getName().equals("createStatement") ? statement(db, (Statement) result) : result;
        });
    }

    private static Statement statement(Connection db, Statement delegate) {
        return proxy(Statement.class, (proxy, method, args) -> {
            if (method.getName().equals("executeQuery")) {
                Matcher outfile = OUTFILE.matcher((String) args[0]);
                if (outfile.matches()) {
                    return export(db, outfile.group(1), outfile.group(2), outfile.group(3), outfile.group(4));
                }
            }
            return invoke(delegate, method, args);
        });
    }

    private static ResultSet export(Connection db, String select, String bucket, String path, String options) throws SQLException, IOException {
        Map<String, String> properties = new HashMap<>();
        Matcher property = PROPERTY.matcher(options);
        while (property.find()) {
            properties.put(property.group(1), property.group(2));
        }
        String separator = properties.getOrDefault("column_separator", "\t");
        StringBuilder csv = new StringBuilder();
        long rows = 0;
        try (Statement statement = db.createStatement(); ResultSet resultSet = statement.executeQuery(select)) {
            ResultSetMetaData meta = resultSet.getMetaData();
            boolean header = options.toLowerCase().contains("csv_with_names");
            while (header || resultSet.next()) {
                List<String> fields = new ArrayList<>();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    String value = header ? meta.getColumnLabel(i) : resultSet.getString(i);
                    fields.add(value == null ? "\\N" : value);
                }
                csv.append(String.join(separator, fields)).append('\n');
                rows += header ? 0 : 1;
                header = false;
            }
        }
        byte[] body = csv.toString().getBytes(StandardCharsets.UTF_8);
        String key = path + UUID.randomUUID() + "_0.csv";
        if (rows > 0) {
            put(properties.get("s3.endpoint"), bucket, key, body);
        }
        PreparedStatement answer = db.prepareStatement("SELECT ? AS FileNumber, ? AS TotalRows, ? AS FileSize, ? AS URL FROM DUAL WHERE ? > 0");
        // FileNumber is always 1 and all rows go into one object, while Doris can split an export
        // into several files by max_file_size.
        answer.setInt(1, 1);
        answer.setLong(2, rows);
        answer.setLong(3, body.length);
        answer.setString(4, "s3://" + bucket + "/" + key);
        answer.setLong(5, rows);
        answer.closeOnCompletion();
        return answer.executeQuery();
    }

    private static void put(String endpoint, String bucket, String key, byte[] body) throws IOException {
        StringBuilder url = new StringBuilder(endpoint.startsWith("http") ? endpoint : "http://" + endpoint).append('/').append(bucket);
        for (String segment : key.split("/")) {
            url.append('/').append(URLEncoder.encode(segment, StandardCharsets.UTF_8.name()).replace("+", "%20"));
        }
        // The PUT is unsigned and ignores every property except s3.endpoint and column_separator,
        // whereas Doris signs its S3 requests with the configured access key and secret.
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(body.length);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        if (connection.getResponseCode() >= 300) {
            throw new IOException("PUT " + url + " answered " + connection.getResponseCode());
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(DorisDriver.class.getClassLoader(), new Class<?>[]{type}, handler);
    }

    private static Object invoke(Object target, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}

/*
 * Stand-in for the tracer middleware, which can't be had here: only what this project calls.
 */
package com.alipay.common.tracer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;

/**
 * The tracer's own log, tracer-self.log, and the file writing that every log of the tracer shares.
 * Files go to the folder named by the system property tracer.log.dir (default "logs").
 */
public class SelfLog {

    private static final String SELF_LOG_NAME = "tracer-self.log";
    private static final Charset UTF_8        = Charset.forName("UTF-8");

    public static void error(String message) {
        try {
            append(SELF_LOG_NAME, Collections.singletonList(message));
        } catch (IOException e) {
            System.err.println(message);
        }
    }

    /**
     * Appends one line of the values joined by ',' (null as "") to the named log file, creating the
     * log folder when missing.
     */
    public static synchronized void append(String logName, List<String> values) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            String value = values.get(i);
            line.append(i == 0 ? "" : ",").append(value == null ? "" : value);
        }
        File dir = new File(System.getProperty("tracer.log.dir", "logs"));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create log folder " + dir);
        }
        OutputStream out = new FileOutputStream(new File(dir, logName), true);
        try {
            out.write((line + "\n").getBytes(UTF_8));
        } finally {
            out.close();
        }
    }
}

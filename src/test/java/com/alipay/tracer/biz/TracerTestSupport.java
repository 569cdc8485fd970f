package com.alipay.tracer.biz;

import com.alipay.common.tracer.context.AbstractLogContext;
import com.alipay.common.tracer.context.CommonLogContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/**
 * Plays the host's part for a test: logs to a fresh folder, a context bound to the thread and the
 * tracers for log types '6' and '7'.
 */
public abstract class TracerTestSupport {

    protected static final String PREFIX = "trace-1,0.1,app,";

    @Rule
    public TemporaryFolder        logDir = new TemporaryFolder();

    @Before
    public void bindContext() {
        System.setProperty("tracer.log.dir", logDir.getRoot().getPath());
        CommonLogContext context = new CommonLogContext();
        context.setTraceId("trace-1");
        context.setRpcId("0.1");
        context.setCurrentApp("app");
        AbstractLogContext.set(context);
        new BizTracer("biz-success.log", '6', null);
        new BizTracer("biz-failure.log", '7', null);
    }

    @After
    public void unbindContext() {
        AbstractLogContext.set(null);
    }

    /**
     * The lines of a log file in the test's folder; none when it was never written.
     */
    protected List<String> lines(String logName) throws IOException {
        File file = new File(logDir.getRoot(), logName);
        if (!file.exists()) {
            return Collections.emptyList();
        }
        return Files.readAllLines(file.toPath(), Charset.forName("UTF-8"));
    }
}

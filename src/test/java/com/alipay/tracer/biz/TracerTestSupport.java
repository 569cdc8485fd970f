package com.alipay.tracer.biz;

import com.alipay.common.tracer.context.AbstractLogContext;
import com.alipay.common.tracer.context.CommonLogContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertNotNull;

/**
 * Plays the host's part for a test: logs to a fresh folder, a context bound to the thread and the
 * tracers for log types '6' and '7'.
 */
public abstract class TracerTestSupport {

    /**
     * Matches the context bound in bindContext: traceId, rpcId and app, each followed by ','.
     */
    protected static final String PREFIX = "trace-1,0.1,app,";

    @Rule
    public TemporaryFolder        logDir = new TemporaryFolder();

    @Before
    public void bindContext() {
        // Each test writes into its own empty temporary folder, so lines() sees only that test's
        // output.
        System.setProperty("tracer.log.dir", logDir.getRoot().getPath());
        CommonLogContext context = new CommonLogContext();
        context.setTraceId("trace-1");
        context.setRpcId("0.1");
        context.setCurrentApp("app");
        AbstractLogContext.set(context);
        // The tracers are built again for every test, after the folder and context are set.
        new BizTracer("biz-success.log", '6', null);
        new BizTracer("biz-failure.log", '7', null);
    }

    @After
    public void unbindContext() {
        // Unbinding keeps one test's context from reaching the next test run on the same thread.
        AbstractLogContext.set(null);
    }

    /**
     * The lines of a log file in the test's folder; none when it was never written.
     */
    protected List<String> lines(String logName) throws IOException {
        File file = new File(logDir.getRoot(), logName);
        // A log that was never written counts as no lines, so tests can assert that nothing was
        // written.
        if (!file.exists()) {
            return Collections.emptyList();
        }
        return Files.readAllLines(file.toPath(), Charset.forName("UTF-8"));
    }

    /**
     * Puts a logger singleton back to its first state again and again, and has four threads call
     * getInstance at once each time: every caller must get the instance.
     */
    protected static void assertEveryFirstCallerGetsInstance(Class<?> type) throws Exception {
        // This relies on the private names INITED and INSTANCE and on INITED being an
        // AtomicBoolean; renaming either breaks the test.
        Field inited = type.getDeclaredField("INITED");
        Field instance = type.getDeclaredField("INSTANCE");
        inited.setAccessible(true);
        instance.setAccessible(true);
        final Method getInstance = type.getMethod("getInstance");
        ExecutorService pool = Executors.newFixedThreadPool(4);
        try {
            // 200 rounds make it more likely to catch a race in the first initialisation.
            for (int round = 0; round < 200; round++) {
                ((AtomicBoolean) inited.get(null)).set(false);
                instance.set(null, null);
                final CountDownLatch start = new CountDownLatch(1);
                List<Future<Object>> calls = new ArrayList<Future<Object>>();
                for (int i = 0; i < 4; i++) {
                    calls.add(pool.submit(new Callable<Object>() {
                        public Object call() throws Exception {
                            // All four callers wait on the latch, so their first getInstance calls
                            // overlap as closely as possible.
                            start.await();
                            return getInstance.invoke(null);
                        }
                    }));
                }
                start.countDown();
                for (Future<Object> call : calls) {
                    assertNotNull(call.get());
                }
            }
        } finally {
            pool.shutdown();
        }
    }
}

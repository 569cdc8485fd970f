/*
 * Runs the tracer end to end on one thread and prints what it wrote. First it binds a trace
 * context and creates the tracers for log types '6' and '7'. Then it reports a result, collects
 * and prints biz info, logs a biz error and masks a cellphone number. Last it prints the final
 * line of three log files. The context must be bound before any report, because without it nothing
 * reaches the business logs.
 */
import com.alipay.common.tracer.ReportStatus;
import com.alipay.common.tracer.context.AbstractLogContext;
import com.alipay.common.tracer.context.CommonLogContext;
import com.alipay.tracer.biz.BizTracer;
import com.alipay.tracer.biz.enums.ShieldMethodEnum;
import com.alipay.tracer.biz.logger.BizErrorLogger;
import com.alipay.tracer.biz.model.BizInfo;
import com.alipay.tracer.biz.util.TracerBizInfoUtil;
import com.alipay.tracer.biz.util.TracerBizUtil;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

/**
 * Run after "mvn -q compile" with: java -cp target/classes example/Example.java
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // The host's part: a trace context on this thread and the tracers for log types '6' and '7'.
        CommonLogContext context = new CommonLogContext();
        context.setTraceId("0ad1348f1403169275002100356696");
        context.setRpcId("0.1");
        context.setCurrentApp("orderapp");
        // Binds the context to the current thread only; reports made from other threads will not
        // see it.
        AbstractLogContext.set(context);
        new BizTracer("biz-success.log", '6', null);
        new BizTracer("biz-failure.log", '7', null);

        // The caller's part.
        TracerBizUtil.setTenantId("tenant-01");
        // Written to biz-success.log as the trace prefix, then SUCCESS,pay,order-1001,card,120ms,
        // an empty error code, amount=9.99&, and then the tenant attribute.
        BizTracer.reportBizResult(ReportStatus.SUCCESS, "pay", "order-1001", "card", 120, "",
            Collections.singletonMap("amount", "9.99"));

        TracerBizInfoUtil.putResult(BizInfo.Result.FAIL);
        TracerBizInfoUtil.putBizId("order-1001");
        TracerBizInfoUtil.putUserId("user-42");
        TracerBizInfoUtil.putBizError("BALANCE_LOW", "balance too low");
        // Writes the collected result, user, biz id and error to biz-info.log and clears them for
        // this thread.
        TracerBizInfoUtil.printBizInfo();

        // Writes "BALANCE_LOW,balance too low" to biz-error.log.
        BizErrorLogger.getInstance().printBizError("BALANCE_LOW", "balance too low");

        // A fresh strategy with null args; "13812345678" comes out as "138****5678".
        String masked = ShieldMethodEnum.CELLPHONE.getImplementClass().getDeclaredConstructor().newInstance()
            .shield("13812345678", null);
        System.out.println("masked cellphone: " + masked);

        // Log files are appended to, so the last line is the one this run wrote; the folder
        // follows tracer.log.dir as the logs do.
        for (String log : new String[] { "biz-success.log", "biz-info.log", "biz-error.log" }) {
            Path file = Paths.get(System.getProperty("tracer.log.dir", "logs"), log);
            List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
            System.out.println(log + ": " + lines.get(lines.size() - 1));
        }
    }
}

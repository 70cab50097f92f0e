import com.company.util.common.CommonUtils;
import com.company.util.socket.SocketInfo;
import com.company.util.socket.SocketUtils;
import com.company.util.socket.config.common.BaseBlockingQueueMultiThreadSocketDescriptorWorkerConfig;
import com.company.util.thread.ThreadUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

// Run after the build: java -DthreadMaxNumber=4 -cp target/classes examples/Example.java
public class Example {
    public static void main(String[] args) throws Exception {
        BaseBlockingQueueMultiThreadSocketDescriptorWorkerConfig config = new BaseBlockingQueueMultiThreadSocketDescriptorWorkerConfig();
        config.setHost("localhost");
        config.setPort(SocketUtils.getFreeServerPort());
        config.setThreadMaxNumberOption("THREAD_MAX_NUMBER");
        config.setQueueCapacity(100);

        BaseBlockingQueueMultiThreadSocketDescriptorWorkerConfig shared = new BaseBlockingQueueMultiThreadSocketDescriptorWorkerConfig();
        config.shareSettings(shared);
        System.out.printf("Shared settings: host %s, port %d, thread maximum %d, queue capacity %d%n",
                shared.getHost(), shared.getPort(), shared.getThreadMaxNumber(), shared.getQueueCapacity());

        ExecutorService executorService = Executors.newSingleThreadExecutor();
        ThreadUtils.tryToExecuteByExecutorServiceWaitingForStart(executorService, () -> {
            try {
                SocketInfo server = SocketUtils.createServerSocket(shared.getPort());
                BufferedReader reader = new BufferedReader(new InputStreamReader(server.getSocket().getInputStream(), "UTF-8"));
                System.out.println("Server received: " + reader.readLine());
                server.getSocket().close();
                server.getServerSocket().close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });

        SocketInfo client = CommonUtils.tryToGetNotNullResult(() -> {
            try {
                return SocketUtils.createClientSocket(shared.getHost(), shared.getPort());
            } catch (IOException e) {
                return null;
            }
        }, TimeUnit.MILLISECONDS, 5000, 100);
        try (PrintWriter writer = new PrintWriter(client.getSocket().getOutputStream(), true)) {
            writer.println("hello from the client");
        }

        executorService.shutdown();
        executorService.awaitTermination(5, TimeUnit.SECONDS);
        System.out.println("Shut down: " + shared.doShutdown());
    }
}

/*
 * Plain stand-in for the asynchronous change-event engine, which can't be had here. It polls one
 * source on its own thread and hands each record, through a converter, to a consumer, until closed.
 */
package cdc.engine;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

public final class AsyncEngine<R, T> implements AutoCloseable {

    /** Where the engine reads change records from; an empty list means nothing new yet. */
    public interface Source<R> {
        List<R> poll() throws Exception;
    }

    private final Source<R> source;
    private final Function<R, T> converter;
    private final Consumer<T> consumer;
    private final Thread thread = new Thread(this::run, "async-engine");
    private volatile boolean running = true;

    public AsyncEngine(Source<R> source, Function<R, T> converter, Consumer<T> consumer) {
        this.source = source;
        this.converter = converter;
        this.consumer = consumer;
        thread.setDaemon(true);
    }

    public AsyncEngine<R, T> start() {
        thread.start();
        return this;
    }

    private void run() {
        try {
            while (running) {
                List<R> records = source.poll();
                for (R record : records) {
                    consumer.accept(converter.apply(record));
                }
                if (records.isEmpty()) {
                    Thread.sleep(1);
                }
            }
        }
        catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        catch (Exception e) {
            throw new IllegalStateException("The engine stopped: a record could not be polled or converted", e);
        }
    }

    /** Stops polling and waits until the engine's thread has ended. */
    @Override
    public void close() throws InterruptedException {
        running = false;
        thread.join();
    }
}

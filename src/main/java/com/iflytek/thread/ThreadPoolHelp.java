/*
 * Builds ExecutorServices through a small builder: cached() or single() picks the pool kind,
 * name() optionally replaces the default thread-name prefix, and builder() makes the pool. Each
 * pool counts its own threads, so names run prefix-1, prefix-2 and so on within one pool.
 */
package com.iflytek.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池构建
 */
public class ThreadPoolHelp {

    public static class Builder {
        private final boolean single;
        private String name = "eduai_pool";

        private Builder(boolean single) {
            this.single = single;
        }

        //可缓存线程池
        public static Builder cached() {
            return new Builder(false);
        }

        //单线程池
        public static Builder single() {
            return new Builder(true);
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * The pool, whose threads carry the name and a number and don't keep the process alive.
         */
        public ExecutorService builder() {
            // A fresh counter on each call, so two pools from the same builder both start their
            // names at 1. The prefix is copied, so a later name() call does not rename this pool's
            // threads.
            AtomicInteger count = new AtomicInteger();
            String prefix = name;
            return single
                    ? Executors.newSingleThreadExecutor(r -> thread(r, prefix + "-" + count.incrementAndGet()))
                    : Executors.newCachedThreadPool(r -> thread(r, prefix + "-" + count.incrementAndGet()));
        }

        private static Thread thread(Runnable runnable, String name) {
            Thread thread = new Thread(runnable, name);
            // Daemon threads let the JVM exit while tasks are still queued or running, so those
            // tasks may never finish.
            thread.setDaemon(true);
            return thread;
        }
    }
}

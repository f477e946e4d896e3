/*
 * Runs service tasks on a fixed pool of five threads and hands queued tasks out by priority.
 * submit lets a task's ServiceInterceptor see and replace the input before the task is queued. The
 * executor wraps each task in a PriorityFuture carrying the task's priority, and
 * PriorityComparator orders the queue by it.
 */
package it.zalravel.mobile.common.services;

import it.zalravel.mobile.common.services.interceptor.InputParameter;
import it.zalravel.mobile.common.services.interceptor.InterceptorCallBack;
import it.zalravel.mobile.common.services.interceptor.InterceptorPreExecuteContext;

import java.util.Comparator;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ThreadPoolService {

    /**
     * The five core threads start for the first five tasks directly, so priority only orders tasks
     * that wait while all five are busy. 100 is the queue's initial capacity;
     * PriorityBlockingQueue grows beyond it.
     */
    private static ExecutorService executor = new ThreadPoolExecutor(5, 5, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>(100, new PriorityComparator())) {
        @Override
        protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
            RunnableFuture<T> newTaskFor = super.newTaskFor(callable);
            // Every callable given to this executor must be a GenericServiceTask, or this cast
            // throws.
            return new PriorityFuture<T>(newTaskFor, ((GenericServiceTask)callable).getPriority());
        }
    };

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static void submit(final GenericServiceTask task) {
        if (task.getServiceInterceptor() != null) {
            // getHttpHeaders builds the headers here, from the input the task had before
            // preExecute.
            final InputParameter inputParameter = new InputParameter(task.getContext(), task.getMethod(), task.getUrl(), task.getHttpHeaders(), task.getBody());
            task.getServiceInterceptor().preExecute(new InterceptorPreExecuteContext(inputParameter, new InterceptorCallBack() {
                @Override
                public void executeProceed() {
                    // The task is queued only when the interceptor calls executeProceed, carrying
                    // the input the interceptor may have replaced. If executeProceed is never
                    // called, the task never runs.
                    task.setInput(inputParameter.getInput());
                    executor.submit(task);
                }
            }));
        } else {
            executor.submit(task);
        }
    }

    static class PriorityComparator<T> implements Comparator<T> {

        @Override
        public int compare(T t1, T t2) {
            return comparePriority((Runnable)t1, (Runnable)t2);
        }

        /**
         * Lower priority values sort first, so a task with priority 1 runs before one with
         * priority 5. Ties return 0, and their order is not guaranteed. Anything other than two
         * PriorityFutures compares as equal.
         */
        public int comparePriority(Runnable t1, Runnable t2) {
            if (t1 == null && t2 == null) {
                return 0;
            } else if (t1 == null) {
                return -1;
            } else if (t2 == null) {
                return 1;
            }
            if (t1 instanceof PriorityFuture && t2 instanceof PriorityFuture) {
                int t1Priority = ((PriorityFuture)t1).getPriority();
                int t2Priority = ((PriorityFuture)t2).getPriority();

                if (t1Priority > t2Priority) {
                    return 1;
                } else if (t1Priority == t2Priority) {
                    return 0;
                } else {
                    return -1;
                }

            } else {
                return 0;
            }
        }
    }

    /**
     * Delegates every Future method to the wrapped task and adds only the priority read by the
     * comparator.
     */
    static class PriorityFuture<T> implements RunnableFuture<T> {

        private RunnableFuture<T> future;
        private int priority;

        public PriorityFuture(RunnableFuture<T> other, int priority) {
            this.future = other;
            this.priority = priority;
        }

        public int getPriority() {
            return priority;
        }

        public boolean cancel(boolean mayInterruptIfRunning) {
            return future.cancel(mayInterruptIfRunning);
        }

        public boolean isCancelled() {
            return future.isCancelled();
        }

        public boolean isDone() {
            return future.isDone();
        }

        public T get() throws InterruptedException, ExecutionException {
            return future.get();
        }

        public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            return future.get(timeout, unit);
        }

        public void run() {
            future.run();
        }
    }
}

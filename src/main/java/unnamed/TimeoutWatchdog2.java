/*
 * Keeps pending timeouts in one static linked list sorted by deadline, guarded by the class
 * monitor and led by a sentinel head. enter computes the deadline and inserts the node, starting a
 * daemon watchdog thread on first use. exit and cancelScheduled unlink the node again and report
 * whether the watchdog had already taken it out. awaitNextTimeout must be called with the class
 * monitor held, because it waits on it; it returns an expired node, or the head after an idle
 * minute.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class TimeoutWatchdog2 extends Timeout {

    /**
     * Idle period of 60 seconds in nanoseconds; once the queue has stayed empty this long,
     * awaitNextTimeout returns the head.
     */
    public static final long IDLE_TIMEOUT_NANOS;

    // 这个列表是按截止时间升序排列的
    // 表头节点,不要执行超时
    public static TimeoutWatchdog2 head;
    
    // 如果在超时队列内则为真
    public boolean inQueue;
    public TimeoutWatchdog2 next;
    public long timeoutAt;
    
    /**
     * Must follow an enter. With throwOnTimeout false, a timeout that already fired is swallowed
     * and only the unlinking happens.
     */
    public final void exit(boolean throwOnTimeout) throws IOException {
        // 取消超时,如果已经超时需要抛出异常
        if (cancelScheduled() && throwOnTimeout) {
            throw newTimeoutException(null);
        }
    }

    /**
     * 将当前超时加入队列
     */
    public final void enter() {
        if (inQueue) {
            // 禁止重复入列
            ErrorUtils.illegalState("Unbalanced enter/exit");
            return;
        }

        // 获取当前超时时间
        long timeoutNanos = this.timeoutNanos;
        // 获取是否有截止日期
        boolean hasDeadline = this.hasDeadline;
        
        // A timeout with neither a duration nor a deadline is never queued, so cancelScheduled
        // later sees inQueue false and reports no timeout.
        if (timeoutNanos == 0L && !hasDeadline) {
            // 1.没有超时时间
            // 2.没有截止日期
            return;
        }

        // 将当前对象加入异步超时队列中
        inQueue = true;

        // 获取锁
        synchronized (TimeoutWatchdog2.class) {

            if (head == null) {
                // 首次使用时创建头节点并启动看门狗线程
                head = new TimeoutWatchdog2();
                Thread thread = new WatchdogThread("Okio Watchdog", (byte) 3);
                thread.setDaemon(true);
                thread.start();
            }

            // 当前时间
            long startNanos = System.nanoTime();

            // 如果有超时时间和截止日期,取两者中较早的一个,并添加到当前时间上
            if (timeoutNanos != 0L && hasDeadline) {
                // When both are set the earlier one wins: a 5 s timeout with a deadline 2 s away
                // gives timeoutAt = now + 2 s.
                timeoutNanos = Math.min(timeoutNanos, deadlineNanoTime() - startNanos);
                // 当前时间 + 最小超时时间
                timeoutAt = startNanos + timeoutNanos;
            }else if (timeoutNanos == 0L) {
                // 没有超时时间,但有截止日期,将截止日期赋给超时时间
                if (hasDeadline) {
                    timeoutAt = deadlineNanoTime();
                } else {
                    // Unreachable, because the early return above already handled the case with
                    // neither value set.
                    throw new AssertionError();
                }
            } else {
                // 有超时时间,没有截止日期,将当前时间加上超时时间赋给超时时间
                timeoutAt = startNanos + timeoutNanos;
            }
            
            // 剩余时间
            long remainingNanos = timeoutAt - startNanos;

            // 按剩余时间顺序插入队列
            TimeoutWatchdog2 prev = head;
            TimeoutWatchdog2 next;
            // Deadlines are compared as offsets from the same startNanos rather than as absolute
            // values, so the order stays right even if nanoTime wraps. A node with an equal
            // deadline goes after the existing ones.
            while (true) {
                // 尝试获取头部的下一个异步超时
                next = prev.next;
                if (next == null) {
                    break;
                }
                // 找到第一个比当前剩余时间更晚到期的节点
                if (remainingNanos < next.timeoutAt - startNanos) {
                    break;
                }
                prev = next;
            }

            this.next = next;
            prev.next = this;
            // The watchdog sleeps until the old first deadline, which a new first entry makes too
            // late, so only then is it woken.
            if (prev == head) {
                // 插入到队首时唤醒看门狗线程
                TimeoutWatchdog2.class.notify();
            }
        }
    }

    /**
     * 取消异步超时
     * 
     * @return 是否超时
     */
    public final boolean cancelScheduled() {
        // inQueue is cleared before the lock is taken, so a repeated call returns false at once.
        if (!inQueue) {
            return false;
        }
        // 取消异步超时
        inQueue = false;

        // 获取锁
        synchronized (TimeoutWatchdog2.class) {

            // 遍历异步超时链表，找到当前超时对象，并将其移除
            TimeoutWatchdog2 current = head;
            while (current != null) {
                TimeoutWatchdog2 next = current.next;
                if (next == this) {
                    current.next = this.next;
                    this.next = null;
                    return false;
                }
                current = next;
            }

            // 找不到链表中的当前超时对象，已超时
            return true;
        }
    }

    public static TimeoutWatchdog2 awaitNextTimeout() throws InterruptedException {
        // 获取队列中的第一个超时
        TimeoutWatchdog2 node = head.next;

        long startNanos = System.nanoTime();
        // Null means nothing expired during this call. The head is returned only when the queue
        // was still empty after a full idle period.
        if (node == null) {
            // 空队列,最多等待60秒
            TimeoutWatchdog2.class.wait(60000L);
            // 仍为空且已空闲足够久则返回头节点
            return head.next == null && (System.nanoTime() - startNanos) >= IDLE_TIMEOUT_NANOS ? TimeoutWatchdog2.head : null;
        } else {
            // Only the first node is examined, because the list is sorted; if its deadline has
            // passed, it is unlinked and returned.
            long waitNanos = node.timeoutAt - startNanos;
            if (waitNanos > 0L) {
                // 未超时,等待剩余时间
                long waitMillis = waitNanos / 1000000L;
                // The wait is split for wait(long, int): for example, 2,500,000 ns becomes 2 ms
                // plus 500,000 ns.
                waitNanos = waitNanos - (1000000L * waitMillis);
                TimeoutWatchdog2.class.wait(waitMillis, (int) waitNanos);
                return null;
            } else {
                // 已超时,从队列中移除并返回该超时对象
                head.next = node.next;
                node.next = null;
                return node;
            }
        }
    }

    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    public void timedOut() {

    }

    static {
        IDLE_TIMEOUT_NANOS = TimeUnit.SECONDS.toNanos(60);
    }
}

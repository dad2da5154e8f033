/*
 * Runs a single background consumer for FileLogPrinter. enqueue adds entries to an unbounded
 * queue, and the thread created by start takes them in order and passes each to writeEntry, so
 * file writes happen on that one thread. The running flag is read and written under this object's
 * lock, which keeps start from creating a second thread.
 */
package vellaVia.deBracketExp.common.util;

import app.resources.Strings;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

class LogWriterThread implements Runnable {

    final FileLogPrinter logger;
    private BlockingQueue<LogEntry> queue;
    private volatile boolean running;

    LogWriterThread(FileLogPrinter logger) {
        this.logger = logger;
        queue = new LinkedBlockingQueue<>();
    }

    void start() {
        synchronized (this) {
            if(false == running) {
                (new Thread(this)).start();
                // The flag is set inside the same lock as the thread start, so isRunning reports
                // true only once a thread exists.
                running = true;
            }
        }
    }

    boolean isRunning() {
        synchronized (this) {
            return running;
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                LogEntry entry = queue.take();
                if(entry == null) {
                    return;
                }
                logger.writeEntry(entry.timestamp, entry.level, entry.tag, entry.message);
            }
        } catch (InterruptedException e) {
            android.util.Log.d(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0x18, new byte[]{}), String.valueOf(e.getMessage()));
            // After an interrupt the loop ends and running is cleared, so the next log call starts
            // a new thread; entries still queued are left for it.
            synchronized (this) {
                running = false;
            }
        }
    }

    void enqueue(LogEntry entry) {
        try {
            queue.put(entry);
        } catch (InterruptedException e) {
            android.util.Log.d(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0x18, new byte[]{}), String.valueOf(e.getMessage()));
        }
    }
}

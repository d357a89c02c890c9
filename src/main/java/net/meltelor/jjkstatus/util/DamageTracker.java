/*
 * Tracks damage amounts inside a sliding five-second window and reports their average per second.
 * A static queue holds timestamped entries, and runningTotal mirrors their sum. Both public
 * methods are synchronized and prune expired entries before they finish.
 */
package net.meltelor.jjkstatus.util;

import java.util.LinkedList;
import java.util.Queue;

public class DamageTracker {

    private static class DamageEntry {
        long timestamp;
        double amount;

        DamageEntry(long t, double d) {
            this.timestamp = t;
            this.amount = d;
        }
    }

    private static final Queue<DamageEntry> recentDamage = new LinkedList<>();
    private static final long WINDOW_MS = 5000;
    private static double runningTotal = 0.0;

    /** Called when player deals damage */
    public static synchronized void recordDamage(double amount) {
        long now = System.currentTimeMillis();
        recentDamage.add(new DamageEntry(now, amount));
        runningTotal += amount;

        cleanOldEntries(now);
    }

    /** Returns average DPS over the last 5 seconds */
    public static synchronized double getDPS() {
        cleanOldEntries(System.currentTimeMillis());
        return runningTotal / 5.0;
    }

    /** Remove entries older than 5 seconds */
    private static void cleanOldEntries(long now) {
        while (!recentDamage.isEmpty()) {
            DamageEntry oldest = recentDamage.peek();
            // Strict comparison keeps an entry that is exactly 5000 ms old, so one recorded at
            // 1000 is dropped only once now reaches 6001. The loop stops at the first kept entry
            // because entries arrive in time order.
            if (now - oldest.timestamp > WINDOW_MS) {
                recentDamage.poll();
                runningTotal -= oldest.amount;
            } else {
                break;
            }
        }
    }
}

/*
 * Checks that damage per second is the damage recorded in the last five seconds divided by five,
 * (20 + 5) / 5 = 5, and that after 5.1 seconds only the new 10 counts, giving 2.
 */
package net.meltelor.jjkstatus.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DamageTrackerTest {
    @Test
    void averagesTheLastFiveSecondsAndDropsOlderDamage() throws InterruptedException {
        DamageTracker.recordDamage(20);
        DamageTracker.recordDamage(5);
        assertEquals(5.0, DamageTracker.getDPS(), 1e-9);
        Thread.sleep(5100);
        DamageTracker.recordDamage(10);
        assertEquals(2.0, DamageTracker.getDPS(), 1e-9);
    }
}

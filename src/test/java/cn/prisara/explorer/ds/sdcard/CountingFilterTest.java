/*
 * Checks that CountingFilter counts only the names it accepts, skips dot-prefixed names only when
 * built with true, and can reset its count.
 */
package cn.prisara.explorer.ds.sdcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class CountingFilterTest {

    @Test
    public void countsAcceptedNamesSkippingHiddenOnesOnlyWhenAsked() {
        File dir = new File("d");
        CountingFilter skipping = new CountingFilter(true);
        assertFalse(skipping.accept(dir, ".hidden"));
        assertTrue(skipping.accept(dir, "a.txt"));
        assertTrue(skipping.accept(dir, "b"));
        // The rejected .hidden does not count, so two accepted names give 2.
        assertEquals(2, skipping.getCount());
        skipping.resetCount();
        assertEquals(0, skipping.getCount());

        CountingFilter all = new CountingFilter(false);
        // Built with false, the dot name is accepted and counted.
        assertTrue(all.accept(dir, ".hidden"));
        assertEquals(1, all.getCount());
    }
}

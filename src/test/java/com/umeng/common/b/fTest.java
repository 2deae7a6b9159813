/*
 * Checks that the bytes f.a makes from text turn back into that same text in both UTF-8 and GBK,
 * and that null or empty input gives null.
 */
package com.umeng.common.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class fTest {

    @Test
    public void deflatedTextInflatesBackInItsCharsetAndEmptyGivesNull() throws Exception {
        // The Chinese characters make the UTF-8 and GBK byte forms differ.
        String text = "文件管理 file manager ".repeat(60);
        byte[] packed = f.a(text, "UTF-8");
        // The static field f.a holds the length of the array just returned.
        assertEquals(packed.length, f.a);
        assertEquals(text, f.a(packed, "UTF-8"));
        assertEquals(text, f.a(f.a(text, "GBK"), "GBK"));

        int last = f.a;
        assertNull(f.a((String) null, "UTF-8"));
        assertNull(f.a("", "UTF-8"));
        // Null or empty input leaves that field at its earlier value.
        assertEquals(last, f.a);
        assertNull(f.a((byte[]) null, "UTF-8"));
        assertNull(f.a(new byte[0], "UTF-8"));
    }
}

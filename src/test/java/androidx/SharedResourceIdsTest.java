/*
 * Compares the public fields of each pair of R$ classes by reflection, reading them as static
 * ints. Every name found in both must hold the same value, and the number of shared names must
 * equal the expected count.
 */
package androidx;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

public class SharedResourceIdsTest {

    @Test
    public void namesInBothTablesHaveOneValue() throws Exception {
        assertShared(androidx.browser.R$color.class, androidx.core.R$color.class, 2);
        assertShared(androidx.browser.R$drawable.class, androidx.core.R$drawable.class, 12);
    }

    private static void assertShared(Class<?> browser, Class<?> core, int expected) throws Exception {
        int shared = 0;
        for (Field field : browser.getFields()) {
            try {
                // getInt(null) reads a static field. A name missing from core throws
                // NoSuchFieldException and is skipped without being counted.
                assertEquals(field.getName(), field.getInt(null), core.getField(field.getName()).getInt(null));
                shared++;
            } catch (NoSuchFieldException e) {
                // Only in androidx.browser.
            }
        }
        assertEquals(expected, shared);
    }
}

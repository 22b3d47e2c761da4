/*
 * Reflects over every nested class of R, checking that its static int ids all carry package byte
 * 0x7f and one type byte unique to that class, with no id repeated inside the class.
 */
package com.veldania.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    /** Android ids read 0xPPTTEEEE: package byte, type byte, entry. */
    @Test
    public void eachTypeHoldsDistinctIdsUnderItsOwnTypeByte() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            assertTrue(type.getSimpleName() + " is empty", fields.length > 0);
            // The first field fixes the class's type byte: 0x7f030005 shifted right 16 gives
            // 0x7f03, masked to 0x03.
            int typeByte = (fields[0].getInt(null) >>> 16) & 0xff;
            assertTrue(type.getSimpleName() + " shares type byte " + typeByte, typeBytes.add(typeByte));
            Set<Integer> ids = new HashSet<>();
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                assertEquals(name + " type byte", typeByte, (id >>> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // Each class either adds a new type byte or fails above, so this demands exactly eight
        // nested classes.
        assertEquals(8, typeBytes.size());
    }
}

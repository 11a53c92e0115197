/*
 * Checks a converter built from from/to pairs: mapped keys give their values, an unmapped key
 * gives null unless a default is set, and a subclass can add to its parent's mappings by calling
 * super.converts().
 */
package com.github.jalvono.ai.middleman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class LookupConverterTest {

    static class Digits extends LookupConverter<String, Integer> {
        @Override
        protected void converts() {
            from("one").to(1);
            from("two").to(2);
            from("three").to(3);
        }
    }

    static class DigitsOrZero extends Digits {
        @Override
        protected void converts() {
            super.converts();
            // Mapped to null on purpose; the test below expects "none" to come back as the default
            // 0, so a null result falls back to the default.
            from("none").to(null);
            defaultsTo(0);
        }
    }

    @Test
    void convertsEachMappedKey() {
        Digits digits = new Digits();
        assertEquals(1, digits.convert("one"));
        assertEquals(2, digits.convert("two"));
        assertEquals(3, digits.convert("three"));
    }

    @Test
    void unmappedKeyGivesNullWithoutDefaultAndDefaultWithOne() {
        assertNull(new Digits().convert("four"));

        DigitsOrZero digits = new DigitsOrZero();
        assertEquals(0, digits.convert("four"));
        assertEquals(0, digits.convert("none"));
        assertEquals(2, digits.convert("two"));
    }
}

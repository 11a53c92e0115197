/*
 * Records which branch runs into a shared buffer: the first match wins, the fallback runs only
 * when nothing matches, and an is without then makes otherwise throw.
 */
package com.github.jalvono.ai.middleman.fluent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class SwitchTest {

    /**
     * JUnit Jupiter makes a new instance for each test method, so every test starts with an empty
     * buffer.
     */
    private final StringBuilder ran = new StringBuilder();

    private void pick(Object value) {
        Switch.when(value)
                .is("a").then(() -> ran.append("A"))
                .is("b").then(() -> ran.append("B"))
                .otherwise(() -> ran.append("-"));
    }

    @Test
    void runsTheMatchingBranchForEachValue() {
        pick("a");
        pick("b");
        pick("c");
        assertEquals("AB-", ran.toString());
    }

    @Test
    void runsOnlyTheFirstMatchAndTheFallbackOnlyWhenNoneMatches() {
        Switch.when(1)
                .is(1).then(() -> ran.append("first"))
                .is(1).then(() -> ran.append("second"))
                .otherwise(() -> ran.append("fallback"));
        assertEquals("first", ran.toString());
    }

    @Test
    void matchingBranchWithoutThenMakesOtherwiseThrow() {
        Switch.SwitchBuilder builder = Switch.when("x");
        builder.is("x");
        // The dangling is("x") leaves a matched case with no action, so otherwise throws and its
        // fallback never runs.
        assertThrows(RuntimeException.class, () -> builder.otherwise(() -> ran.append("fallback")));
        assertEquals("", ran.toString());
    }
}

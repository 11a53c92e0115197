package com.github.jalvono.ai.middleman;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class LookupConverter<F, T> {

    private final Map<F, T> conversions = new HashMap<>();
    private T defaultTo;

    // Subclasses register their mappings in converts() during construction
    protected LookupConverter(){
        // Runs before the subclass's own field initializers, so converts() must not rely on
        // subclass instance fields.
        converts();
    }

    protected abstract void converts();

    protected Conversion from(F from) {
        return new Conversion(from);
    }

    protected void defaultsTo(T to ){
        this.defaultTo = to;
    }

    // Falls back to the default value when no mapping exists and a default is set
    public T convert(final F from) {
        if (Objects.isNull(defaultTo)) {
            return conversions.get(from);
        }

        // A key explicitly mapped to null also yields the default.
        final T to = conversions.get(from);
        return Objects.isNull(to) ? defaultTo : to;
    }

    public class Conversion {

        private F from;

        private Conversion(final F from) {
            this.from = from;
        }

        public void to(T to) {
            // Registering the same key again replaces the earlier target.
            conversions.put(from, to);
        }
    }
}

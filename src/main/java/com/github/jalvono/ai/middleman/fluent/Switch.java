/*
 * Builds a fluent switch: when(object) starts a builder, each is(candidate) adds a branch whose
 * test compares the object with the candidate by equals, then(runnable) attaches its action and
 * returns the builder, and otherwise(fallback) ends the chain. Nothing runs until otherwise is
 * called; then only the first matching branch, in registration order, runs, or else the fallback.
 */
package com.github.jalvono.ai.middleman.fluent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class Switch {

    public static SwitchBuilder when(Object object){
        return new SwitchBuilder(object);
    }

    public static class SwitchBuilder{

        private final Object object;
        private List<Evaluation> evaluations = new ArrayList<>();
        private Runnable fallback;

        private SwitchBuilder(Object object) {
            this.object = object;
        }

        public Evaluation is(Object candidate){
            // The equals test is deferred to otherwise; if the same candidate is added twice, only
            // the earlier branch can ever run.
            Evaluation evaluation = new Evaluation(this, () -> object.equals(candidate));
            evaluations.add(evaluation);
            return evaluation;
        }

        // Terminal call: registers the fallback and runs the first matching branch
        public void otherwise(Runnable fallback){
            this.fallback = fallback;

            evaluateAndExecuteOrFallback();
        }

        private void evaluateAndExecuteOrFallback() {
            for(Evaluation evaluation : evaluations){
                // Stops at the first match, so later matching branches and the fallback are
                // skipped.
                if(evaluation.evaluation.getAsBoolean()){
                    invoke(evaluation);
                    return;
                }
            }
            fallback.run();
        }

        private void invoke(Evaluation evaluation) {
            try{
                evaluation.runnable.run();
            }catch (Exception e){
                // Any exception from the branch reaches the caller wrapped in a RuntimeException,
                // with the original as its cause.
                throw new RuntimeException(e);
            }
        }
    }


    public static class Evaluation{
        private final SwitchBuilder parent;
        private final BooleanSupplier evaluation;
        private Runnable runnable;

        private Evaluation(SwitchBuilder parent, BooleanSupplier evaluation) {
            this.parent = parent;
            this.evaluation = evaluation;
        }

        public SwitchBuilder then(Runnable runnable){
            this.runnable = runnable;
            // Returning the builder lets the next is or otherwise be chained.
            return parent;
        }
    }
}

/*
 * Builds, per call, a control-flow subgraph in an MMU subsystem builder that turns a VA into a PA.
 * The singleton hands out Function objects through newCall, and a shared counter gives each call's
 * actions and variables a unique name prefix. Each Function registers its actions and guarded
 * transitions as it is constructed. If va.is_pa is 1, va.pa is copied straight into the result.
 * Otherwise SATP_MODE picks an SV39Translate walk, an SV48Translate walk, or a path that does no
 * translation. All routes meet at JOIN_0 and then copy the local pa into the caller's output.
 */
package ru.galrivex.microtesk.model.riscv.mmu.spec;

import ru.galrivex.fortress.expression.NodeValue;
import ru.galrivex.fortress.expression.Nodes;
import ru.galrivex.microtesk.mmu.model.spec.MmuAction;
import ru.galrivex.microtesk.mmu.model.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.model.spec.MmuGuard;
import ru.galrivex.microtesk.mmu.model.spec.MmuSubsystem;
import ru.galrivex.microtesk.mmu.model.spec.MmuTransition;

public final class TranslateAddress {

    /**
     * Created lazily by get(), so all callers share one instance and one callIndex counter.
     */
    private static TranslateAddress INSTANCE = null;

    /**
     * The first call creates the instance and later calls return that same object, so numbering
     * keeps going across every caller.
     */
    public static TranslateAddress get() {
        if (null == INSTANCE) {
            INSTANCE = new TranslateAddress();
        }
        return INSTANCE;
    }

    /**
     * Holds the number for the next Function; newCall post-increments it, so the first call is
     * named TranslateAddress_0 and the second TranslateAddress_1.
     */
    private int callIndex = 0;

    /**
     * One inlined call of the translation. Callers enter through START and leave from STOP, and
     * the result is written into the output PA given to newCall.
     */
    public static final class Function {
        /**
         * Caller-owned destination, written only by ASSIGN_3 at the end of every route.
         */
        public final PA TranslateAddress;
        public final VA va;

        /**
         * Per-call local result, registered with the builder under a prefixed name such as
         * TranslateAddress_0.pa.
         */
        private final PA pa;

        public final MmuAction START;
        public final MmuAction STOP;
        private final MmuAction BRANCH_0;
        private final MmuAction ASSIGN_0;
        private final MmuAction JOIN_0;
        private final MmuAction BRANCH_1;
        private final MmuAction BRANCH_2;
        private final MmuAction ASSIGN_1;
        private final MmuAction JOIN_1;
        private final MmuAction BRANCH_3;
        private final MmuAction ASSIGN_2;
        private final MmuAction BRANCH_4;
        private final MmuAction ASSIGN_3;

        // The constructor must be called only from within TranslateAddress.newCall
        private Function(final MmuSubsystem.Builder builder, final int instanceIndex, final PA output, final VA va) {
            final String name = String.format("TranslateAddress_%d", instanceIndex);

            this.TranslateAddress = output;
            this.va = va;

            pa = new PA(name + ".pa");
            builder.registerVariable(pa);

            START = new MmuAction(name + ".START");
            builder.registerAction(START);
            STOP = new MmuAction(name + ".STOP");
            builder.registerAction(STOP);

            BRANCH_0 = new MmuAction(name + ".BRANCH_0");
            builder.registerAction(BRANCH_0);
            // START has two outgoing edges whose guards test is_pa for equal to 1 and not equal to
            // 1, so exactly one of them holds.
            builder.registerTransition(new MmuTransition(START, BRANCH_0, new MmuGuard(
                Nodes.eq(this.va.is_pa, NodeValue.newBitVector(1, 1))
            )));
            // Physical-address case: the VA already carries a PA, so it is bound into pa.value and
            // no page-table walk is made.
            ASSIGN_0 = new MmuAction(
                name + ".ASSIGN_0",
                    new MmuBinding(pa.value, this.va.pa)
                );
            builder.registerAction(ASSIGN_0);
            builder.registerTransition(new MmuTransition(BRANCH_0, ASSIGN_0));

            JOIN_0 = new MmuAction(name + ".JOIN_0");
            builder.registerAction(JOIN_0);
            builder.registerTransition(new MmuTransition(ASSIGN_0, JOIN_0));

            BRANCH_1 = new MmuAction(name + ".BRANCH_1");
            builder.registerAction(BRANCH_1);
            builder.registerTransition(new MmuTransition(START, BRANCH_1, new MmuGuard(
                Nodes.noteq(this.va.is_pa, NodeValue.newBitVector(1, 1))
            )));

            BRANCH_2 = new MmuAction(name + ".BRANCH_2");
            builder.registerAction(BRANCH_2);
            // BRANCH_1 splits three ways on SATP_MODE: the constant built from 8 leads to
            // SV39Translate, 9 to SV48Translate, and any other value to BRANCH_4.
            builder.registerTransition(new MmuTransition(BRANCH_1, BRANCH_2, new MmuGuard(
                Nodes.eq(SATP_MODE.get(), NodeValue.newBitVector(8, 4))
            )));

            final PA TMP_0 = new PA(name + ".TMP_0");
            // The nested call writes its result into TMP_0. It is entered from BRANCH_2, and its
            // STOP leads to ASSIGN_1, which copies TMP_0 into pa.
            final SV39Translate.Function call_0 = SV39Translate.get().newCall(builder, TMP_0, this.va);
            builder.registerTransition(new MmuTransition(BRANCH_2, call_0.START));

            ASSIGN_1 = new MmuAction(
                name + ".ASSIGN_1",
                    this.pa, TMP_0
                );
            builder.registerAction(ASSIGN_1);
            builder.registerTransition(new MmuTransition(call_0.STOP, ASSIGN_1));
            
            JOIN_1 = new MmuAction(name + ".JOIN_1");
            builder.registerAction(JOIN_1);
            builder.registerTransition(new MmuTransition(ASSIGN_1, JOIN_1));

            BRANCH_3 = new MmuAction(name + ".BRANCH_3");
            builder.registerAction(BRANCH_3);
            builder.registerTransition(new MmuTransition(BRANCH_1, BRANCH_3, new MmuGuard(
                Nodes.eq(SATP_MODE.get(), NodeValue.newBitVector(9, 4))
            )));

            final PA TMP_1 = new PA(name + ".TMP_1");
            // Same pattern as the SV39 path, with TMP_1 as the nested call's output and ASSIGN_2
            // copying it into pa.
            final SV48Translate.Function call_1 = SV48Translate.get().newCall(builder, TMP_1, this.va);
            builder.registerTransition(new MmuTransition(BRANCH_3, call_1.START));

            ASSIGN_2 = new MmuAction(
                name + ".ASSIGN_2",
                    this.pa, TMP_1
                );
            builder.registerAction(ASSIGN_2);
            builder.registerTransition(new MmuTransition(call_1.STOP, ASSIGN_2));
            builder.registerTransition(new MmuTransition(ASSIGN_2, JOIN_1));

            BRANCH_4 = new MmuAction(name + ".BRANCH_4");
            builder.registerAction(BRANCH_4);
            // The conjunction of both inequalities makes the three guards cover every mode value
            // with no overlap. This route goes to JOIN_1 without binding pa.
            builder.registerTransition(new MmuTransition(BRANCH_1, BRANCH_4, new MmuGuard(
                Nodes.and(
                    Nodes.noteq(SATP_MODE.get(), NodeValue.newBitVector(8, 4)),
                    Nodes.noteq(SATP_MODE.get(), NodeValue.newBitVector(9, 4))
                )
            )));                
            builder.registerTransition(new MmuTransition(BRANCH_4, JOIN_1));
            // Both walk paths and the fallback meet at JOIN_1 and then flow into JOIN_0, so every
            // route reaches ASSIGN_3.
            builder.registerTransition(new MmuTransition(JOIN_1, JOIN_0));            

            ASSIGN_3 = new MmuAction(
                name + ".ASSIGN_3",
                    this.TranslateAddress, this.pa
                );
            builder.registerAction(ASSIGN_3);
            builder.registerTransition(new MmuTransition(JOIN_0, ASSIGN_3));                
            builder.registerTransition(new MmuTransition(ASSIGN_3, STOP));
        }
    }

    /**
     * Registers a fresh subgraph in the builder on every call, so two callers never share actions;
     * the index is read before it is incremented.
     */
    public final Function newCall(final MmuSubsystem.Builder builder, final PA output, final VA va) {
        return new Function(builder, callIndex++, output, va);
    }
}

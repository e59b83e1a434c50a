/*
 * Builds, for an MMU specification, a graph of actions and guarded transitions that turns a
 * virtual address into a physical one through up to three page-table lookups. SV39Translate keeps
 * one shared instance whose newCall hands out Function objects, each numbered by a running counter
 * so that its action and variable names differ from every other copy. Each Function constructor
 * registers all its variables, actions and transitions on the given MmuSubsystem.Builder in one
 * pass. The graph chains calls into SV39TranslateCycle and stops at the first entry with r or x
 * set, or faults after the third lookup. It then runs alignment, a-bit and d-bit checks that can
 * lead to a page-fault action, assembles pa from the entry and va, and binds it to the caller's PA
 * just before STOP.
 */
package ru.galrivex.microtesk.model.riscv.mmu.spec;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.Node;
import ru.galrivex.fortress.expression.NodeValue;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.fortress.expression.Nodes;
import ru.galrivex.microtesk.mmu.model.spec.MmuAction;
import ru.galrivex.microtesk.mmu.model.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.model.spec.MmuGuard;
import ru.galrivex.microtesk.mmu.model.spec.MmuSubsystem;
import ru.galrivex.microtesk.mmu.model.spec.MmuTransition;

public final class SV39Translate {
    /**
     * Set on the first get() and kept afterwards, so every later get() returns the same object and
     * its callIndex keeps counting.
     */
    private static SV39Translate INSTANCE = null;

    public static SV39Translate get() {
        if (null == INSTANCE) {
            INSTANCE = new SV39Translate();
        }

        return INSTANCE;
    }

    /**
     * Counts newCall invocations on the shared instance; the value before the increment becomes
     * the Function's index, so the first call yields names prefixed SV39Translate_0 and the next
     * SV39Translate_1. Numbering runs across every builder that goes through get().
     */
    private int callIndex = 0;

    /**
     * The PA argument receives the translated address at the end of the graph, in ASSIGN_12. va
     * supplies the input bits and is also written, since the graph binds va.i and va.ppn before
     * the second and third lookups. The returned Function's START and STOP are the entry and exit
     * a caller links into its own transitions.
     */
    public final Function newCall(
            final MmuSubsystem.Builder builder,
            final PA SV39Translate,
            final VA va) {
        // callIndex++ passes the current value and then advances it, so each Function gets a
        // different index.
        return new Function(
            builder,
            callIndex++,
            SV39Translate,
            va
        );
    }

    /**
     * One registered copy of the translation graph. All wiring happens in the constructor;
     * afterwards callers see only START, STOP and the two arguments, and the private action fields
     * just keep references to what was registered.
     */
    public static final class Function {
        /**
         * Caller-owned output, bound to pa only in the final step before STOP.
         */
        public final PA SV39Translate;
        /**
         * Caller's virtual-address struct: the graph reads value, type and i from it, and writes
         * ppn and i before the second and third lookups.
         */
        public final VA va;
        /**
         * Working entry: each lookup's result is copied here, so at JOIN_0 it holds the entry that
         * ended the walk.
         */
        private final PT39.Entry pte;
        /**
         * Physical address under construction, filled piecewise by bit range: 11..0, 55..30,
         * 29..21 and 20..12, which cover 56 bits in all.
         */
        private final PA pa;
        private final NodeVariable address;
        private final NodeVariable temp;
        public final MmuAction START;
        public final MmuAction STOP;
        private final MmuAction ASSIGN_0;
        private final MmuAction ASSIGN_1;
        private final MmuAction BRANCH_0;
        private final MmuAction JOIN_0;
        private final MmuAction BRANCH_1;
        private final MmuAction ASSIGN_2;
        private final MmuAction ASSIGN_3;
        private final MmuAction BRANCH_2;
        private final MmuAction JOIN_1;
        private final MmuAction BRANCH_3;
        private final MmuAction ASSIGN_4;
        private final MmuAction ASSIGN_5;
        private final MmuAction BRANCH_4;
        private final MmuAction JOIN_2;
        private final MmuAction BRANCH_5;
        /**
         * The one fault target for this instance. Five transitions lead to it: from BRANCH_5,
         * BRANCH_6, BRANCH_8, BRANCH_10 and BRANCH_12.
         */
        private final MmuAction page_fault_exception ;
        private final MmuAction BRANCH_6;
        private final MmuAction BRANCH_7;
        private final MmuAction BRANCH_8;
        private final MmuAction BRANCH_9;
        private final MmuAction BRANCH_10;
        private final MmuAction BRANCH_11;
        private final MmuAction BRANCH_12;
        private final MmuAction BRANCH_13;
        private final MmuAction ASSIGN_6;
        private final MmuAction ASSIGN_7;
        private final MmuAction ASSIGN_8;
        private final MmuAction ASSIGN_9;
        private final MmuAction BRANCH_14;
        private final MmuAction ASSIGN_10;
        private final MmuAction JOIN_3;
        private final MmuAction BRANCH_15;
        private final MmuAction BRANCH_16;
        private final MmuAction ASSIGN_11;
        private final MmuAction JOIN_4;
        private final MmuAction BRANCH_17;
        private final MmuAction ASSIGN_12;

        /**
         * Each action is created just before the first transition that names it, and the graph is
         * built top to bottom in the order it runs.
         */
        private Function(
                final MmuSubsystem.Builder builder,
                final int instanceIndex,
                final PA SV39Translate,
                final VA va) {
            // Prefix for every name registered below; for example, index 3 gives
            // SV39Translate_3.pte and SV39Translate_3.START. Distinct indices keep two instances
            // in one builder apart.
            final String name = String.format("SV39Translate_%d", instanceIndex);
            {
                this.SV39Translate = SV39Translate;
                this.va = va;

                // pte and pa belong to this instance only, named with its prefix, so separate
                // translations never share working state.
                this.pte = new PT39.Entry(name + ".pte");
                builder.registerVariable(pte);

                this.pa = new PA(name + ".pa");
                builder.registerVariable(pa);

                this.address = new NodeVariable(name + ".a", DataType.bitVector(56));
                builder.registerVariable(address);

                this.temp = new NodeVariable(name + ".temp", DataType.bitVector(56));
                builder.registerVariable(temp);
            }

            {
                // Entry point. No transition built in this constructor leads into START; the
                // caller wires its own transition to it.
                START = new MmuAction(name + ".START");
                builder.registerAction(START);
            }

            {
                // Exit point, reached only after ASSIGN_12 has bound the result. Failing checks
                // lead to page_fault_exception, not here.
                STOP = new MmuAction(name + ".STOP");
                builder.registerAction(STOP);
            }

            {
                // First lookup. TMP_0 is a fresh entry for this call's result. No binding of va.i
                // comes before this call in this graph, so the call sees whatever va.i holds on
                // entry.
                final PT39.Entry TMP_0 = new PT39.Entry(name + ".TMP_0");
                // Three separate newCall results are used, each with its own TMP entry, so each
                // lookup's START and STOP are wired on their own.
                final SV39TranslateCycle.Function call_0 = SV39TranslateCycle.get().newCall(builder, TMP_0, va);

                builder.registerTransition(new MmuTransition(START, call_0.START));

                {
                    // Pairs pte with TMP_0, the first call's result, once that call reaches its
                    // STOP, so the guards below read this entry through pte.
                    ASSIGN_0 = new MmuAction(
                        name + ".ASSIGN_0",
                        pte,
                        TMP_0
                    );
                    builder.registerAction(ASSIGN_0);
                }
                builder.registerTransition(new MmuTransition(call_0.STOP, ASSIGN_0));


                {
                    // ppn2 becomes the most significant part, then ppn1, with ppn0 lowest. va.ppn
                    // is bound here from the first lookup's entry and again before the third.
                    ASSIGN_1 = new MmuAction(
                        name + ".ASSIGN_1",
                        new MmuBinding(
                            va.ppn,
                            Nodes.bvconcat(
                                pte.ppn2,
                                Nodes.bvconcat(
                                    pte.ppn1,
                                    pte.ppn0
                                )
                            )
                        )
                    );
                    builder.registerAction(ASSIGN_1);
                }
                builder.registerTransition(new MmuTransition(ASSIGN_0, ASSIGN_1));

                {
                    BRANCH_0 = new MmuAction(name + ".BRANCH_0");
                    builder.registerAction(BRANCH_0);
                }
                // Leaf test: an entry with r or x equal to 1 ends the walk. Its guard and the
                // BRANCH_1 guard are exact complements (r==1 or x==1, against r!=1 and x!=1), so
                // for any entry exactly one of the two leaves ASSIGN_1.
                builder.registerTransition(new MmuTransition(
                    ASSIGN_1,
                    BRANCH_0,
                    new MmuGuard(
                        Nodes.or(
                            Nodes.eq(pte.r, NodeValue.newBitVector(1, 1)),
                            Nodes.eq(pte.x, NodeValue.newBitVector(1, 1))
                        )
                    )
                ));

                {
                    JOIN_0 = new MmuAction(name + ".JOIN_0");
                    builder.registerAction(JOIN_0);
                }
                // A first-level leaf goes straight on to the checks with va.i unchanged.
                builder.registerTransition(new MmuTransition(BRANCH_0, JOIN_0));


                {
                    BRANCH_1 = new MmuAction(name + ".BRANCH_1");
                    builder.registerAction(BRANCH_1);
                }
                // Non-leaf: neither r nor x is 1, so the walk goes one level down.
                builder.registerTransition(new MmuTransition(
                    ASSIGN_1,
                    BRANCH_1,
                    new MmuGuard(
                        Nodes.and(
                            Nodes.noteq(pte.r, NodeValue.newBitVector(1, 1)),
                            Nodes.noteq(pte.x, NodeValue.newBitVector(1, 1))
                        )
                    )
                ));

                {
                    // Second level: va.i becomes 1, and va.ppn still holds the first entry's
                    // ppn2:ppn1:ppn0 from ASSIGN_1, which is the table the next lookup reads.
                    ASSIGN_2 = new MmuAction(
                        name + ".ASSIGN_2",
                        new MmuBinding(
                            va.i,
                            NodeValue.newInteger(1)
                        )
                    );
                    builder.registerAction(ASSIGN_2);
                }
                builder.registerTransition(new MmuTransition(BRANCH_1, ASSIGN_2));

                final PT39.Entry TMP_1 = new PT39.Entry(name + ".TMP_1");
                final SV39TranslateCycle.Function call_1 = SV39TranslateCycle.get().newCall(builder, TMP_1, va);

                // ASSIGN_2 runs before call_1 starts, so that call sees the new va.i.
                builder.registerTransition(new MmuTransition(ASSIGN_2, call_1.START));

                {
                    // Overwrites pte with the second result; from here on the first entry is no
                    // longer visible through pte.
                    ASSIGN_3 = new MmuAction(
                        name + ".ASSIGN_3",
                        pte,
                        TMP_1
                    );
                    builder.registerAction(ASSIGN_3);
                }
                builder.registerTransition(new MmuTransition(call_1.STOP, ASSIGN_3));


                {
                    BRANCH_2 = new MmuAction(name + ".BRANCH_2");
                    builder.registerAction(BRANCH_2);
                }
                // Same leaf test as at the first level, now on the second entry.
                builder.registerTransition(new MmuTransition(
                    ASSIGN_3,
                    BRANCH_2,
                    new MmuGuard(
                        Nodes.or(
                            Nodes.eq(pte.r, NodeValue.newBitVector(1, 1)),
                            Nodes.eq(pte.x, NodeValue.newBitVector(1, 1))
                        )
                    )
                ));

                {
                    JOIN_1 = new MmuAction(name + ".JOIN_1");
                    builder.registerAction(JOIN_1);
                }
                // A second-level leaf joins at JOIN_1, which passes on to JOIN_0 with va.i equal
                // to 1.
                builder.registerTransition(new MmuTransition(BRANCH_2, JOIN_1));


                {
                    BRANCH_3 = new MmuAction(name + ".BRANCH_3");
                    builder.registerAction(BRANCH_3);
                }
                // A second entry that is not a leaf leads to the third lookup.
                builder.registerTransition(new MmuTransition(
                    ASSIGN_3,
                    BRANCH_3,
                    new MmuGuard(
                        Nodes.and(
                            Nodes.noteq(pte.r, NodeValue.newBitVector(1, 1)),
                            Nodes.noteq(pte.x, NodeValue.newBitVector(1, 1))
                        )
                    )
                ));

                {
                    // Third and last lookup, run with va.i set to 0 in the table that the second
                    // entry names.
                    ASSIGN_4 = new MmuAction(
                        name + ".ASSIGN_4",
                        new MmuBinding(
                            va.i,
                            NodeValue.newInteger(0)
                        ),
                        new MmuBinding(
                            va.ppn,
                            Nodes.bvconcat(pte.ppn2, Nodes.bvconcat(pte.ppn1, pte.ppn0))
                        )
                    );
                    builder.registerAction(ASSIGN_4);
                }
                builder.registerTransition(new MmuTransition(BRANCH_3, ASSIGN_4));

                final PT39.Entry TMP_2 = new PT39.Entry(name + ".TMP_2");
                final SV39TranslateCycle.Function call_2 = SV39TranslateCycle.get().newCall(builder, TMP_2, va);

                // ASSIGN_4's bindings of va.i and va.ppn come before call_2 starts.
                builder.registerTransition(new MmuTransition(ASSIGN_4, call_2.START));

                {
                    // Copies the third result into pte.
                    ASSIGN_5 = new MmuAction(
                        name + ".ASSIGN_5",
                        pte,
                        TMP_2
                    );
                    builder.registerAction(ASSIGN_5);
                }
                builder.registerTransition(new MmuTransition(call_2.STOP, ASSIGN_5));


                {
                    BRANCH_4 = new MmuAction(name + ".BRANCH_4");
                    builder.registerAction(BRANCH_4);
                }
                // A third-level leaf goes through JOIN_2, then JOIN_1, then JOIN_0, and reaches
                // the checks with va.i equal to 0.
                builder.registerTransition(new MmuTransition(
                    ASSIGN_5,
                    BRANCH_4,
                    new MmuGuard(
                        Nodes.or(
                            Nodes.eq(pte.r, NodeValue.newBitVector(1, 1)),
                            Nodes.eq(pte.x, NodeValue.newBitVector(1, 1))
                        )
                    )
                ));

                {
                    JOIN_2 = new MmuAction(name + ".JOIN_2");
                    builder.registerAction(JOIN_2);
                }
                builder.registerTransition(new MmuTransition(BRANCH_4, JOIN_2));


                {
                    BRANCH_5 = new MmuAction(name + ".BRANCH_5");
                    builder.registerAction(BRANCH_5);
                }
                // No fourth lookup exists, so a third entry with neither r nor x set faults.
                builder.registerTransition(new MmuTransition(
                    ASSIGN_5,
                    BRANCH_5,
                    new MmuGuard(
                        Nodes.and(
                            Nodes.noteq(pte.r, NodeValue.newBitVector(1, 1)),
                            Nodes.noteq(pte.x, NodeValue.newBitVector(1, 1))
                        )
                    )
                ));

                {
                    // Built with an extra true argument, unlike the other actions. It is created
                    // in this block, where it is first used, and the later check blocks route to
                    // the same object, so it must stay ahead of them.
                    page_fault_exception  = new MmuAction(
                        name + ".page_fault_exception",
                        true
                    );
                    builder.registerAction(page_fault_exception );
                }
                builder.registerTransition(new MmuTransition(BRANCH_5, page_fault_exception ));

                // Joins the third-level leaf path onto the second-level join.
                builder.registerTransition(new MmuTransition(JOIN_2, JOIN_1));
            }

            {
                // All three leaf paths meet at JOIN_0, so the checks below run once per
                // translation, whichever level found the leaf.
                builder.registerTransition(new MmuTransition(JOIN_1, JOIN_0));

                {
                    BRANCH_6 = new MmuAction(name + ".BRANCH_6");
                    builder.registerAction(BRANCH_6);
                }
                // va.i equal to 2 with a non-zero ppn1 or ppn0 faults. Both sides are compared as
                // 2-bit vectors: newBitVector(2, 2) is value 2 with width 2.
                builder.registerTransition(new MmuTransition(
                    JOIN_0,
                    BRANCH_6,
                    new MmuGuard(
                        Nodes.and(
                            Nodes.eq(va.i, NodeValue.newBitVector(2, 2)),
                            Nodes.noteq(Nodes.bvconcat(pte.ppn1, pte.ppn0), NodeValue.newBitVector(0, 18))
                        )
                    )
                ));

                builder.registerTransition(new MmuTransition(BRANCH_6, page_fault_exception ));


                {
                    BRANCH_7 = new MmuAction(name + ".BRANCH_7");
                    builder.registerAction(BRANCH_7);
                }
                // Complement of BRANCH_6: passes when va.i is not 2 or ppn1:ppn0 is zero.
                builder.registerTransition(new MmuTransition(
                    JOIN_0,
                    BRANCH_7,
                    new MmuGuard(
                        Nodes.or(
                            Nodes.noteq(va.i, NodeValue.newBitVector(2, 2)),
                            Nodes.eq(Nodes.bvconcat(pte.ppn1, pte.ppn0), NodeValue.newBitVector(0, 18))
                        )
                    )
                ));

                {
                    BRANCH_8 = new MmuAction(name + ".BRANCH_8");
                    builder.registerAction(BRANCH_8);
                }
                // With va.i equal to 1, ppn0 must be zero across its 9 bits; for example ppn0 = 1
                // faults. A leaf found with va.i = 0 passes both alignment checks whatever its ppn
                // fields hold.
                builder.registerTransition(new MmuTransition(
                    BRANCH_7,
                    BRANCH_8,
                    new MmuGuard(
                        Nodes.and(
                            Nodes.eq(va.i, NodeValue.newBitVector(1, 2)),
                            Nodes.noteq(pte.ppn0, NodeValue.newBitVector(0, 9))
                        )
                    )
                ));

                builder.registerTransition(new MmuTransition(BRANCH_8, page_fault_exception ));


                {
                    BRANCH_9 = new MmuAction(name + ".BRANCH_9");
                    builder.registerAction(BRANCH_9);
                }
                // Passes the level-1 check. A va.i = 2 case reaching here already had a zero
                // ppn1:ppn0 through BRANCH_7.
                builder.registerTransition(new MmuTransition(
                    BRANCH_7,
                    BRANCH_9,
                    new MmuGuard(
                        Nodes.or(
                            Nodes.noteq(va.i, NodeValue.newBitVector(1, 2)),
                            Nodes.eq(pte.ppn0, NodeValue.newBitVector(0, 9))
                        )
                    )
                ));

                {
                    BRANCH_10 = new MmuAction(name + ".BRANCH_10");
                    builder.registerAction(BRANCH_10);
                }
                // An entry whose a bit is 0 faults, whatever va.type holds.
                builder.registerTransition(new MmuTransition(
                    BRANCH_9,
                    BRANCH_10,
                    new MmuGuard(
                        Nodes.eq(pte.a, NodeValue.newBitVector(0, 1))
                    )
                ));

                builder.registerTransition(new MmuTransition(BRANCH_10, page_fault_exception ));


                {
                    BRANCH_11 = new MmuAction(name + ".BRANCH_11");
                    builder.registerAction(BRANCH_11);
                }
                builder.registerTransition(new MmuTransition(
                    BRANCH_9,
                    BRANCH_11,
                    new MmuGuard(
                        Nodes.noteq(pte.a, NodeValue.newBitVector(0, 1))
                    )
                ));

                {
                    BRANCH_12 = new MmuAction(name + ".BRANCH_12");
                    builder.registerAction(BRANCH_12);
                }
                // When va.type is 1 and the entry's d bit is 0, the translation faults. With any
                // other va.type the d bit is not tested.
                builder.registerTransition(new MmuTransition(
                    BRANCH_11,
                    BRANCH_12,
                    new MmuGuard(
                        Nodes.and(
                            Nodes.eq(va.type, NodeValue.newBitVector(1, 1)),
                            Nodes.eq(pte.d, NodeValue.newBitVector(0, 1))
                        )
                    )
                ));

                builder.registerTransition(new MmuTransition(BRANCH_12, page_fault_exception ));


                {
                    BRANCH_13 = new MmuAction(name + ".BRANCH_13");
                    builder.registerAction(BRANCH_13);
                }
                // Only this branch leads to address assembly, so pa is written only for
                // translations that passed all four checks.
                builder.registerTransition(new MmuTransition(
                    BRANCH_11,
                    BRANCH_13,
                    new MmuGuard(
                        Nodes.or(
                            Nodes.noteq(va.type, NodeValue.newBitVector(1, 1)),
                            Nodes.noteq(pte.d, NodeValue.newBitVector(0, 1))
                        )
                    )
                ));

                {
                    // The low 12 bits pass from va to pa unchanged at every level.
                    ASSIGN_6 = new MmuAction(
                        name + ".ASSIGN_6",
                        new MmuBinding(
                            Nodes.bvextract(11, 0, pa.value),
                            Nodes.bvextract(11, 0, va.value)
                        )
                    );
                    builder.registerAction(ASSIGN_6);
                }
                builder.registerTransition(new MmuTransition(BRANCH_13, ASSIGN_6));

                {
                    // ASSIGN_7 to ASSIGN_9 first lay the entry's whole page number into pa: ppn2
                    // at 55..30 (26 bits), ppn1 at 29..21 and ppn0 at 20..12. ASSIGN_10 and
                    // ASSIGN_11 later overwrite the lower parts from va when va.i is above 0.
                    ASSIGN_7 = new MmuAction(
                        name + ".ASSIGN_7",
                        new MmuBinding(
                            Nodes.bvextract(55, 30, pa.value),
                            pte.ppn2
                        )
                    );
                    builder.registerAction(ASSIGN_7);
                }
                builder.registerTransition(new MmuTransition(ASSIGN_6, ASSIGN_7));

                {
                    ASSIGN_8 = new MmuAction(
                        name + ".ASSIGN_8",
                        new MmuBinding(
                            Nodes.bvextract(29, 21, pa.value),
                            pte.ppn1
                        )
                    );
                    builder.registerAction(ASSIGN_8);
                }
                builder.registerTransition(new MmuTransition(ASSIGN_7, ASSIGN_8));

                {
                    // Bits 20..12 take ppn0 here; ASSIGN_11 replaces them with va's bits when va.i
                    // is not 0.
                    ASSIGN_9 = new MmuAction(
                        name + ".ASSIGN_9",
                        new MmuBinding(
                            Nodes.bvextract(20, 12, pa.value),
                            pte.ppn0
                        )
                    );
                    builder.registerAction(ASSIGN_9);
                }
                builder.registerTransition(new MmuTransition(ASSIGN_8, ASSIGN_9));

                {
                    BRANCH_14 = new MmuAction(name + ".BRANCH_14");
                    builder.registerAction(BRANCH_14);
                }
                // When va.i is 2, bits 29..21 come from va instead of ppn1, which BRANCH_6 already
                // required to be zero.
                builder.registerTransition(new MmuTransition(
                    ASSIGN_9,
                    BRANCH_14,
                    new MmuGuard(
                        Nodes.eq(va.i, NodeValue.newBitVector(2, 2))
                    )
                ));

                {
                    // Overwrites the field ASSIGN_8 set. Because ASSIGN_8 runs first, the va bits
                    // are the ones that stay.
                    ASSIGN_10 = new MmuAction(
                        name + ".ASSIGN_10",
                        new MmuBinding(
                            Nodes.bvextract(29, 21, pa.value),
                            Nodes.bvextract(29, 21, va.value)
                        )
                    );
                    builder.registerAction(ASSIGN_10);
                }
                builder.registerTransition(new MmuTransition(BRANCH_14, ASSIGN_10));

                {
                    JOIN_3 = new MmuAction(name + ".JOIN_3");
                    builder.registerAction(JOIN_3);
                }
                builder.registerTransition(new MmuTransition(ASSIGN_10, JOIN_3));


                {
                    BRANCH_15 = new MmuAction(name + ".BRANCH_15");
                    builder.registerAction(BRANCH_15);
                }
                // For va.i of 1 or 0, bits 29..21 keep ppn1 and control goes straight to JOIN_3.
                builder.registerTransition(new MmuTransition(
                    ASSIGN_9,
                    BRANCH_15,
                    new MmuGuard(
                        Nodes.noteq(va.i, NodeValue.newBitVector(2, 2))
                    )
                ));

                builder.registerTransition(new MmuTransition(BRANCH_15, JOIN_3));


            }

            {
                {
                    BRANCH_16 = new MmuAction(name + ".BRANCH_16");
                    builder.registerAction(BRANCH_16);
                }
                // Tests whether va.i is non-zero, as it is for 1 and 2. When it is, bits 20..12
                // come from va instead of ppn0.
                builder.registerTransition(new MmuTransition(
                    JOIN_3,
                    BRANCH_16,
                    new MmuGuard(
                        Nodes.noteq(
                            va.i,
                            NodeValue.newBitVector(0, 2)
                        )
                    )
                ));

                {
                    // Worked cases: with va.i = 2, pa ends as ppn2 : va[29..12] : va[11..0]. With
                    // va.i = 1 it ends as ppn2 : ppn1 : va[20..12] : va[11..0], and with va.i = 0
                    // as ppn2 : ppn1 : ppn0 : va[11..0].
                    ASSIGN_11 = new MmuAction(
                        name + ".ASSIGN_11",
                        new MmuBinding(
                            Nodes.bvextract(20, 12, pa.value),
                            Nodes.bvextract(20, 12, va.value)
                        )
                    );
                    builder.registerAction(ASSIGN_11);
                }
                builder.registerTransition(new MmuTransition(BRANCH_16, ASSIGN_11));

                {
                    JOIN_4 = new MmuAction(name + ".JOIN_4");
                    builder.registerAction(JOIN_4);
                }
                builder.registerTransition(new MmuTransition(ASSIGN_11, JOIN_4));


                {
                    BRANCH_17 = new MmuAction(name + ".BRANCH_17");
                    builder.registerAction(BRANCH_17);
                }
                // With va.i equal to 0, bits 20..12 keep ppn0.
                builder.registerTransition(new MmuTransition(
                    JOIN_3,
                    BRANCH_17,
                    new MmuGuard(
                        Nodes.eq(
                            va.i,
                            NodeValue.newBitVector(0, 2)
                        )
                    )
                ));

                builder.registerTransition(new MmuTransition(BRANCH_17, JOIN_4));


            }

            {
                {
                    // Binds the caller's PA argument to the finished pa. This is the only step
                    // that writes SV39Translate, and it lies on the one path into STOP.
                    ASSIGN_12 = new MmuAction(
                        name + ".ASSIGN_12",
                        SV39Translate,
                        pa
                    );
                    builder.registerAction(ASSIGN_12);
                }
                builder.registerTransition(new MmuTransition(JOIN_4, ASSIGN_12));

                // STOP follows the result binding, so a caller linking from STOP sees the
                // translated address.
                builder.registerTransition(new MmuTransition(ASSIGN_12, STOP));
            }
        }
    }
}

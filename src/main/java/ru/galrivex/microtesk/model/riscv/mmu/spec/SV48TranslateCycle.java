/*
 * Builds, inside an MmuSubsystem.Builder, the action graph for one step of an Sv48 page-table
 * walk. The step picks a table base and a 9-bit VPN slice for the level held in va.i, then forms
 * the PTE address. It reads PT48 at that address, then either reaches a page-fault action or
 * passes the entry on and ends at STOP. One shared instance hands out Function objects through
 * newCall, and the counter gives each Function a distinct name prefix. Each Function constructor
 * registers its per-call variables, then its actions, and links them with guarded transitions.
 */
package ru.galrivex.microtesk.model.riscv.mmu.spec;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.Node;
import ru.galrivex.fortress.expression.NodeValue;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.fortress.expression.Nodes;
import ru.galrivex.microtesk.mmu.basis.BufferAccessEvent;
import ru.galrivex.microtesk.mmu.model.spec.MmuAction;
import ru.galrivex.microtesk.mmu.model.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.model.spec.MmuBufferAccess;
import ru.galrivex.microtesk.mmu.model.spec.MmuGuard;
import ru.galrivex.microtesk.mmu.model.spec.MmuSubsystem;
import ru.galrivex.microtesk.mmu.model.spec.MmuTransition;

public final class SV48TranslateCycle {
    /**
     * Created lazily by get(); every caller shares this instance and therefore shares its
     * callIndex counter.
     */
    private static SV48TranslateCycle INSTANCE = null;
    /** Returns the singleton instance. */
    public static SV48TranslateCycle get() {
        if (null == INSTANCE)
            INSTANCE = new SV48TranslateCycle();
        return INSTANCE;
    }

    /**
     * Counts newCall invocations on the shared instance, so the n-th Function gets the prefix
     * SV48TranslateCycle_n.
     */
    private int callIndex = 0;
    /** Creates a new call instance. */
    public final Function newCall(
        final MmuSubsystem.Builder builder, final PT48.Entry pte, final VA va) {
        // Post-increment means the first call uses index 0 and the next uses 1. Every variable and
        // action of that call is named under its own prefix, so several calls can be registered in
        // one builder without name clashes.
        return new Function(builder, callIndex++, pte, va);
    }

    /**
     * Holds the actions and variables of one translate-step call. All graph construction happens
     * in the constructor, so a Function is complete once newCall returns.
     */
    public static final class Function {
        /**
         * The caller-supplied entry that receives the read PTE on the non-faulting path, through
         * ASSIGN_24.
         */
        public final PT48.Entry SV48TranslateCycle;
        public final VA va;

        /**
         * Local entry into which the PT48 read stores its result. Its v, r and w fields drive the
         * fault guards.
         */
        private final PT48.Entry pte;
        /**
         * 56-bit byte address of the current table's base, which is the PPN followed by 12 zero
         * bits. Only bits 55..12 are later used, by ASSIGN_18.
         */
        private final NodeVariable pteAddress;
        /**
         * 56-bit scratch register. It first holds the table PPN in bits 43..0, then is cleared and
         * holds the 9-bit VPN index in bits 8..0.
         */
        private final NodeVariable temp;
        /**
         * Copy of va that is turned into a physical access to the PTE address for the PT48 read.
         */
        private final VA temp_va;
        /**
         * Holds the final PTE address: the base bits from pteAddress above bit 11, and the index
         * times 8 below.
         */
        private final PTAddress temp_address;

        /**
         * START and STOP are the only actions exposed. STOP is reached only after a valid,
         * non-faulting entry has been copied into the caller's entry.
         */
        public final MmuAction START;
        public final MmuAction STOP;

        private final MmuAction ASSIGN_0;
        private final MmuAction BRANCH_0;
        private final MmuAction ASSIGN_1;
        private final MmuAction ASSIGN_2;
        private final MmuAction ASSIGN_3;
        private final MmuAction ASSIGN_4;
        private final MmuAction JOIN_0;
        private final MmuAction BRANCH_1;
        private final MmuAction ASSIGN_5;
        private final MmuAction ASSIGN_6;
        private final MmuAction ASSIGN_7;
        private final MmuAction ASSIGN_8;
        private final MmuAction BRANCH_2;
        private final MmuAction ASSIGN_9;
        private final MmuAction ASSIGN_10;
        private final MmuAction ASSIGN_11;
        private final MmuAction ASSIGN_12;
        private final MmuAction BRANCH_3;
        private final MmuAction ASSIGN_13;
        private final MmuAction ASSIGN_14;
        private final MmuAction ASSIGN_15;
        private final MmuAction ASSIGN_16;
        private final MmuAction BRANCH_4;
        private final MmuAction ASSIGN_17;
        private final MmuAction ASSIGN_18;
        private final MmuAction ASSIGN_19;
        private final MmuAction ASSIGN_20;
        private final MmuAction ASSIGN_21;
        private final MmuAction ASSIGN_22;
        private final MmuAction ASSIGN_23;
        private final MmuAction BRANCH_5;
        private final MmuAction page_fault_exception;
        private final MmuAction BRANCH_6;
        private final MmuAction BRANCH_7;
        private final MmuAction BRANCH_8;
        private final MmuAction ASSIGN_24;

        private Function(
            final MmuSubsystem.Builder builder,
            final int instanceIndex,
            final PT48.Entry entry,
            final VA va) {
            // Every name registered below is built from this prefix, so uniqueness depends on
            // instanceIndex.
            final String callId = String.format(
                "SV48TranslateCycle_%d", instanceIndex);

            SV48TranslateCycle = entry;
            this.va = va;

            pte = new PT48.Entry(callId + ".pte");
            builder.registerVariable(pte);

            pteAddress = new NodeVariable(callId + ".a", DataType.bitVector(56));
            builder.registerVariable(pteAddress);

            temp = new NodeVariable(callId + ".temp", DataType.bitVector(56));
            builder.registerVariable(temp);

            temp_va = new VA(callId + ".temp_va");
            builder.registerVariable(temp_va);

            temp_address = new PTAddress(callId + ".temp_address");
            builder.registerVariable(temp_address);

            START = new MmuAction(callId + ".START");
            builder.registerAction(START);
            STOP = new MmuAction(callId + ".STOP");
            builder.registerAction(STOP);

            // Clearing temp first gives every level branch a known zero value to start from. On
            // the BRANCH_4 path no slice is written, so temp stays zero up to JOIN_0.
            ASSIGN_0 = new MmuAction(callId + ".ASSIGN_0",
                new MmuBinding(temp, NodeValue.newInteger(0)));
            builder.registerAction(ASSIGN_0);

            builder.registerTransition(new MmuTransition(START, ASSIGN_0));

            // Level 3: the table base comes from SATP.
            BRANCH_0 = new MmuAction(callId + ".BRANCH_0");
            builder.registerAction(BRANCH_0);

            // The four level guards compare va.i with 3, 2, 1 and 0. They are mutually exclusive,
            // so at most one of BRANCH_0 to BRANCH_3 applies.
            builder.registerTransition(new MmuTransition(ASSIGN_0, BRANCH_0,
                new MmuGuard(Nodes.eq(va.i, NodeValue.newBitVector(3, 2)))));

            // Only level 3 takes its base from the global SATP_PPN. The lower levels use va.ppn.
            ASSIGN_1 = new MmuAction(callId + ".ASSIGN_1",
                new MmuBinding(Nodes.bvextract(43, 0, temp), SATP_PPN.get()));
            builder.registerAction(ASSIGN_1);

            builder.registerTransition(new MmuTransition(BRANCH_0, ASSIGN_1));

            // Appending 12 zero bits turns the 44-bit PPN into a 56-bit byte address. For example,
            // PPN 0x1234 gives 0x1234000.
            ASSIGN_2 = new MmuAction(callId + ".ASSIGN_2",
                new MmuBinding(pteAddress,
                    Nodes.bvconcat(
                        new Node[] { Nodes.bvextract(43, 0, temp), NodeValue.newBitVector(0, 12) }
                    )
                )
            );

            builder.registerAction(ASSIGN_2);

            builder.registerTransition(new MmuTransition(ASSIGN_1, ASSIGN_2));

            // Clearing temp drops the PPN bits, so temp then equals the 9-bit index alone.
            ASSIGN_3 = new MmuAction(callId + ".ASSIGN_3",
                new MmuBinding(temp, NodeValue.newInteger(0))
                );
            builder.registerAction(ASSIGN_3);

            builder.registerTransition(new MmuTransition(ASSIGN_2, ASSIGN_3));

            // VPN slice for level 3 is va bits 47..39. For example, if those bits are all ones,
            // temp becomes 511.
            ASSIGN_4 = new MmuAction(callId + ".ASSIGN_4",
                new MmuBinding(Nodes.bvextract(8, 0, temp), Nodes.bvextract(47, 39, va.value)));
            builder.registerAction(ASSIGN_4);

            builder.registerTransition(new MmuTransition(ASSIGN_3, ASSIGN_4));

            // All level branches and the fallback branch converge here before the shared address
            // computation.
            JOIN_0 = new MmuAction(callId + ".JOIN_0");
            builder.registerAction(JOIN_0);

            builder.registerTransition(new MmuTransition(ASSIGN_4, JOIN_0));

            // Level 2: the table base comes from va.ppn.
            BRANCH_1 = new MmuAction(callId + ".BRANCH_1");
            builder.registerAction(BRANCH_1);

            builder.registerTransition(new MmuTransition(ASSIGN_0, BRANCH_1,
                new MmuGuard(Nodes.eq(va.i, NodeValue.newBitVector(2, 2)))));

            ASSIGN_5 = new MmuAction(callId + ".ASSIGN_5",
                new MmuBinding(Nodes.bvextract(43, 0, temp), va.ppn));
            builder.registerAction(ASSIGN_5);

            builder.registerTransition(new MmuTransition(BRANCH_1, ASSIGN_5));


            ASSIGN_6 = new MmuAction(callId + ".ASSIGN_6",
                new MmuBinding(pteAddress,
                    Nodes.bvconcat(
                        new Node[] { Nodes.bvextract(43, 0, temp), NodeValue.newBitVector(0, 12) }
                    )
                )
            );
            builder.registerAction(ASSIGN_6);

            builder.registerTransition(new MmuTransition(ASSIGN_5, ASSIGN_6));

            ASSIGN_7 = new MmuAction(callId + ".ASSIGN_7",
                new MmuBinding(temp, NodeValue.newInteger(0)));
            builder.registerAction(ASSIGN_7);

            builder.registerTransition(new MmuTransition(ASSIGN_6, ASSIGN_7));

            // Level 2 uses va bits 38..30 as its 9-bit index.
            ASSIGN_8 = new MmuAction(callId + ".ASSIGN_8",
                new MmuBinding(Nodes.bvextract(8, 0, temp), Nodes.bvextract(38, 30, va.value)));
            builder.registerAction(ASSIGN_8);

            builder.registerTransition(new MmuTransition(ASSIGN_7, ASSIGN_8));

            builder.registerTransition(new MmuTransition(ASSIGN_8, JOIN_0));

            // Level 1.
            BRANCH_2 = new MmuAction(callId + ".BRANCH_2");
            builder.registerAction(BRANCH_2);

            builder.registerTransition(new MmuTransition(ASSIGN_0, BRANCH_2,
                new MmuGuard(Nodes.eq(va.i, NodeValue.newBitVector(1, 2)))));

            ASSIGN_9 = new MmuAction(callId + ".ASSIGN_9",
                new MmuBinding(Nodes.bvextract(43, 0, temp), va.ppn));
            builder.registerAction(ASSIGN_9);

            builder.registerTransition(new MmuTransition(BRANCH_2, ASSIGN_9));

            ASSIGN_10 = new MmuAction(callId + ".ASSIGN_10",
                new MmuBinding(pteAddress,
                    Nodes.bvconcat(
                        new Node[] { Nodes.bvextract(43, 0, temp), NodeValue.newBitVector(0, 12) }
                    )
                )
            );
            builder.registerAction(ASSIGN_10);

            builder.registerTransition(new MmuTransition(ASSIGN_9, ASSIGN_10));

            ASSIGN_11 = new MmuAction(callId + ".ASSIGN_11",
                new MmuBinding(temp, NodeValue.newInteger(0)));
            builder.registerAction(ASSIGN_11);

            builder.registerTransition(new MmuTransition(ASSIGN_10, ASSIGN_11));

            // Level 1 uses va bits 29..21 as its 9-bit index.
            ASSIGN_12 = new MmuAction(callId + ".ASSIGN_12",
                new MmuBinding(Nodes.bvextract(8, 0, temp), Nodes.bvextract(29, 21, va.value)));
            builder.registerAction(ASSIGN_12);

            builder.registerTransition(new MmuTransition(ASSIGN_11, ASSIGN_12));

            builder.registerTransition(new MmuTransition(ASSIGN_12, JOIN_0));

            // Level 0.
            BRANCH_3 = new MmuAction(callId + ".BRANCH_3");
            builder.registerAction(BRANCH_3);

            builder.registerTransition(new MmuTransition(ASSIGN_0, BRANCH_3,
                new MmuGuard(Nodes.eq(va.i, NodeValue.newBitVector(0, 2)))));

            ASSIGN_13 = new MmuAction(callId + ".ASSIGN_13",
                new MmuBinding(Nodes.bvextract(43, 0, temp), va.ppn));
            builder.registerAction(ASSIGN_13);

            builder.registerTransition(new MmuTransition(BRANCH_3, ASSIGN_13));

            ASSIGN_14 = new MmuAction(callId + ".ASSIGN_14",
                new MmuBinding(pteAddress,
                    Nodes.bvconcat(
                        new Node[] { Nodes.bvextract(43, 0, temp), NodeValue.newBitVector(0, 12) }
                    )
                )
            );
            builder.registerAction(ASSIGN_14);

            builder.registerTransition(new MmuTransition(ASSIGN_13, ASSIGN_14));

            ASSIGN_15 = new MmuAction(callId + ".ASSIGN_15",
                new MmuBinding(temp, NodeValue.newInteger(0)));
            builder.registerAction(ASSIGN_15);

            builder.registerTransition(new MmuTransition(ASSIGN_14, ASSIGN_15));

            // Level 0 uses va bits 20..12, the lowest VPN slice, as its 9-bit index.
            ASSIGN_16 = new MmuAction(callId + ".ASSIGN_16",
                new MmuBinding(Nodes.bvextract(8, 0, temp), Nodes.bvextract(20, 12, va.value)));
            builder.registerAction(ASSIGN_16);

            builder.registerTransition(new MmuTransition(ASSIGN_15, ASSIGN_16));

            builder.registerTransition(new MmuTransition(ASSIGN_16, JOIN_0));

            // Otherwise.
            BRANCH_4 = new MmuAction(callId + ".BRANCH_4");
            builder.registerAction(BRANCH_4);

            // This guard is the conjunction of the negations of the four level guards. It covers
            // exactly the case where none of them holds.
            builder.registerTransition(new MmuTransition(ASSIGN_0, BRANCH_4,
                new MmuGuard(Nodes.and(
                    Nodes.noteq(va.i, NodeValue.newBitVector(3, 2)),
                    Nodes.noteq(va.i, NodeValue.newBitVector(2, 2)),
                    Nodes.noteq(va.i, NodeValue.newBitVector(1, 2)),
                    Nodes.noteq(va.i, NodeValue.newBitVector(0, 2))
                    ))
                ));

            // The fallback path goes straight to the join and writes neither temp nor pteAddress.
            builder.registerTransition(new MmuTransition(BRANCH_4, JOIN_0));

            // PTE address: the VPN slice scaled by the 8-byte entry size, plus the table base.
            ASSIGN_17 = new MmuAction(callId + ".ASSIGN_17",
                new MmuBinding(temp_address.value,
                    Nodes.bvconcat(new Node[] { Nodes.bvextract(52, 0, temp), NodeValue.newBitVector(0, 3) })));
            builder.registerAction(ASSIGN_17);

            builder.registerTransition(new MmuTransition(JOIN_0, ASSIGN_17));

            // The index times 8 never exceeds 511 times 8, which is 4088 (0xFF8), so it fits in
            // bits 11..0. Overwriting bits 55..12 with the base therefore equals adding the 4
            // KiB-aligned base. For example, base 0x1234000 with index 5 gives 0x1234028.
            ASSIGN_18 = new MmuAction(callId + ".ASSIGN_18",
                new MmuBinding(Nodes.bvextract(55, 12, temp_address.value),
                    Nodes.bvextract(55, 12, pteAddress)));
            builder.registerAction(ASSIGN_18);

            builder.registerTransition(new MmuTransition(ASSIGN_17, ASSIGN_18));

            // Builds temp_va from va, and the next three assignments then override its fields. The
            // order matters, because each later step overwrites what this step sets.
            ASSIGN_19 = new MmuAction(callId + ".ASSIGN_19", temp_va, va);
            builder.registerAction(ASSIGN_19);

            builder.registerTransition(new MmuTransition(ASSIGN_18, ASSIGN_19));

            // Clears the virtual address field so that only the physical fields set next describe
            // the access.
            ASSIGN_20 = new MmuAction(callId + ".ASSIGN_20",
                new MmuBinding(temp_va.value, NodeValue.newInteger(0)));
            builder.registerAction(ASSIGN_20);

            builder.registerTransition(new MmuTransition(ASSIGN_19, ASSIGN_20));

            // Setting is_pa to 1 marks temp_va as carrying a physical address.
            ASSIGN_21 = new MmuAction(callId + ".ASSIGN_21",
                new MmuBinding(temp_va.is_pa, NodeValue.newInteger(1)));
            builder.registerAction(ASSIGN_21);

            builder.registerTransition(new MmuTransition(ASSIGN_20, ASSIGN_21));

            // Places the computed PTE address into the physical-address field used by the
            // following PT48 read.
            ASSIGN_22 = new MmuAction(callId + ".ASSIGN_22",
                new MmuBinding(temp_va.pa, temp_address.value));
            builder.registerAction(ASSIGN_22);

            builder.registerTransition(new MmuTransition(ASSIGN_21, ASSIGN_22));

            // Reads the page table entry.
            ASSIGN_23 = new MmuAction(callId + ".ASSIGN_23",
                new MmuBufferAccess(PT48.get(), BufferAccessEvent.READ, PT48.get().getAddress(), PT48.get(),
                    temp_va), pte, PT48.get());
            builder.registerAction(ASSIGN_23);

            builder.registerTransition(new MmuTransition(ASSIGN_22, ASSIGN_23));

            // Invalid entry.
            BRANCH_5 = new MmuAction(callId + ".BRANCH_5");
            builder.registerAction(BRANCH_5);

            // A zero valid bit sends the walk to the page fault without checking r or w.
            builder.registerTransition(new MmuTransition(ASSIGN_23, BRANCH_5,
                new MmuGuard(Nodes.eq(pte.v, NodeValue.newBitVector(0, 1)))));

            // Shared by both fault paths, BRANCH_5 and BRANCH_7. No transition out of it is
            // registered here, so a faulting walk never reaches STOP.
            page_fault_exception = new MmuAction(callId + ".page_fault_exception", true);
            builder.registerAction(page_fault_exception);

            builder.registerTransition(new MmuTransition(BRANCH_5, page_fault_exception));

            // Valid entry.
            BRANCH_6 = new MmuAction(callId + ".BRANCH_6");
            builder.registerAction(BRANCH_6);

            // This guard is the exact negation of BRANCH_5's guard, so exactly one of the two
            // branches follows the read.
            builder.registerTransition(new MmuTransition(ASSIGN_23, BRANCH_6,
                new MmuGuard(Nodes.noteq(pte.v, NodeValue.newBitVector(0, 1)))));

            // Writable but not readable entry.
            BRANCH_7 = new MmuAction(callId + ".BRANCH_7");
            builder.registerAction(BRANCH_7);

            // The combination r = 0 with w = 1 is treated as a fault even when the entry is valid.
            builder.registerTransition(new MmuTransition(BRANCH_6, BRANCH_7,
                new MmuGuard(Nodes.and(
                    Nodes.eq(pte.r, NodeValue.newBitVector(0, 1)),
                    Nodes.eq(pte.w, NodeValue.newBitVector(1, 1))))));

            builder.registerTransition(new MmuTransition(BRANCH_7, page_fault_exception));

            BRANCH_8 = new MmuAction(callId + ".BRANCH_8");
            builder.registerAction(BRANCH_8);

            // By De Morgan's law this is the exact complement of BRANCH_7's guard, so every valid
            // entry takes exactly one of the two paths.
            builder.registerTransition(new MmuTransition(BRANCH_6, BRANCH_8,
                new MmuGuard(Nodes.or(
                    Nodes.noteq(pte.r, NodeValue.newBitVector(0, 1)),
                    Nodes.noteq(pte.w, NodeValue.newBitVector(1, 1))))));

            // Built from the caller's entry and the local pte. This is the only step that feeds
            // the read result back to the caller.
            ASSIGN_24 = new MmuAction(callId + ".ASSIGN_24", entry, pte);
            builder.registerAction(ASSIGN_24);

            builder.registerTransition(new MmuTransition(BRANCH_8, ASSIGN_24));
            // This transition is the only one into STOP. Any change to the fault or valid branches
            // must keep this exit reachable.
            builder.registerTransition(new MmuTransition(ASSIGN_24, STOP));
        }
    }
}

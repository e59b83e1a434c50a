/*
 * Builds, for each call, a control-flow graph of MMU actions and guarded transitions that models
 * one level of a page-table walk and registers it with an MmuSubsystem.Builder. A shared singleton
 * hands out numbered Function instances, and each one prefixes every variable and action it
 * creates with a unique name. Within a Function, the path runs from START through a branch on va.i
 * that picks a table base and a 9-bit slice of va.value. It then forms an entry address, reads
 * PT39 through a temporary VA, and either reaches the page-fault action or copies the loaded entry
 * into the caller's entry before STOP.
 */
package ru.galrivex.microtesk.model.riscv.mmu.spec;

import static ru.galrivex.fortress.expression.Nodes.and;
import static ru.galrivex.fortress.expression.Nodes.bvconcat;
import static ru.galrivex.fortress.expression.Nodes.bvextract;
import static ru.galrivex.fortress.expression.Nodes.eq;
import static ru.galrivex.fortress.expression.Nodes.noteq;
import static ru.galrivex.fortress.expression.Nodes.or;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeValue;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.microtesk.mmu.basis.BufferAccessEvent;
import ru.galrivex.microtesk.mmu.model.spec.MmuAction;
import ru.galrivex.microtesk.mmu.model.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.model.spec.MmuBufferAccess;
import ru.galrivex.microtesk.mmu.model.spec.MmuGuard;
import ru.galrivex.microtesk.mmu.model.spec.MmuSubsystem;
import ru.galrivex.microtesk.mmu.model.spec.MmuTransition;

/**
 * Lazily created singleton whose only state is the counter used to keep the names of generated
 * graphs distinct.
 */
public final class SV39TranslateCycle {
  private static SV39TranslateCycle INSTANCE = null;

  /**
   * Creates the instance on the first call and returns that same object on every later call.
   */
  public static SV39TranslateCycle get() {
    if (null != INSTANCE) {
      return INSTANCE;
    }
    INSTANCE = new SV39TranslateCycle();
    return INSTANCE;
  }
  /**
   * Incremented once per newCall, so indices run 0, 1, 2 across the whole program and no two
   * Functions register clashing names.
   */
  private int callIndex = 0;

  /**
   * The given entry receives the loaded page-table entry at the end of the walk (ASSIGN_20), and
   * va supplies the level selector, the index bits and the next-level PPN; the graph is registered
   * into builder as a side effect.
   */
  public final Function newCall(final MmuSubsystem.Builder builder, PT39.Entry SV39TranslateCycle, VA va){
    return new Function(builder, callIndex++, SV39TranslateCycle, va);
  }

  public static final class Function {
    /**
     * Caller-owned output entry, bound from pte only on the non-faulting path.
     */
    public final PT39.Entry SV39TranslateCycle;
    public final VA va;
    /**
     * Holds the entry read from PT39 in ASSIGN_19; its v, r and w fields drive the fault branches.
     */
    private final PT39.Entry pte;
    /**
     * 56-bit table base, holding a 44-bit PPN shifted left by 12 (the PPN concatenated with 12
     * zero bits).
     */
    private final NodeVariable base;
    /**
     * 56-bit scratch value, reused first for the PPN and then for the 9-bit index.
     */
    private final NodeVariable temp;
    /**
     * A copy of va retargeted as a physical address so that the PT39 read can use it as its access
     * argument.
     */
    private final VA temp_va;
    private final PTAddress temp_address;
    /**
     * START and STOP are public so a caller can chain this graph into a larger one.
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
    private final MmuAction ASSIGN_17;
    private final MmuAction ASSIGN_18;
    private final MmuAction ASSIGN_19;
    private final MmuAction BRANCH_4;
    private final MmuAction page_fault_exception;
    private final MmuAction BRANCH_5;
    private final MmuAction BRANCH_6;
    private final MmuAction BRANCH_7;
    private final MmuAction ASSIGN_20;

    /**
     * The constructor's order matters: each transition is registered only after both of its
     * endpoint actions are assigned, because Java rejects reads of a blank final field before its
     * assignment.
     */
    private Function(MmuSubsystem.Builder builder, int instanceIndex, PT39.Entry SV39TranslateCycle, VA va) {
        // For example, index 3 yields names such as SV39TranslateCycle_3.temp and
        // SV39TranslateCycle_3.START.
        final String name = String.format("SV39TranslateCycle_%d", instanceIndex);
        this.SV39TranslateCycle = SV39TranslateCycle;
        this.va = va;
        this.pte = new PT39.Entry(name + "." + ("pte"));
        builder.registerVariable(pte);
        this.base = new NodeVariable(name + "." + ("a"), DataType.bitVector(56));
        builder.registerVariable(base);
        this.temp = new NodeVariable(name + "." + ("temp"), DataType.bitVector(56));
        builder.registerVariable(temp);
        this.temp_va = new VA(name + "." + ("temp_va"));
        builder.registerVariable(temp_va);
        this.temp_address = new PTAddress(name + "." + ("temp_address"));
        builder.registerVariable(temp_address);
        this.START = new MmuAction(name + "." + ("START"));
        builder.registerAction(START);
        this.STOP = new MmuAction(name + "." + ("STOP"));
        builder.registerAction(STOP);
        // Clears temp before any branch, so the bits above 43 are zero when a PPN is written into
        // its low 44 bits.
        this.ASSIGN_0 = new MmuAction(name + "." + ("ASSIGN_0"),
          new MmuBinding(temp, NodeValue.newInteger(0))
        );
        builder.registerAction(ASSIGN_0);
        builder.registerTransition(new MmuTransition(START, ASSIGN_0));
        this.BRANCH_0 = new MmuAction(name + "." + ("BRANCH_0"));
        builder.registerAction(BRANCH_0);
        // The first of four branches out of ASSIGN_0; their guards on va.i are mutually exclusive,
        // so exactly one is taken.
        builder.registerTransition(new MmuTransition(ASSIGN_0, BRANCH_0, new MmuGuard(eq(va.i, NodeValue.newBitVector(2, 2)))));
        // For va.i == 2, the PPN comes from SATP_PPN instead of va.ppn, which the other two levels
        // use.
        this.ASSIGN_1 = new MmuAction(name + "." + ("ASSIGN_1"),
          new MmuBinding(bvextract(43, 0, temp), SATP_PPN.get())
        );
        builder.registerAction(ASSIGN_1);
        builder.registerTransition(new MmuTransition(BRANCH_0, ASSIGN_1));
        // base = PPN << 12; for a PPN of 0x80, base becomes 0x80000.
        this.ASSIGN_2 = new MmuAction(name + "." + ("ASSIGN_2"),
          new MmuBinding(base, bvconcat(bvextract(43, 0, temp), NodeValue.newBitVector(0, 12)))
        );
        builder.registerAction(ASSIGN_2);
        builder.registerTransition(new MmuTransition(ASSIGN_1, ASSIGN_2));
        // Clears temp again so that only the 9 index bits written next are non-zero.
        this.ASSIGN_3 = new MmuAction(name + "." + ("ASSIGN_3"),
          new MmuBinding(temp, NodeValue.newInteger(0))
        );
        builder.registerAction(ASSIGN_3);
        builder.registerTransition(new MmuTransition(ASSIGN_2, ASSIGN_3));
        // For va.i == 2, the index is va.value[38:30]; the other branches take [29:21] and
        // [20:12].
        this.ASSIGN_4 = new MmuAction(name + "." + ("ASSIGN_4"),
          new MmuBinding(bvextract(8, 0, temp), bvextract(38, 30, va.value))
        );
        builder.registerAction(ASSIGN_4);
        builder.registerTransition(new MmuTransition(ASSIGN_3, ASSIGN_4));
        this.JOIN_0 = new MmuAction(name + "." + ("JOIN_0"));
        builder.registerAction(JOIN_0);
        builder.registerTransition(new MmuTransition(ASSIGN_4, JOIN_0));
        this.BRANCH_1 = new MmuAction(name + "." + ("BRANCH_1"));
        builder.registerAction(BRANCH_1);
        // Same sequence as the va.i == 2 branch, with va.ppn as the base and bits 29..21 as the
        // index.
        builder.registerTransition(new MmuTransition(ASSIGN_0, BRANCH_1, new MmuGuard(eq(va.i, NodeValue.newBitVector(1, 2)))));
        this.ASSIGN_5 = new MmuAction(name + "." + ("ASSIGN_5"),
          new MmuBinding(bvextract(43, 0, temp), va.ppn)
        );
        builder.registerAction(ASSIGN_5);
        builder.registerTransition(new MmuTransition(BRANCH_1, ASSIGN_5));
        this.ASSIGN_6 = new MmuAction(name + "." + ("ASSIGN_6"),
          new MmuBinding(base, bvconcat(bvextract(43, 0, temp), NodeValue.newBitVector(0, 12)))
        );
        builder.registerAction(ASSIGN_6);
        builder.registerTransition(new MmuTransition(ASSIGN_5, ASSIGN_6));
        this.ASSIGN_7 = new MmuAction(name + "." + ("ASSIGN_7"),
          new MmuBinding(temp, NodeValue.newInteger(0))
        );
        builder.registerAction(ASSIGN_7);
        builder.registerTransition(new MmuTransition(ASSIGN_6, ASSIGN_7));
        this.ASSIGN_8 = new MmuAction(name + "." + ("ASSIGN_8"),
          new MmuBinding(bvextract(8, 0, temp), bvextract(29, 21, va.value))
        );
        builder.registerAction(ASSIGN_8);
        builder.registerTransition(new MmuTransition(ASSIGN_7, ASSIGN_8));
        builder.registerTransition(new MmuTransition(ASSIGN_8, JOIN_0));
        this.BRANCH_2 = new MmuAction(name + "." + ("BRANCH_2"));
        builder.registerAction(BRANCH_2);
        // Same sequence again for va.i == 0, with bits 20..12 as the index.
        builder.registerTransition(new MmuTransition(ASSIGN_0, BRANCH_2, new MmuGuard(eq(va.i, NodeValue.newBitVector(0, 2)))));
        this.ASSIGN_9 = new MmuAction(name + "." + ("ASSIGN_9"),
          new MmuBinding(bvextract(43, 0, temp), va.ppn)
        );
        builder.registerAction(ASSIGN_9);
        builder.registerTransition(new MmuTransition(BRANCH_2, ASSIGN_9));
        this.ASSIGN_10 = new MmuAction(name + "." + ("ASSIGN_10"),
          new MmuBinding(base, bvconcat(bvextract(43, 0, temp), NodeValue.newBitVector(0, 12)))
        );
        builder.registerAction(ASSIGN_10);
        builder.registerTransition(new MmuTransition(ASSIGN_9, ASSIGN_10));
        this.ASSIGN_11 = new MmuAction(name + "." + ("ASSIGN_11"),
          new MmuBinding(temp, NodeValue.newInteger(0))
        );
        builder.registerAction(ASSIGN_11);
        builder.registerTransition(new MmuTransition(ASSIGN_10, ASSIGN_11));
        this.ASSIGN_12 = new MmuAction(name + "." + ("ASSIGN_12"),
          new MmuBinding(bvextract(8, 0, temp), bvextract(20, 12, va.value))
        );
        builder.registerAction(ASSIGN_12);
        builder.registerTransition(new MmuTransition(ASSIGN_11, ASSIGN_12));
        builder.registerTransition(new MmuTransition(ASSIGN_12, JOIN_0));
        this.BRANCH_3 = new MmuAction(name + "." + ("BRANCH_3"));
        builder.registerAction(BRANCH_3);
        // Taken when va.i matches none of 2, 1 or 0, which for a two-bit value leaves only 3; it
        // skips straight to JOIN_0 with temp still zero from ASSIGN_0.
        builder.registerTransition(new MmuTransition(ASSIGN_0, BRANCH_3, new MmuGuard(and(noteq(va.i, NodeValue.newBitVector(2, 2)),noteq(va.i, NodeValue.newBitVector(1, 2)),noteq(va.i, NodeValue.newBitVector(0, 2))))));
        builder.registerTransition(new MmuTransition(BRANCH_3, JOIN_0));
        // Shifts the index left by 3 (53 low bits concatenated with three zero bits); an index of
        // 5 gives 40, or 0x028.
        this.ASSIGN_13 = new MmuAction(name + "." + ("ASSIGN_13"),
          new MmuBinding(temp_address.value, bvconcat(bvextract(52, 0, temp),NodeValue.newBitVector(0,3)))
        );
        builder.registerAction(ASSIGN_13);
        builder.registerTransition(new MmuTransition(JOIN_0, ASSIGN_13));
        // Overwrites bits 55..12 with those of base, leaving the index offset in bits 11..0; with
        // base 0x80000 and an offset of 0x028, the address is 0x80028.
        this.ASSIGN_14 = new MmuAction(name + "." + ("ASSIGN_14"),
          new MmuBinding(bvextract(55, 12, temp_address.value), bvextract(55, 12, base))
        );
        builder.registerAction(ASSIGN_14);
        builder.registerTransition(new MmuTransition(ASSIGN_13, ASSIGN_14));
        // Starts temp_va from the incoming va before it is overridden as a physical access.
        this.ASSIGN_15 = new MmuAction(name + "." + ("ASSIGN_15"),
          temp_va, va
        );
        builder.registerAction(ASSIGN_15);
        builder.registerTransition(new MmuTransition(ASSIGN_14, ASSIGN_15));
        // Zeroes the value, then sets is_pa and pa, so the read below addresses the computed entry
        // address.
        this.ASSIGN_16 = new MmuAction(name + "." + ("ASSIGN_16"),
          new MmuBinding(temp_va.value, NodeValue.newInteger(0))
        );
        builder.registerAction(ASSIGN_16);
        builder.registerTransition(new MmuTransition(ASSIGN_15, ASSIGN_16));
        this.ASSIGN_17 = new MmuAction(name + "." + ("ASSIGN_17"),
          new MmuBinding(temp_va.is_pa, NodeValue.newInteger(1))
        );
        builder.registerAction(ASSIGN_17);
        builder.registerTransition(new MmuTransition(ASSIGN_16, ASSIGN_17));
        this.ASSIGN_18 = new MmuAction(name + "." + ("ASSIGN_18"),
          new MmuBinding(temp_va.pa, temp_address.value)
        );
        builder.registerAction(ASSIGN_18);
        builder.registerTransition(new MmuTransition(ASSIGN_17, ASSIGN_18));
        // Reads PT39 using temp_va, and the loaded entry lands in pte.
        this.ASSIGN_19 = new MmuAction(name + "." + ("ASSIGN_19"),
          new MmuBufferAccess(PT39.get(), BufferAccessEvent.READ, PT39.get().getAddress(), PT39.get(), temp_va), pte,
          PT39.get()
        );
        builder.registerAction(ASSIGN_19);
        builder.registerTransition(new MmuTransition(ASSIGN_18, ASSIGN_19));
        this.BRANCH_4 = new MmuAction(name + "." + ("BRANCH_4"));
        builder.registerAction(BRANCH_4);
        // An invalid entry (v == 0) goes to the page fault.
        builder.registerTransition(new MmuTransition(ASSIGN_19, BRANCH_4, new MmuGuard(eq(pte.v, NodeValue.newBitVector(0, 1)))));
          // A single fault action, shared as the target of both BRANCH_4 and BRANCH_6.
          this.page_fault_exception = new MmuAction(name + "." + ("page_fault_exception"), true);
          builder.registerAction(page_fault_exception);
          builder.registerTransition(new MmuTransition(BRANCH_4, page_fault_exception));
        this.BRANCH_5 = new MmuAction(name + "." + ("BRANCH_5"));
        builder.registerAction(BRANCH_5);
        // The complement of BRANCH_4's guard, so every read continues down exactly one path.
        builder.registerTransition(new MmuTransition(ASSIGN_19, BRANCH_5, new MmuGuard(noteq(pte.v, NodeValue.newBitVector(0, 1)))));
        this.BRANCH_6 = new MmuAction(name + "." + ("BRANCH_6"));
        builder.registerAction(BRANCH_6);
        // An entry with r == 0 and w == 1 also faults.
        builder.registerTransition(new MmuTransition(BRANCH_5, BRANCH_6, new MmuGuard(and(eq(pte.r, NodeValue.newBitVector(0, 1)),eq(pte.w, NodeValue.newBitVector(1, 1))))));
        builder.registerTransition(new MmuTransition(BRANCH_6, page_fault_exception));
        this.BRANCH_7 = new MmuAction(name + "." + ("BRANCH_7"));
        builder.registerAction(BRANCH_7);
        // The exact negation of BRANCH_6's guard, by De Morgan, so the two branches together cover
        // every valid entry.
        builder.registerTransition(new MmuTransition(BRANCH_5, BRANCH_7, new MmuGuard(or(noteq(pte.r, NodeValue.newBitVector(0, 1)),noteq(pte.w, NodeValue.newBitVector(1, 1))))));
        // Copies the loaded pte into the caller's entry; this is the only path that reaches STOP.
        this.ASSIGN_20 = new MmuAction(name + "." + ("ASSIGN_20"),
          SV39TranslateCycle, pte
        );
        builder.registerAction(ASSIGN_20);
        builder.registerTransition(new MmuTransition(BRANCH_7, ASSIGN_20));
        builder.registerTransition(new MmuTransition(ASSIGN_20, STOP));
    }
  }
}

/*
 * Describes the mapped segment from 0 to 0x7FFFFFFF as a graph of MMU actions joined by guarded
 * transitions. get() returns one shared segment object, and each newCall builds a fresh Function
 * whose actions and variables carry a unique name prefix, so several translations can sit in one
 * subsystem. A path starts at START and goes through DTLB and JTLB lookups to a shared entry. Bit
 * 12 of the address then picks the even or odd half of that entry. The path either forms the
 * physical address and ends at STOP, or ends at a miss or invalid action.
 */
package ru.galrivex.microtesk.model.mips64.mmu.spec;

import java.math.BigInteger;

import ru.galrivex.microtesk.basis.solver.integer.IntegerField;
import ru.galrivex.microtesk.basis.solver.integer.IntegerVariable;
import ru.galrivex.microtesk.mmu.basis.BufferAccessEvent;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuAction;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuBufferAccess;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuCondition;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuConditionAtom;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuExpression;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuGuard;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuSegment;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuSubsystem;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuTransition;

public final class USEG extends MmuSegment {
  /**
   * INSTANCE is created on the first get() and reused afterwards, so every caller shares one
   * segment object and one callIndex counter.
   */
  private static USEG INSTANCE = null;

  public static USEG get() {
    if (null == INSTANCE) {
      INSTANCE = new USEG();
    }

    return INSTANCE;
  }

  /*
   SPEC: 0000000000000000-000000007fffffff   USEG
   */

  private USEG() {
    this("USEG");
  }

  private USEG(final String name) {
    // The range bounds are inclusive, as their labels show. isMapped is true, so addresses here
    // are translated through the graph below, and no tag or set check expressions are given,
    // unlike XKPHYS.
    super(
      "USEG",
      VA.get(),
      PA.get(),
      /* fromAddress = */ 0x00000000L,
      /* toAddress   = */ 0x7FFFFFFFL,
      /* isMapped    = */ true,
      /* checkTagExpr= */ null,
      /* checkSetExpr= */ null
    );
  }

  /**
   * The value before the increment becomes the name suffix, so the first Function is named USEG_0,
   * the next USEG_1, and no two Functions built from this segment share a prefix.
   */
  private int callIndex = 0;

  public final Function newCall(
      final MmuSubsystem.Builder builder,
      final VA va,
      final PA pa) {
    return new Function(builder, callIndex++, va, pa);
  }

  /**
   * One translation graph per call. va and pa are the address instances the graph reads and
   * writes, and the other fields are the nodes and variables registered with the builder for this
   * call only.
   */
  public static final class Function {
    public final VA va;
    public final PA pa;

    private final JTLB.Entry tlbEntry;
    /**
     * These are per-call copies of the selected half's G, V, D, C and PFN fields, 1, 1, 1, 3 and
     * 24 bits wide. Both page branches fill them, and the validity check and address forming read
     * them.
     */
    private final IntegerVariable g, v, d, c, pfn;

    public final MmuAction START, STOP;
    private final MmuAction BRANCH_0, ASSIGN_0, GUARD_0, GUARD_1, JOIN_0;
    private final MmuAction BRANCH_1, BRANCH_2, ASSIGN_1, BRANCH_3, TLBMiss;
    private final MmuAction BRANCH_4, ASSIGN_2, ASSIGN_3, ASSIGN_4, ASSIGN_5;
    private final MmuAction ASSIGN_6, JOIN_1, BRANCH_5, ASSIGN_7, ASSIGN_8;
    private final MmuAction ASSIGN_9, ASSIGN_10, ASSIGN_11, BRANCH_6, ASSIGN_12;
    private final MmuAction ASSIGN_13, JOIN_2, BRANCH_7, TLBInvalid, ASSIGN_14;

    private Function(final MmuSubsystem.Builder builder, final int instanceIndex, final VA va, final PA pa) {
      this(builder, String.format("USEG_%d", instanceIndex), va, pa);
    }

    private Function(final MmuSubsystem.Builder builder, final String name, final VA va, final PA pa) {
      this.va = va;
      this.pa = pa;

      /**
       * TLB entry and the fields of the selected page.
       */

      tlbEntry = new JTLB.Entry(name + ".tlbEntry");
      // Each variable and action is registered with the builder as soon as it is created, and the
      // transitions below use these same objects as endpoints and operands.
      builder.registerVariable(tlbEntry);

      g = new IntegerVariable(name + ".g", 1); builder.registerVariable(g);
      v = new IntegerVariable(name + ".v", 1); builder.registerVariable(v);
      d = new IntegerVariable(name + ".d", 1); builder.registerVariable(d);
      c = new IntegerVariable(name + ".c", 3); builder.registerVariable(c);
      pfn = new IntegerVariable(name + ".pfn", 24); builder.registerVariable(pfn);


      /**
       * TLB lookup.
       */

      START = new MmuAction(name + ".START"); builder.registerAction(START);
        STOP = new MmuAction(name + ".STOP"); builder.registerAction(STOP);

      // DTLB hit
      BRANCH_0 = new MmuAction(name + ".BRANCH_0"); builder.registerAction(BRANCH_0);

      // On this path the guard holds only when the DTLB lookup on its own address hits.
      builder.registerTransition(new MmuTransition(START, BRANCH_0,
          new MmuGuard(new MmuBufferAccess(DTLB.get(), DTLB.get().getAddress(), DTLB.get(), 0), BufferAccessEvent.HIT)));

      // Entry is read from DTLB
      ASSIGN_0 = new MmuAction(name + ".ASSIGN_0",
          new MmuBufferAccess(DTLB.get(), DTLB.get().getAddress(), DTLB.get(), 0), tlbEntry, DTLB.get()); builder.registerAction(ASSIGN_0);

      builder.registerTransition(new MmuTransition(BRANCH_0, ASSIGN_0));

      // JTLB hit
      GUARD_0 = new MmuAction(name + ".GUARD_0"); builder.registerAction(GUARD_0);

      // A DTLB hit still needs a JTLB hit, and then a JTLB entry equal to the DTLB copy. If either
      // guard fails, this path has no other exit, so only matching DTLB contents reach JOIN_0.
      builder.registerTransition(new MmuTransition(ASSIGN_0, GUARD_0,
          new MmuGuard(new MmuBufferAccess(JTLB.get(), JTLB.get().getAddress(), JTLB.get(), 0), BufferAccessEvent.HIT)));

      // JTLB entry equals the DTLB entry
      GUARD_1 = new MmuAction(name + ".GUARD_1"); builder.registerAction(GUARD_1);

      builder.registerTransition(new MmuTransition(GUARD_0, GUARD_1,
          new MmuGuard(MmuCondition.eq(JTLB.get(), tlbEntry)))); // Check entry

      JOIN_0 = new MmuAction(name + ".JOIN_0"); builder.registerAction(JOIN_0);

      builder.registerTransition(new MmuTransition(GUARD_1, JOIN_0));

      // DTLB miss
      BRANCH_1 = new MmuAction(name + ".BRANCH_1"); builder.registerAction(BRANCH_1);

      // The two guards leaving BRANCH_1 test the same JTLB access for hit and for miss, so exactly
      // one of them applies on the DTLB miss path.
      builder.registerTransition(new MmuTransition(START, BRANCH_1,
          new MmuGuard(new MmuBufferAccess(DTLB.get(), DTLB.get().getAddress(), DTLB.get(), 0), BufferAccessEvent.MISS)));

      // JTLB hit
      BRANCH_2 = new MmuAction(name + ".BRANCH_2"); builder.registerAction(BRANCH_2);

      builder.registerTransition(new MmuTransition(BRANCH_1, BRANCH_2,
          new MmuGuard(new MmuBufferAccess(JTLB.get(), JTLB.get().getAddress(), JTLB.get(), 0), BufferAccessEvent.HIT)));

      // Entry is read from JTLB
      ASSIGN_1 = new MmuAction(name + ".ASSIGN_1",
          new MmuBufferAccess(JTLB.get(), JTLB.get().getAddress(), JTLB.get(), 0), tlbEntry, JTLB.get());

      builder.registerAction(ASSIGN_1);
      builder.registerTransition(new MmuTransition(BRANCH_2, ASSIGN_1));
      // Both lookup paths meet at JOIN_0 with tlbEntry filled, and the page selection below reads
      // it from there.
      builder.registerTransition(new MmuTransition(ASSIGN_1, JOIN_0));

      // TLB Miss
      BRANCH_3 = new MmuAction(name + ".BRANCH_3"); builder.registerAction(BRANCH_3);
      builder.registerTransition(new MmuTransition(BRANCH_1, BRANCH_3,
          new MmuGuard(new MmuBufferAccess(JTLB.get(), JTLB.get().getAddress(), JTLB.get(), 0), BufferAccessEvent.MISS)));

      // No outgoing transition is registered for TLBMiss, so a path through it ends there and
      // never reaches STOP.
      TLBMiss = new MmuAction(name + ".TLBMiss"); builder.registerAction(TLBMiss);
      builder.registerTransition(new MmuTransition(BRANCH_3, TLBMiss));


      /**
       * Even page (va[12] == 0).
       */


      BRANCH_4 = new MmuAction(name + ".BRANCH_4"); builder.registerAction(BRANCH_4);
      // Bit 12 of the virtual address picks the half of the entry. For va = 0x1234, bit 12 is 1,
      // so BRANCH_5 applies and the odd fields are used. For 0x0234 it is 0, so the even fields
      // are used.
      builder.registerTransition(new MmuTransition(JOIN_0, BRANCH_4, new MmuGuard(MmuConditionAtom.eq(va.value.field( 12, 12) , new BigInteger("0", 10 )))));

      // These five bindings run in a fixed chain and copy the even-half fields into the shared
      // per-call variables, so the code after JOIN_1 does not depend on which half was chosen.
      ASSIGN_2 = new MmuAction(name + ".ASSIGN_2", new MmuBinding(g, tlbEntry.G0)); builder.registerAction(ASSIGN_2);
      builder.registerTransition(new MmuTransition(BRANCH_4, ASSIGN_2));

      ASSIGN_3 = new MmuAction(name + ".ASSIGN_3", new MmuBinding(v, tlbEntry.V0)); builder.registerAction(ASSIGN_3);
      builder.registerTransition(new MmuTransition(ASSIGN_2, ASSIGN_3));

      ASSIGN_4 = new MmuAction(name + ".ASSIGN_4", new MmuBinding(d, tlbEntry.D0)); builder.registerAction(ASSIGN_4);
      builder.registerTransition(new MmuTransition(ASSIGN_3, ASSIGN_4));

      ASSIGN_5 = new MmuAction(name + ".ASSIGN_5", new MmuBinding(c, tlbEntry.C0)); builder.registerAction(ASSIGN_5);
      builder.registerTransition(new MmuTransition(ASSIGN_4, ASSIGN_5));

      ASSIGN_6 = new MmuAction(name + ".ASSIGN_6", new MmuBinding(pfn, tlbEntry.PFN0)); builder.registerAction(ASSIGN_6);
      builder.registerTransition(new MmuTransition(ASSIGN_5, ASSIGN_6));

      JOIN_1 = new MmuAction(name + ".JOIN_1"); builder.registerAction(JOIN_1);

      builder.registerTransition(new MmuTransition(ASSIGN_6, JOIN_1));


      /**
       * Odd page (va[12] != 0).
       */

      BRANCH_5 = new MmuAction(name + ".BRANCH_5"); builder.registerAction(BRANCH_5);
      builder.registerTransition(new MmuTransition(JOIN_0, BRANCH_5, new MmuGuard(MmuConditionAtom.neq(va.value.field( 12, 12) , new BigInteger("0", 10 )))));

      // This chain mirrors the even one using the odd-half fields. Both chains bind the same five
      // variables, so JOIN_1 sees the same names on either branch.
      ASSIGN_7 = new MmuAction(name + ".ASSIGN_7", new MmuBinding(g, tlbEntry.G1)); builder.registerAction(ASSIGN_7);
      builder.registerTransition(new MmuTransition(BRANCH_5, ASSIGN_7));

      ASSIGN_8 = new MmuAction(name + ".ASSIGN_8", new MmuBinding(v, tlbEntry.V1)); builder.registerAction(ASSIGN_8);
      builder.registerTransition(new MmuTransition(ASSIGN_7, ASSIGN_8));

      ASSIGN_9 = new MmuAction(name + ".ASSIGN_9", new MmuBinding(d, tlbEntry.D1)); builder.registerAction(ASSIGN_9);
      builder.registerTransition(new MmuTransition(ASSIGN_8, ASSIGN_9));

      ASSIGN_10 = new MmuAction(name + ".ASSIGN_10", new MmuBinding(c, tlbEntry.C1)); builder.registerAction(ASSIGN_10);
      builder.registerTransition(new MmuTransition(ASSIGN_9, ASSIGN_10));

      ASSIGN_11 = new MmuAction(name + ".ASSIGN_11", new MmuBinding(pfn, tlbEntry.PFN1)); builder.registerAction(ASSIGN_11);
      builder.registerTransition(new MmuTransition(ASSIGN_10, ASSIGN_11));

      builder.registerTransition(new MmuTransition(ASSIGN_11, JOIN_1));


      /**
       * Validity check.
       */

      // Valid: PA mapping

      BRANCH_6 = new MmuAction(name + ".BRANCH_6"); builder.registerAction(BRANCH_6);
      // Only v equal to 1 goes on to address forming. Any other value goes to BRANCH_7; since v is
      // one bit wide, that value can only be 0.
      builder.registerTransition(new MmuTransition(JOIN_1, BRANCH_6, new MmuGuard(MmuConditionAtom.eq(v, new BigInteger("1", 10 )))));

      // The 24 frame bits and the 12 low offset bits of the virtual address combine into a 36-bit
      // physical address. With va = 0x1234, the offset kept is 0x234.
      ASSIGN_12 = new MmuAction(name + ".ASSIGN_12", new MmuBinding(pa.value, MmuExpression.rcat(pfn.field(  0, 23) , va.value.field(  0, 11)))); builder.registerAction(ASSIGN_12);
      builder.registerTransition(new MmuTransition(BRANCH_6, ASSIGN_12));

      // The cache attribute of the physical address comes from the selected half's C field, which
      // is 3 bits wide.
      ASSIGN_13 = new MmuAction(name + ".ASSIGN_13", new MmuBinding(pa.cca, c)); builder.registerAction(ASSIGN_13);
      builder.registerTransition(new MmuTransition(ASSIGN_12, ASSIGN_13));

      JOIN_2 = new MmuAction(name + ".JOIN_2"); builder.registerAction(JOIN_2);
      builder.registerTransition(new MmuTransition(ASSIGN_13, JOIN_2));


      // Invalid: TLB Invalid exception

      BRANCH_7 = new MmuAction(name + ".BRANCH_7"); builder.registerAction(BRANCH_7);
      builder.registerTransition(new MmuTransition(JOIN_1, BRANCH_7, new MmuGuard(MmuConditionAtom.neq(v, new BigInteger("1", 10 )))));

      // Like TLBMiss, TLBInvalid has no outgoing transition, so a path with an invalid entry ends
      // here.
      TLBInvalid = new MmuAction(name + ".TLBInvalid"); builder.registerAction(TLBInvalid);
      builder.registerTransition(new MmuTransition(BRANCH_7, TLBInvalid));


      // DTLB access
      ASSIGN_14 = new MmuAction(name + ".ASSIGN_14",
          new MmuBufferAccess(DTLB.get(), DTLB.get().getAddress(), DTLB.get(), 0)); builder.registerAction(ASSIGN_14);
      builder.registerTransition(new MmuTransition(JOIN_2, ASSIGN_14));
      builder.registerTransition(new MmuTransition(ASSIGN_14, STOP));
    }
  }
}

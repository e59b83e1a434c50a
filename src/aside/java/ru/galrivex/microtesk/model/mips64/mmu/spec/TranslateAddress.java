/*
 * Builds, for each call, the guarded flow that chooses how a virtual address is translated
 * according to its segment. The Function owns a local PA that each segment call writes. A chain of
 * two-way branches tests USEG, then KSEG0, KSEG1 and XKPHYS, and each branch calls the matching
 * segment Function. Every route meets at JOIN_0, where ASSIGN_0 pairs the caller's result address
 * with the local pa before STOP.
 */
package ru.galrivex.microtesk.model.mips64.mmu.spec;

import java.util.Arrays;

import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuAction;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuGuard;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuSegment;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuSubsystem;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuTransition;

public final class TranslateAddress {

  private static TranslateAddress INSTANCE = null;

  public static TranslateAddress get() {
    if (null == INSTANCE) {
      INSTANCE = new TranslateAddress();
    }
    return INSTANCE;
  }

  /**
   * Never reset on the shared singleton, so each call's actions get a unique prefix such as
   * TranslateAddress_0, TranslateAddress_1.
   */
  private int callIndex = 0;

  public final Function newCall(final MmuSubsystem.Builder builder, final PA translateAddress, final VA va) {
    return new Function(builder, callIndex++, translateAddress, va);
  }

  public static final class Function {
    public final PA TranslateAddress;
    public final VA va;
    private final PA pa;

    public final MmuAction START;
    public final MmuAction STOP;

    private final MmuAction BRANCH_0;
    private final MmuAction JOIN_0;
    private final MmuAction BRANCH_1;
    private final MmuAction BRANCH_2;
    private final MmuAction BRANCH_3;
    private final MmuAction BRANCH_4;
    private final MmuAction BRANCH_5;
    private final MmuAction BRANCH_6;
    private final MmuAction BRANCH_7;
    private final MmuAction ASSIGN_0;

    private Function(final MmuSubsystem.Builder builder, final int instanceIndex, final PA TranslateAddress,
        final VA va) {
      this(builder, String.format("%s_%d", "TranslateAddress", instanceIndex), TranslateAddress, va);
    }

    private Function(final MmuSubsystem.Builder builder, final String name, final PA TranslateAddress,
        final VA va) {

      this.TranslateAddress = TranslateAddress;
      this.va = va;

      // A fresh PA for each call, named like TranslateAddress_0.pa, so the segment Functions below
      // write to this local rather than to the shared PA default.
      this.pa = new PA(name + "." + "pa");
      builder.registerVariable(pa);

      this.START = new MmuAction(name + "." + "START");
      builder.registerAction(START);
      this.STOP = new MmuAction(name + "." + "STOP");
      builder.registerAction(STOP);

      this.BRANCH_0 = new MmuAction(name + "." + "BRANCH_0");
      builder.registerAction(BRANCH_0);
      // Each test adds two edges out of one action. The taken edge is guarded by the single
      // segment, and the other edge by the remaining three of USEG, KSEG0, KSEG1 and XKPHYS.
      builder.registerTransition(new MmuTransition(START, BRANCH_0, new MmuGuard(null,
          Arrays.asList((MmuSegment) USEG.get()))));

      // The USEG call is wired in first. JOIN_0 is created here because the later KSEG0, KSEG1 and
      // XKPHYS calls also end at it.
      final USEG.Function usegCall = USEG.get().newCall(builder, va, pa);
      builder.registerTransition(new MmuTransition(BRANCH_0, usegCall.START));
      this.JOIN_0 = new MmuAction(name + "." + "JOIN_0");
      builder.registerAction(JOIN_0);
      builder.registerTransition(new MmuTransition(usegCall.STOP, JOIN_0));

      this.BRANCH_1 = new MmuAction(name + "." + "BRANCH_1");
      builder.registerAction(BRANCH_1);
      // Example: an address in KSEG1 goes from START to BRANCH_1, then to BRANCH_3 (it is not in
      // KSEG0), then to BRANCH_4. It runs the KSEG1 chain from START to STOP and arrives at
      // JOIN_0.
      builder.registerTransition(new MmuTransition(START, BRANCH_1, new MmuGuard(null, Arrays.asList(
          (MmuSegment) KSEG1.get(), (MmuSegment) KSEG0.get(), (MmuSegment) XKPHYS.get()))));

      this.BRANCH_2 = new MmuAction(name + "." + "BRANCH_2");
      builder.registerAction(BRANCH_2);
      builder.registerTransition(new MmuTransition(BRANCH_1, BRANCH_2, new MmuGuard(null,
          Arrays.asList((MmuSegment) KSEG0.get()))));

      final KSEG0.Function kseg0Call = KSEG0.get().newCall(builder, va, pa);
      builder.registerTransition(new MmuTransition(BRANCH_2, kseg0Call.START));
      builder.registerTransition(new MmuTransition(kseg0Call.STOP, JOIN_0));

      this.BRANCH_3 = new MmuAction(name + "." + "BRANCH_3");
      builder.registerAction(BRANCH_3);
      // This guard is the complement of KSEG1 alone, so it still lists USEG, although USEG was
      // already excluded at the first test.
      builder.registerTransition(new MmuTransition(BRANCH_1, BRANCH_3, new MmuGuard(null, Arrays.asList(
          (MmuSegment) KSEG1.get(), (MmuSegment) XKPHYS.get(), (MmuSegment) USEG.get()))));

      this.BRANCH_4 = new MmuAction(name + "." + "BRANCH_4");
      builder.registerAction(BRANCH_4);
      builder.registerTransition(new MmuTransition(BRANCH_3, BRANCH_4, new MmuGuard(null,
          Arrays.asList((MmuSegment) KSEG1.get()))));

      final KSEG1.Function kseg1Call = KSEG1.get().newCall(builder, va, pa);
      builder.registerTransition(new MmuTransition(BRANCH_4, kseg1Call.START));
      builder.registerTransition(new MmuTransition(kseg1Call.STOP, JOIN_0));

      this.BRANCH_5 = new MmuAction(name + "." + "BRANCH_5");
      builder.registerAction(BRANCH_5);
      builder.registerTransition(new MmuTransition(BRANCH_3, BRANCH_5, new MmuGuard(null, Arrays.asList(
          (MmuSegment) KSEG0.get(), (MmuSegment) XKPHYS.get(), (MmuSegment) USEG.get()))));

      this.BRANCH_6 = new MmuAction(name + "." + "BRANCH_6");
      builder.registerAction(BRANCH_6);
      builder.registerTransition(new MmuTransition(BRANCH_5, BRANCH_6, new MmuGuard(null,
          Arrays.asList((MmuSegment) XKPHYS.get()))));

      final XKPHYS.Function xkphysCall = XKPHYS.get().newCall(builder, va, pa);
      builder.registerTransition(new MmuTransition(BRANCH_6, xkphysCall.START));
      builder.registerTransition(new MmuTransition(xkphysCall.STOP, JOIN_0));

      this.BRANCH_7 = new MmuAction(name + "." + "BRANCH_7");
      builder.registerAction(BRANCH_7);
      // Reached only when the address lies in none of the four segments. It goes straight to
      // JOIN_0 with no segment call.
      builder.registerTransition(new MmuTransition(BRANCH_5, BRANCH_7, new MmuGuard(null, Arrays.asList(
          (MmuSegment) KSEG1.get(), (MmuSegment) KSEG0.get(), (MmuSegment) USEG.get()))));

      builder.registerTransition(new MmuTransition(BRANCH_7, JOIN_0));
      // Runs once every route has joined and combines the caller's TranslateAddress with the local
      // pa; STOP follows it.
      this.ASSIGN_0 = new MmuAction(name + "." + "ASSIGN_0", TranslateAddress, pa);
      builder.registerAction(ASSIGN_0);
      builder.registerTransition(new MmuTransition(JOIN_0, ASSIGN_0));
      builder.registerTransition(new MmuTransition(ASSIGN_0, STOP));
    }
  }
}

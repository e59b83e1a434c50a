/*
 * Describes one fixed address segment and, for each use of it, a straight chain of MMU actions
 * that turns a virtual address into a physical one. The singleton holds the address range and the
 * VA bit slices. newCall builds a Function that registers its own variable, actions and
 * transitions with a subsystem builder. The chain runs START, ASSIGN_0, ASSIGN_1, ASSIGN_2, STOP:
 * it clears a 7-bit zero, builds pa.value from that zero and the low 29 VA bits, then sets pa.cca.
 */
package ru.galrivex.microtesk.model.mips64.mmu.spec;

import java.math.BigInteger;

import ru.galrivex.microtesk.basis.solver.integer.IntegerVariable;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuAction;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuExpression;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuSegment;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuSubsystem;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuTransition;

public final class KSEG0 extends MmuSegment {
  private static KSEG0 INSTANCE = null;

  /**
   * Created on the first call and reused afterwards, so every caller shares one segment object and
   * its call counter.
   */
  public static KSEG0 get() {
    if (null == INSTANCE) {
      INSTANCE = new KSEG0();
    }
    return INSTANCE;
  }

  private KSEG0() {
    this("KSEG0");
  }

  private KSEG0(final String name) {
    // The bounds are int literals with the top bit set, so longValue sign-extends them, giving
    // 0xFFFFFFFF80000000 to 0xFFFFFFFF9FFFFFFF. The two expressions split the VA into bits 0–28
    // and 29–63.
    super(
        "KSEG0",
        VA.get(),
        PA.get(),
        ((Integer)0x80000000).longValue(),
        ((Integer)0x9fffffff).longValue(),
        false, 
        MmuExpression.var( VA.get().value, 0, 28 ),
        MmuExpression.var( VA.get().value, 29, 63 ) 
        );
  }

  /**
   * Lives on the shared singleton and is never reset, so each call gets a distinct prefix such as
   * KSEG0_0, KSEG0_1, even across different builders.
   */
  private int callIndex = 0;

  public final Function newCall(final MmuSubsystem.Builder builder, final VA va, final PA pa) {
    return new Function(builder, callIndex++, va, pa);
  }

  public static final class Function {

    public final VA va;
    public final PA pa;
    private final IntegerVariable zero;

    public final MmuAction START;
    public final MmuAction STOP;
    private final MmuAction ASSIGN_0;
    private final MmuAction ASSIGN_1;
    private final MmuAction ASSIGN_2;

    private Function(final MmuSubsystem.Builder builder, final int instanceIndex, final VA va,
        final PA pa) {

      this(builder, String.format("%s_%d", "KSEG0", instanceIndex), va, pa);
    }

    private Function(final MmuSubsystem.Builder builder, final String name, final VA va,
        final PA pa) {

      this.va = va;
      this.pa = pa;

      this.zero = new IntegerVariable(name + "." + "zero", 7);
      builder.registerVariable(zero);

      this.START = new MmuAction(name + "." + "START");
      builder.registerAction(START);
      this.STOP = new MmuAction(name + "." + "STOP");
      builder.registerAction(STOP);
      this.ASSIGN_0 = new MmuAction(name + "." + "ASSIGN_0", new MmuBinding(zero, new BigInteger("0")));
      builder.registerAction(ASSIGN_0);
      builder.registerTransition(new MmuTransition(START, ASSIGN_0));
      // The 7 bits of zero plus VA bits 0–28 (29 bits) make 36 bits, which is the width of
      // PA.value.
      this.ASSIGN_1 =
          new MmuAction(
              name + "." + "ASSIGN_1",
              new MmuBinding(pa.value, MmuExpression.rcat(zero.field(0, 6), va.value.field(0, 28))));
      builder.registerAction(ASSIGN_1);
      builder.registerTransition(new MmuTransition(ASSIGN_0, ASSIGN_1));
      this.ASSIGN_2 = new MmuAction(name + "." + "ASSIGN_2", new MmuBinding(pa.cca, K0.get()));
      builder.registerAction(ASSIGN_2);
      builder.registerTransition(new MmuTransition(ASSIGN_1, ASSIGN_2));
      builder.registerTransition(new MmuTransition(ASSIGN_2, STOP));
    }
  }
}

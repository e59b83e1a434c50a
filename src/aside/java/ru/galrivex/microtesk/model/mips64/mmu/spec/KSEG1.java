/*
 * Describes the second fixed segment and, for each use of it, a straight chain of MMU actions that
 * derives a physical address from a virtual one. The singleton holds the range and the VA bit
 * slices. newCall builds a Function that registers a 7-bit zero variable, five actions and four
 * transitions with the builder. The chain clears zero, builds pa.value from zero and VA bits 0–28,
 * then sets pa.cca to the constant 2.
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

public final class KSEG1 extends MmuSegment {
  private static KSEG1 INSTANCE = null;

  /**
   * Created lazily on the first call; afterwards the same object, with its call counter, is
   * returned to every caller.
   */
  public static KSEG1 get() {
    if (null == INSTANCE) {
      INSTANCE = new KSEG1();
    }
    return INSTANCE;
  }

  private KSEG1() {
    this("KSEG1");
  }

  private KSEG1(final String name) {
    // The int literals are negative, so longValue sign-extends them: the range is
    // 0xFFFFFFFFA0000000 to 0xFFFFFFFFBFFFFFFF.
    super(
        "KSEG1",
        VA.get(),
        PA.get(),
        ((Integer)0xa0000000).longValue(),
        ((Integer)0xbfffffff).longValue(), 
        false,
        MmuExpression.var( VA.get().value, 0, 28 ),
        MmuExpression.var( VA.get().value, 29, 63 ) 
        );
  }

  /**
   * Never reset, so the Function names continue as KSEG1_0, KSEG1_1 and so on across every builder
   * that uses the singleton.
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

      this(builder, String.format("%s_%d", "KSEG1", instanceIndex), va, pa);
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
      this.ASSIGN_1 =
          new MmuAction(
              name + "." + "ASSIGN_1",
              new MmuBinding(pa.value, MmuExpression.rcat(zero.field(0, 6), va.value.field(0, 28))));
      builder.registerAction(ASSIGN_1);
      builder.registerTransition(new MmuTransition(ASSIGN_0, ASSIGN_1));
      // A 3-bit cca field holds the value 2.
      this.ASSIGN_2 =
          new MmuAction(name + "." + "ASSIGN_2", new MmuBinding(pa.cca, new BigInteger("2")));
      builder.registerAction(ASSIGN_2);
      builder.registerTransition(new MmuTransition(ASSIGN_1, ASSIGN_2));
      builder.registerTransition(new MmuTransition(ASSIGN_2, STOP));
    }
  }
}

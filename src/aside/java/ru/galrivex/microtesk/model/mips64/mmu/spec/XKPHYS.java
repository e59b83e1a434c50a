/*
 * Describes the unmapped segment from 0x8000000000000000 to 0xBFFFFFFFFFFFFFFF, where translation
 * takes no TLB lookup. get() returns one shared segment. Each newCall builds a Function whose
 * names carry a per-segment counter suffix. Its chain START, ASSIGN_0, ASSIGN_1, STOP has no
 * guards, so every path copies address bits into both the physical address and its cache
 * attribute.
 */
package ru.galrivex.microtesk.model.mips64.mmu.spec;

import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuAction;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuExpression;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuSegment;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuSubsystem;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuTransition;

public final class XKPHYS extends MmuSegment {
  private static XKPHYS INSTANCE = null;

  public static XKPHYS get() {
    if (null == INSTANCE) {
      INSTANCE = new XKPHYS();
    }

    return INSTANCE;
  }

  /*
   SPEC: 8000000000000000-bfffffffffffffff   XKPHYS
   */

  private XKPHYS() {
    this("XKPHYS");
  }

  private XKPHYS(final String name) {
    super(
      "XKPHYS",
      VA.get(),
      PA.get(),
      /* fromAddress = */ 0x8000000000000000L,
      /* toAddress   = */ 0xBFFFFFFFFFFFFFFFL,
      /* isMapped    = */ false,
      /* checkTagExpr= */ MmuExpression.var(VA.get().value,  0, 35),
      /* checkSetExpr= */ MmuExpression.var(VA.get().value, 36, 63)
    );
  }

  /**
   * Counts newCall invocations, so the Functions are named XKPHYS_0, XKPHYS_1 and so on, without
   * repeats within this segment.
   */
  private int callIndex = 0;

  public final Function newCall(
      final MmuSubsystem.Builder builder,
      final VA va,
      final PA pa) {
    return new Function(builder, callIndex++, va, pa);
  }

  public static final class Function {
    public final VA va;
    public final PA pa;

    public final MmuAction START, STOP;
    private final MmuAction ASSIGN_0, ASSIGN_1;

    private Function(final MmuSubsystem.Builder builder, final int instanceIndex, final VA va, final PA pa) {
      this(builder, String.format("XKPHYS_%d", instanceIndex), va, pa);
    }

    private Function(final MmuSubsystem.Builder builder, final String name, final VA va, final PA pa) {
      this.va = va;
      this.pa = pa;

      /**
       * Unmapped translation: PA and CCA are taken from VA bits.
       */

      START = new MmuAction(name + ".START"); builder.registerAction(START);
        STOP = new MmuAction(name + ".STOP"); builder.registerAction(STOP);

      // The physical address is the low 36 bits of the virtual address. For va =
      // 0x9000000012345678, pa.value becomes 0x012345678.
      ASSIGN_0 = new MmuAction(name + ".ASSIGN_0", new MmuBinding(pa.value, va.value.field( 0, 35))); builder.registerAction(ASSIGN_0);
      builder.registerTransition(new MmuTransition(START, ASSIGN_0));

      // For the same va, bits 61, 60 and 59 are 0, 1 and 0, so pa.cca becomes 2.
      ASSIGN_1 = new MmuAction(name + ".ASSIGN_1", new MmuBinding(pa.cca, va.value.field(59, 61))); builder.registerAction(ASSIGN_1);
      builder.registerTransition(new MmuTransition(ASSIGN_0, ASSIGN_1));

      builder.registerTransition(new MmuTransition(ASSIGN_1, STOP));
    }
  }
}

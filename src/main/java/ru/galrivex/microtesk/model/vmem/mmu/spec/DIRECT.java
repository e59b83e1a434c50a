/*
 * Builds, for each use of the DIRECT segment, a small action graph in a MmuSubsystem.Builder:
 * newCall creates a Function whose START leads to one binding action and then to STOP, with no
 * guards. The segment itself is a lazily created singleton over the VA and PA variables.
 */
package ru.galrivex.microtesk.model.vmem.mmu.spec;

import static ru.galrivex.fortress.expression.Nodes.bvextract;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.spec.MmuAction;
import ru.galrivex.microtesk.mmu.model.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.model.spec.MmuSegment;
import ru.galrivex.microtesk.mmu.model.spec.MmuSubsystem;
import ru.galrivex.microtesk.mmu.model.spec.MmuTransition;

/**
 * Segment for VA values 0xC000..0xFFFF, mapped straight to PA: pa is va[13:0].
 */
public final class DIRECT extends MmuSegment {
  private static DIRECT INSTANCE = null;

  public static DIRECT get() {
    if (null == INSTANCE) {
      INSTANCE = new DIRECT();
    }
    return INSTANCE;
  }

  private DIRECT() {
    this("DIRECT");
  }

  private DIRECT(final String name) {
    super(
          "DIRECT",
          VA.get(),
          PA.get(),
          BitVector.valueOf(0xC000, 16),
          BitVector.valueOf(0xFFFF, 16)
          );
  }

  /**
   * Counts calls on the single instance, so the first Function is named DIRECT_0, the next
   * DIRECT_1, and the registered action names stay distinct.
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

    public final MmuAction START;
    public final MmuAction STOP;
    private final MmuAction ASSIGN_0;

    private Function(
        final MmuSubsystem.Builder builder,
        final int instanceIndex,
        final VA va,
        final PA pa) {
      this(builder, String.format("DIRECT_%d", instanceIndex), va, pa);
    }

    private Function(
        final MmuSubsystem.Builder builder,
        final String name,
        final VA va,
        final PA pa) {
      this.va = va;
      this.pa = pa;

      // START and STOP are public so the caller can link transitions into and out of this call,
      // while ASSIGN_0 stays internal.
      START = new MmuAction(name + ".START");
      builder.registerAction(START);

      STOP = new MmuAction(name + ".STOP");
      builder.registerAction(STOP);

      // Keeps va[13:0] and drops bits 15..14, e.g. va 0xC123 gives pa 0x0123.
      ASSIGN_0 = new MmuAction(name + ".ASSIGN_0",
          new MmuBinding(pa.value, bvextract(13, 0, va.value))
          );
      builder.registerAction(ASSIGN_0);
      builder.registerTransition(new MmuTransition(START, ASSIGN_0));

      builder.registerTransition(new MmuTransition(ASSIGN_0, STOP));
    }
  }
}

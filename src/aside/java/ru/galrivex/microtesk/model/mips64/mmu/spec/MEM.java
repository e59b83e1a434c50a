/*
 * Declares the final memory buffer, addressed by PA, which holds 256-bit data per entry and has no
 * tag.
 */
package ru.galrivex.microtesk.model.mips64.mmu.spec;

import java.util.Collections;

import ru.galrivex.microtesk.basis.solver.integer.IntegerVariable;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuBuffer;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuExpression;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuStruct;

public final class MEM extends MmuBuffer {

  public final static class Entry extends MmuStruct {

    public final IntegerVariable DATA;

    public Entry(final String name) {
      super(name);
      DATA = new IntegerVariable(name + "." + "DATA", 256);
      addField(DATA);
    }

  }

  private static MEM INSTANCE = null;

  public static MEM get() {
    if (null == INSTANCE) {
      INSTANCE = new MEM();
    }
    return INSTANCE;
  }

  private final PA pa;

  /** Variable corresponding to the {@link Entry#DATA} field. */
  public final IntegerVariable DATA;

  private MEM() {
    this("MEM");
  }

  private MEM(final String name) {
    // The tag expression is empty and bits 5–35 form the index: 31 bits give 2^31 = 2147483648
    // values, the count passed here. Bits 0–4 address the 32 bytes of DATA. No match binding is
    // set, since there is no tag to compare.
    super(name, Kind.UNMAPPED, 1L, 2147483648L, PA.get(), MmuExpression.empty(), MmuExpression.var(PA.get().value, 5, 35),
      MmuExpression.var(PA.get().value, 0, 4)
      , Collections.emptyList(), false , null 
        );
    pa = PA.get();
    DATA = new IntegerVariable(name + "." + "DATA", 256);
    addField(DATA);
  }

}

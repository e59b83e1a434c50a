/*
 * Declares a tagged buffer looked up by physical address, with a 19-bit tag and 256-bit data per
 * entry. The singleton builds the buffer from PA slices and binds its TAG field to the PA tag
 * bits. Entry gives a standalone struct with the same two fields under a name the caller chooses.
 */
package ru.galrivex.microtesk.model.mips64.mmu.spec;

import java.util.Arrays;
import java.util.Collections;

import ru.galrivex.microtesk.basis.solver.integer.IntegerVariable;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuBuffer;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuExpression;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuStruct;

public final class L2 extends MmuBuffer {

  public final static class Entry extends MmuStruct {

    /** Variable corresponding to the {@link Entry#TAG} field. */
    public final IntegerVariable TAG;

    /** Variable corresponding to the {@link Entry#DATA} field. */
    public final IntegerVariable DATA;

    public Entry(final String name) {
      super(name);
      TAG = new IntegerVariable(name + "." + "TAG", 19);
      DATA = new IntegerVariable(name + "." + "DATA", 256);
      addField(TAG);
      addField(DATA);
    }

  }

  private static L2 INSTANCE = null;

  public static L2 get() {
    if (null == INSTANCE) {
      INSTANCE = new L2();
    }
    return INSTANCE;
  }

  private final PA pa;

  /** Variable corresponding to the {@link Entry#TAG} field. */
  public final IntegerVariable TAG;

  /** Variable corresponding to the {@link Entry#DATA} field. */
  public final IntegerVariable DATA;

  private L2() {
    this("L2");
  }

  private L2(final String name) {
    // The PA is split into bits 17–35 (19 bits, the TAG width), 5–16 (12 bits, so 2^12 = 4096
    // values, the 4096 passed here) and 0–4 (32 byte positions, matching the 256-bit DATA).
    super(name, Kind.UNMAPPED, 4L, 4096L, PA.get(), 
      MmuExpression.var(PA.get().value, 17, 35),
      MmuExpression.var(PA.get().value, 5, 16),
      MmuExpression.var(PA.get().value, 0, 4)
      , Collections.emptyList(), true , null
      );
    pa = PA.get();

    TAG = new IntegerVariable(name + "." + "TAG", 19);
    DATA = new IntegerVariable(name + "." + "DATA", 256);

    addField(TAG);
    addField(DATA);

    // A match requires TAG to equal PA bits 17–35.
    setMatchBindings(Arrays.asList(new MmuBinding(TAG, pa.value.field( 17, 35 ))));
  }
}

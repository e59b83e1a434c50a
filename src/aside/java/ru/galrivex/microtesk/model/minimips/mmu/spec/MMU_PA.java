/*
 * Defines a lazily created single buffer of kind REGISTER over the PA address. It is given two
 * empty expressions and one expression that is just PA's value variable, and it holds one 32-bit
 * field named value. Specification registers the instance that get() returns. The nested Entry
 * struct carries a separate 32-bit value field of its own.
 */
package ru.galrivex.microtesk.model.minimips.mmu.spec;

import java.util.Collections;

import ru.galrivex.microtesk.basis.solver.integer.IntegerVariable;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuBuffer;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuExpression;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuStruct;

public final class MMU_PA extends MmuBuffer {
  private static MMU_PA INSTANCE = null;

  /**
   * Creates the buffer on the first call and returns that same object on every later call, so
   * every caller shares one instance.
   */
  public static MMU_PA get() {
    if (null == INSTANCE) {
      INSTANCE = new MMU_PA();
    }

    return INSTANCE;
  }

  private final PA pa = PA.get();

  public final IntegerVariable value;

  public static final class Entry extends MmuStruct {
    public final IntegerVariable value;

    public Entry(final String name) {
      super(name, new IntegerVariable[] {});

      value = new IntegerVariable(name + ".value", 32);
      addField(value);
    }
  }

  private MMU_PA() {
    this("MMU_PA");
  }

  private MMU_PA(final String name) {
    super(
        name,
        Kind.REGISTER,
        1, 1,
        PA.get(),
        MmuExpression.empty(),
        MmuExpression.empty(),
        MmuExpression.var(PA.get().value),
        Collections.emptyList(),
        false,
        null);

    // Assigned after super() because the superclass constructor runs first; the field is then
    // added so the buffer exposes it as its one field.
    this.value = new IntegerVariable(name + ".value", 32);
    addField(value);
  }
}

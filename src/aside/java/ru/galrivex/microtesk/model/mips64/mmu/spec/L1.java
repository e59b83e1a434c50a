package ru.galrivex.microtesk.model.mips64.mmu.spec;

import java.util.Arrays;
import java.util.Collections;

import ru.galrivex.microtesk.basis.solver.integer.IntegerVariable;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuBuffer;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuExpression;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuStruct;

/**
 * {@link L1} defines the L1 buffer.
 * 
 * @see MmuBuffer
 * @see MmuStruct
 */
public final class L1 extends MmuBuffer {

  /**
   * {@link Entry} defines the entry structure.
   * 
   * @see MmuStruct
   */
  public final static class Entry extends MmuStruct {

    /** Variable corresponding to the {@link Entry#TAG} field. */
    public final IntegerVariable TAG;

    /** Variable corresponding to the {@link Entry#DATA} field. */
    public final IntegerVariable DATA;

    /**
     * Constructs an entry structure with the specified identifier.
     * 
     * @param name Structure identifier.
     */
    public Entry(final String name) {
      super(name);
      // These widths must match the buffer's own TAG and DATA fields and the bit ranges passed to
      // the buffer constructor.
      TAG = new IntegerVariable(name + "." + "TAG", 24);
      DATA = new IntegerVariable(name + "." + "DATA", 256);
      addField(TAG);
      addField(DATA);
    }

  }

  private static L1 INSTANCE = null;

  /**
   * Returns the default instance.
   * 
   * @return L1 default instance.
   */
  public static L1 get() {
    if (null == INSTANCE) {
      INSTANCE = new L1();
    }
    return INSTANCE;
  }

  private final PA pa;

  /** Variable corresponding to the {@link Entry#TAG} field. */
  public final IntegerVariable TAG;

  /** Variable corresponding to the {@link Entry#DATA} field. */
  public final IntegerVariable DATA;

  private L1() {
    this("L1");
  }

  private L1(final String name) {
    // Tag PA bits 12..35 are 24 bits, the TAG width; index bits 5..11 are 7 bits, 2^7 = 128, the
    // size argument; offset bits 0..4 span 32 bytes, the 256-bit DATA.
    super(name, Kind.UNMAPPED, 4L, 128L, PA.get(), 
      MmuExpression.var(PA.get().value, 12, 35),
      MmuExpression.var(PA.get().value, 5, 11),
      MmuExpression.var(PA.get().value, 0, 4),
      Collections.emptyList(),
      true,
      null
    );

    pa = PA.get();

    TAG = new IntegerVariable(name + "." + "TAG", 24);
    DATA = new IntegerVariable(name + "." + "DATA", 256);

    addField(TAG);
    addField(DATA);

    // An entry matches when its TAG equals PA bits 12..35, the same range as the tag expression;
    // changing one requires changing the other.
    setMatchBindings(Arrays.asList(new MmuBinding(TAG, pa.value.field( 12, 35 ))));
  }
}

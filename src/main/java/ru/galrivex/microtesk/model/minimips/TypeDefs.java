/*
 * Defines the named data types shared by the model's registers, memory, variables and operation
 * arguments. Each type is a fixed-width INT or CARD type registered under a name.
 */
package ru.galrivex.microtesk.model.minimips;

import ru.galrivex.microtesk.model.data.Type;

public final class TypeDefs
{
  private TypeDefs() {}

  public static final Type BYTE = Type.def("BYTE", Type.CARD(8));
  /**
   * WORD is the 32-bit type used for GPR, COP0_R, HI, LO and the memory M.
   */
  public static final Type WORD = Type.def("WORD", Type.INT(32));

  public static final Type SHORT = Type.def("SHORT", Type.INT(16));
  /**
   * A width of 5 bits gives 32 distinct values, sized to index the 32 GPR entries.
   */
  public static final Type INDEX = Type.def("INDEX", Type.CARD(5));
  public static final Type BIT = Type.def("BIT", Type.CARD(1));
  /**
   * 26 bits give 2^26 = 67108864 distinct values.
   */
  public static final Type JUMP_IMM = Type.def("JUMP_IMM", Type.CARD(26));
}

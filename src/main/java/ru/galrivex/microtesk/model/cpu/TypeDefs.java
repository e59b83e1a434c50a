/*
 * Holds the named types built with Type.def. BYTE types GPR, M and the operand values, and INDEX
 * types PC, the MEM argument i and jump targets.
 */
package ru.galrivex.microtesk.model.cpu;

import ru.galrivex.microtesk.model.data.Type;

public final class TypeDefs
{
  private TypeDefs() {}

  public static final Type INDEX  = Type.def("INDEX", Type.CARD(8));
  public static final Type NIBBLE = Type.def("NIBBLE", Type.CARD(4));
  public static final Type BYTE   = Type.def("BYTE", Type.INT(8));
}

package ru.galrivex.microtesk.model.vliw;

import ru.galrivex.microtesk.model.data.Type;

/**
 * The types of the vliw model. INDEX is 5 bits, one value for each of the 32 GPR and FPR entries;
 * COND_CODE is 3 bits, one value for each of the 8 FCCR flags the FP compares set.
 */
public final class TypeDefs
{
  private TypeDefs() {}

  public static final Type WORD = Type.def("WORD", Type.INT(32));
  public static final Type SHORT = Type.def("SHORT", Type.INT(16));
  public static final Type HWORD = Type.def("HWORD", Type.CARD(16));
  public static final Type SBYTE = Type.def("SBYTE", Type.INT(8));
  public static final Type BYTE = Type.def("BYTE", Type.CARD(8));
  public static final Type BIT = Type.def("BIT", Type.CARD(1));
  public static final Type INDEX = Type.def("INDEX", Type.CARD(5));
  public static final Type SINGLE = Type.def("SINGLE", Type.FLOAT(23, 8));
  public static final Type COND_CODE = Type.def("COND_CODE", Type.CARD(3));
}

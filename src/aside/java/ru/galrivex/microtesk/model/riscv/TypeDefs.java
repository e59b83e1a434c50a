/*
 * Defines the named CARD, INT and FLOAT types that PE and TempVars use for storages and variables,
 * each created once as a static constant when the class loads; the private constructor prevents
 * instances.
 */
package ru.galrivex.microtesk.model.riscv;

import ru.galrivex.microtesk.model.data.Type;

/**
 * Class that defines types used in the model.
 * 
 */

public final class TypeDefs {
  private TypeDefs() {}

  /**
   * The X types fix the register width: XWORD and XINT are 64 bits, XDWORD and XLONG twice that.
   */
  public static final Type XWORD = Type.def("XWORD", Type.CARD(64));
  public static final Type XINT = Type.def("XINT", Type.INT(64));
  public static final Type XDWORD = Type.def("XDWORD", Type.CARD(128));
  public static final Type XLONG = Type.def("XLONG", Type.INT(128));

  public static final Type BIT = Type.def("BIT", Type.CARD(1));
  public static final Type BYTE = Type.def("BYTE", Type.CARD(8));
  public static final Type HWORD = Type.def("HWORD", Type.CARD(16));
  public static final Type WORD = Type.def("WORD", Type.CARD(32));
  public static final Type DWORD = Type.def("DWORD", Type.CARD(64));
  public static final Type QWORD = Type.def("QWORD", Type.CARD(128));

  public static final Type SHORT = Type.def("SHORT", Type.INT(16));
  public static final Type INT = Type.def("INT", Type.INT(32));
  public static final Type LONG = Type.def("LONG", Type.INT(64));

  /**
   * FLOAT takes the fraction width, then the exponent width; adding a sign bit gives 23 + 8 + 1 =
   * 32, 52 + 11 + 1 = 64 and 112 + 15 + 1 = 128.
   */
  public static final Type FLOAT32 = Type.def("FLOAT32", Type.FLOAT(23, 8));
  public static final Type FLOAT64 = Type.def("FLOAT64", Type.FLOAT(52, 11));
  public static final Type FLOAT128 = Type.def("FLOAT128", Type.FLOAT(112, 15));

  public static final Type CSR_ADDRESS = Type.def("CSR_ADDRESS", Type.CARD(12));
}

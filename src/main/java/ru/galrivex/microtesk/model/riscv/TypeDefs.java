/*
 * Defines the model's named data types as constants, each built by Type.def from a name and a
 * CARD, INT or FLOAT base of a given width; TempVars takes its variable types from here. The
 * private constructor means the class is only a holder of constants.
 */
package ru.galrivex.microtesk.model.riscv;

import ru.galrivex.microtesk.model.data.Type;

public final class TypeDefs {
  private TypeDefs() {}

  /**
   * XWORD, DWORD and CSR_TYPE all use CARD(64) but under separate names, and XDWORD and QWORD
   * likewise both use CARD(128).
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
  /**
   * 16 << 1 is 32 and 16 << 2 is 64.
   */
  public static final Type INT = Type.def("INT", Type.INT(16 << 1));
  public static final Type LONG = Type.def("LONG", Type.INT(16 << 2));

  public static final Type FLOAT32 = Type.def("FLOAT32", Type.FLOAT(23, 8));
  public static final Type FLOAT64 = Type.def("FLOAT64", Type.FLOAT(52, 11));
  public static final Type FLOAT128 = Type.def("FLOAT128", Type.FLOAT(112, 15));

  public static final Type CSR_TYPE = Type.def("CSR_TYPE", Type.CARD(64));
  public static final Type CSR_ADDRESS = Type.def("CSR_ADDRESS", Type.CARD(12));
}

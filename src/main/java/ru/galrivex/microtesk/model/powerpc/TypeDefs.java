/*
 * Named data types for the PowerPC model, each registered once through Type.def under its name and
 * built from Type.CARD, Type.INT or Type.FLOAT with the given sizes. The constants are static, so
 * every decoder and operation shares the same Type objects.
 */
package ru.galrivex.microtesk.model.powerpc;

import ru.galrivex.microtesk.model.data.Type;

public final class TypeDefs {
  /**
   * Holds only constants, so no instances are made.
   */
  private TypeDefs() {}

  public static final Type BIT = Type.def("BIT", Type.CARD(1));
  /**
   * Five bits give the values 0..31, one per bit position of a 32-bit WORD.
   */
  public static final Type SHIFT = Type.def("SHIFT", Type.CARD(5));
  public static final Type BYTE = Type.def("BYTE", Type.CARD(8));
  public static final Type HWORD = Type.def("HWORD", Type.CARD(16));
  public static final Type WORD = Type.def("WORD", Type.CARD(32));
  public static final Type DWORD = Type.def("DWORD", Type.CARD(64));
  public static final Type QWORD = Type.def("QWORD", Type.CARD(128));

  /**
   * A condition register field number, 0..7.
   */
  public static final Type CRFD = Type.def("CRFD", Type.CARD(3));
  /**
   * A doubleword index into MEM, which holds 2^29 doublewords.
   */
  public static final Type POWERPC_ADDRESS = Type.def("POWERPC_ADDRESS", Type.CARD(29));

  public static final Type SHORT = Type.def("SHORT", Type.INT(16));
  public static final Type INT = Type.def("INT", Type.INT(32));
  public static final Type LONG = Type.def("LONG", Type.INT(64));

  /**
   * The sizes 23 and 8, and 52 and 11, match the fraction and exponent widths of IEEE 754 single
   * and double precision.
   */
  public static final Type FLOAT32 = Type.def("FLOAT32", Type.FLOAT(23, 8));
  public static final Type FLOAT64 = Type.def("FLOAT64", Type.FLOAT(52, 11));
}

/*
 * Names the MIPS64 model's data types by width, for TempVars and the decoders to share.
 */
package ru.galrivex.microtesk.model.mips64;

import ru.galrivex.microtesk.model.data.Type;

public final class TypeDefs {
  private TypeDefs() {}

  /**
   * Type.CARD types, with widths doubling from 8 to 128 bits and BIT a single bit.
   */
  public static final Type BIT = Type.def("BIT", Type.CARD(1));
  public static final Type BYTE = Type.def("BYTE", Type.CARD(8));
  public static final Type HWORD = Type.def("HWORD", Type.CARD(16));
  public static final Type WORD = Type.def("WORD", Type.CARD(32));
  public static final Type DWORD = Type.def("DWORD", Type.CARD(64));
  public static final Type QWORD = Type.def("QWORD", Type.CARD(128));

  /**
   * Type.INT types of 16, 32 and 64 bits; the decoders read 16-bit immediates as SHORT.
   */
  public static final Type SHORT = Type.def("SHORT", Type.INT(16));
  public static final Type INT = Type.def("INT", Type.INT(32));
  public static final Type LONG = Type.def("LONG", Type.INT(64));

  /**
   * With one sign bit the two parameters make the total width: 23 + 8 + 1 = 32 and 52 + 11 + 1 =
   * 64.
   */
  public static final Type FLOAT32 = Type.def("FLOAT32", Type.FLOAT(23, 8));
  public static final Type FLOAT64 = Type.def("FLOAT64", Type.FLOAT(52, 11));

  /**
   * A JTLB entry as tlbwi and tlbwr write it: EntryLo1<31..0>, EntryLo0<31..0> and the 64-bit
   * EntryHi, 32 + 32 + 64 = 128 bits.
   */
  public static final Type JTLB_ENTRY = Type.def("JTLB_ENTRY", Type.CARD(128));
}

package ru.galrivex.microtesk.model.x86nasm;

import ru.galrivex.microtesk.model.data.Type;

public final class TypeDefs {
  private TypeDefs() {}

  public static final Type BIT = Type.def("BIT", Type.CARD(1));
  public static final Type BYTE = Type.def("BYTE", Type.CARD(8));
  public static final Type SBYTE = Type.def("SBYTE", Type.INT(8));
  public static final Type WORD = Type.def("WORD", Type.CARD(16));
  public static final Type SWORD = Type.def("SWORD", Type.INT(16));
  public static final Type DWORD = Type.def("DWORD", Type.CARD(32));

  /**
   * Three bits index the eight general registers and the segment registers.
   */
  public static final Type INDEX = Type.def("INDEX", Type.CARD(3));

  /**
   * Size of an instruction image in bytes.
   */
  public static final Type SIZE = Type.def("SIZE", Type.CARD(8));

  /**
   * Twenty bits address the 1 MB memory: a segment shifted left by 4 plus a 16-bit offset.
   */
  public static final Type addR = Type.def("addR", Type.CARD(20));
}

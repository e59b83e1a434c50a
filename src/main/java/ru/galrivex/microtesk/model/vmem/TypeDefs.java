/*
 * Defines the named data types BYTE, HWORD and INDEX as CARD types of 8, 16 and 4 bits.
 */
package ru.galrivex.microtesk.model.vmem;

import ru.galrivex.microtesk.model.data.Type;

public final class TypeDefs
{
  private TypeDefs() {}

  public final static Type BYTE  = Type.def("BYTE", Type.CARD(8));
  public final static Type HWORD = Type.def("HWORD", Type.CARD(16));
  public final static Type INDEX = Type.def("INDEX", Type.CARD(4));
}

/*
 * Joins PSEUDO_LABEL and PSEUDO_IMM as alternatives under the single MODE name PSEUDO_OFFSET
 * through INFO.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class PSEUDO_OFFSET extends IsaPrimitive
{
  public final static String NAME = "PSEUDO_OFFSET"; 

  /**
   * Because the constructor is private, no instance or outside subclass can be made; the class
   * serves only through its INFO descriptor.
   */
  private PSEUDO_OFFSET() {}

  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.MODE,
      NAME,
      new IsaPrimitiveInfo[] {
      PSEUDO_LABEL.INFO,
      PSEUDO_IMM.INFO});
}

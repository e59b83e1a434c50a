/*
 * Collects the INFO descriptors of andi, ori and xori into the OP-kind descriptor
 * Mips32LogicalRRI.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips32LogicalRRI extends IsaPrimitive {
  /**
   * With only this private constructor, the abstract class cannot be instantiated or extended from
   * outside.
   */
  private Mips32LogicalRRI() { }

  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips32LogicalRRI",
    new IsaPrimitiveInfo[] {
        andi.INFO,
        ori.INFO,
        xori.INFO,
    }
  );
  public static final String NAME = "Mips32LogicalRRI";
}

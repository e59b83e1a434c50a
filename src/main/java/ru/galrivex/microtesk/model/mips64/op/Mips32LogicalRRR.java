/*
 * Collects the INFO descriptors of four operation classes into the OP-kind descriptor
 * Mips32LogicalRRR.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips32LogicalRRR extends IsaPrimitive {
  private Mips32LogicalRRR() { }

  /**
   * Accessing each listed INFO triggers initialization of its class before the array is filled, so
   * this group is built after its members.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips32LogicalRRR",
    new IsaPrimitiveInfo[] {
       and.INFO,
       nor.INFO,
       or.INFO,
       xor.INFO,
    }
  );
  public static final String NAME = "Mips32LogicalRRR";
}

/*
 * Bundles the INFO descriptors of rotr, sll, sra and srl into the OP-kind descriptor
 * Mips32ShiftRRI.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips32ShiftRRI extends IsaPrimitive {
  private Mips32ShiftRRI() { }

  /**
   * This group is nested inside Mips32ShiftOp, which reaches these four entries through it.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips32ShiftRRI",
    new IsaPrimitiveInfo[] {
        rotr.INFO,
        sll.INFO,
        sra.INFO,
        srl.INFO,
    }
  );
  public static final String NAME = "Mips32ShiftRRI";
}

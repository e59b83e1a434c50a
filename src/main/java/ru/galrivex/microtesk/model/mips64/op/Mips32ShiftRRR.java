/*
 * Bundles the INFO descriptors of rotrv, sllv, srav and srlv into the OP-kind descriptor
 * Mips32ShiftRRR.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips32ShiftRRR extends IsaPrimitive {
  private Mips32ShiftRRR() { }

  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips32ShiftRRR",
    new IsaPrimitiveInfo[] {
       rotrv.INFO,
       sllv.INFO,
       srav.INFO,
       srlv.INFO,
    }
  );
  /**
   * NAME repeats the string passed to INFO; a rename has to change both literals.
   */
  public static final String NAME = "Mips32ShiftRRR";
}

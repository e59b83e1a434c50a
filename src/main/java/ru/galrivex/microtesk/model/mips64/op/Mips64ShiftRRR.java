/*
 * Collects the INFO descriptors of drotrv, dsllv, dsrav and dsrlv into the OP-kind descriptor
 * Mips64ShiftRRR.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips64ShiftRRR extends IsaPrimitive {
  /**
   * The private constructor on this abstract class rules out instances, so only its static fields
   * are reachable.
   */
  private Mips64ShiftRRR() { }

  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips64ShiftRRR",
    new IsaPrimitiveInfo[] {
        drotrv.INFO,
        dsllv.INFO,
        dsrav.INFO,
        dsrlv.INFO,
    }
  );
  public static final String NAME = "Mips64ShiftRRR";
}

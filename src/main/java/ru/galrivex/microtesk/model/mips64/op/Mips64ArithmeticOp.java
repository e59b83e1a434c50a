/*
 * Builds the OP-kind descriptor Mips64ArithmeticOp from four nested groups, Mips64ArithmeticRRR,
 * RRI, RR and RI.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips64ArithmeticOp extends IsaPrimitive {
  private Mips64ArithmeticOp() { }

  /**
   * Counting through the groups gives twenty-one entries one level down: twelve, three, four and
   * two in the listed order.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips64ArithmeticOp",
    new IsaPrimitiveInfo[] {
       Mips64ArithmeticRRR.INFO,
       Mips64ArithmeticRRI.INFO,
       Mips64ArithmeticRR.INFO,
       Mips64ArithmeticRI.INFO,
     }
  );
  public static final String NAME = "Mips64ArithmeticOp";
}

/*
 * Declares an OP-kind choice between Mips64TArithmeticRRR and Mips32LogicalRRR, with INFO built
 * once when the class initializes.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class Mips64AluOpRR extends IsaPrimitive {
  public final static String NAME = "Mips64AluOpRR";
  public final static IsaPrimitiveInfoOr INFO;

  static {
    new Mips64AluOpRR();
    // Mips64TArithmeticRRR is itself a choice, so picking it leads to a second choice among its
    // own alternatives.
    INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      NAME,
      new IsaPrimitiveInfo[] {
        Mips64TArithmeticRRR.INFO,
        Mips32LogicalRRR.INFO
      }
    );
  }

  private Mips64AluOpRR() {}
}

/*
 * Gathers add, addu, sub and subu as alternatives of one OP-kind primitive, whose INFO is built
 * once at class initialization.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class Mips64TArithmeticRRR extends IsaPrimitive {
  public final static String NAME = "Mips64TArithmeticRRR";
  public final static IsaPrimitiveInfoOr INFO;

  static {
    new Mips64TArithmeticRRR();
    // Mips64AluOpRR lists this INFO, so these four primitives are reachable through that outer
    // choice.
    INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP,
      NAME,
      new IsaPrimitiveInfo[] {
        add.INFO,
        addu.INFO,
        sub.INFO,
        subu.INFO
      }
    );
  }

  private Mips64TArithmeticRRR() {}
}

/*
 * Collects the INFO descriptors of twelve operation classes, dadd through dsubu, into the OP-kind
 * descriptor Mips64ArithmeticRRR.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips64ArithmeticRRR extends IsaPrimitive {
  private Mips64ArithmeticRRR() { }

  /**
   * These twelve entries are the largest share of the twenty-one that Mips64ArithmeticOp reaches
   * through its four groups; the trailing comma adds no element.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips64ArithmeticRRR",
    new IsaPrimitiveInfo[] {
      dadd.INFO,
      daddu.INFO,
      ddiv_reg.INFO,
      dmod_reg.INFO,
      ddivu_reg.INFO,
      dmodu_reg.INFO,
      dmul_reg.INFO,
      dmuh_reg.INFO,
      dmulu_reg.INFO,
      dmuhu_reg.INFO,
      dsub.INFO,
      dsubu.INFO,
    }
  );
  public static final String NAME = "Mips64ArithmeticRRR";
}

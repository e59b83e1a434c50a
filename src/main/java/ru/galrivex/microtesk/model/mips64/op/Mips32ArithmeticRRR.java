/*
 * Collects the INFO descriptors of thirteen operation classes into one OP-kind descriptor named
 * Mips32ArithmeticRRR.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips32ArithmeticRRR extends IsaPrimitive {
  private Mips32ArithmeticRRR() { }

  /**
   * The trailing comma after mulu_reg.INFO is allowed in Java array initializers and adds no
   * element, so the array holds exactly thirteen entries in the listed order.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips32ArithmeticRRR",
    new IsaPrimitiveInfo[] {
       add.INFO,
       addu.INFO,
       div_reg.INFO,
       mod_reg.INFO,
       divu_reg.INFO,
       modu_reg.INFO,
       sub.INFO,
       subu.INFO,
       mul.INFO,
       mul_reg.INFO,
       muh_reg.INFO,
       muhu_reg.INFO,
       mulu_reg.INFO,
     }
  );

  public static final String NAME = "Mips32ArithmeticRRR";
}

/*
 * Builds one OP-kind descriptor named Mips32ArithmeticRR that bundles the INFO descriptors of ten
 * operation classes.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips32ArithmeticRR extends IsaPrimitive {
  /**
   * As the only constructor of an abstract class, this private one leaves no way to create an
   * instance, so the class carries just its static fields.
   */
  private Mips32ArithmeticRR() { }

  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips32ArithmeticRR",
    new IsaPrimitiveInfo[] {
       clo.INFO,
       clz.INFO,
       div.INFO,
       divu.INFO,
       madd.INFO,
       maddu.INFO,
       multu.INFO,
       mult.INFO,
       msub.INFO,
       msubu.INFO,
    }
  );

  public static final String NAME = "Mips32ArithmeticRR";
}

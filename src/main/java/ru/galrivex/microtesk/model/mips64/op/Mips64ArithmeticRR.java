/*
 * Wraps the INFO descriptors of ddiv, ddivu, dmult and dmultu into the OP-kind descriptor
 * Mips64ArithmeticRR.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips64ArithmeticRR extends IsaPrimitive {
  private Mips64ArithmeticRR() { }

  /**
   * This group is one of the four members of Mips64ArithmeticOp and supplies four of the entries
   * reached through it.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips64ArithmeticRR",
    new IsaPrimitiveInfo[] {
       ddiv.INFO,
       ddivu.INFO,
       dmult.INFO,
       dmultu.INFO,
    }
  );
  public static final String NAME = "Mips64ArithmeticRR";
}

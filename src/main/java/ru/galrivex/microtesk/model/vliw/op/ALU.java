/*
 * Groups integer operations into one alternative, named ALU, that an operation slot can be
 * resolved to.
 */
package ru.galrivex.microtesk.model.vliw.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * The integer operations a channel may hold.
 */
public abstract class ALU extends IsaPrimitive
{
  public static final String NAME = "ALU";

  /**
   * The private constructor prevents instances; only the static INFO is used.
   */
  private ALU() {}

  /**
   * Fourteen alternatives are listed, and each is one operation's INFO.
   */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
      new IsaPrimitiveInfo[] {
        ADD.INFO,
        ADDI.INFO,
        SUB.INFO,
        MUL.INFO,
        SLL.INFO,
        SRL.INFO,
        MOVN.INFO,
        MOVZ.INFO,
        MOVE.INFO,
        AND.INFO,
        OR.INFO,
        XOR.INFO,
        SLT.INFO,
        SLTI.INFO
      });
}

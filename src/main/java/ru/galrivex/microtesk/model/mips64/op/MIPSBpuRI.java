/*
 * Joins fifteen alternatives, bal through bltzl followed by jialc and jic, into one OP-kind
 * IsaPrimitiveInfoOr named by the same string as NAME.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * MIPS Branch and Jump instructions with register and immediate operands.
 */
public abstract class MIPSBpuRI extends IsaPrimitive {
  public static final String NAME = "MIPSBpuRI";

  private MIPSBpuRI() {}

  /**
   * Every listed INFO is read when this class initializes, so each of the fifteen classes
   * initializes first; a cycle back to this field would leave it null.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPSBpuRI",
        bal.INFO ,
bgez.INFO ,
bgezal.INFO ,
bgezall.INFO ,
bgezl.INFO ,
bgtz.INFO ,
bgtzl.INFO ,
blez.INFO ,
blezl.INFO ,
bltz.INFO ,
bltzal.INFO ,
bltzall.INFO ,
bltzl.INFO ,
jialc.INFO ,
jic.INFO );
}

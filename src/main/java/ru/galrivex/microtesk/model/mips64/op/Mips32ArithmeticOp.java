/*
 * Builds an OP-kind IsaPrimitiveInfoOr over four alternatives: three nested infos,
 * Mips32ArithmeticRRR, Mips32ArithmeticRR and Mips32ArithmeticRRI, plus the single operation
 * addiupc.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * 32-bit Arithmetic Instructions of the MIPS architecture.
 */
public abstract class Mips32ArithmeticOp extends IsaPrimitive {
  public static final String NAME = "Mips32ArithmeticOp";

  private Mips32ArithmeticOp() {}

  /**
   * Nested ORs and a plain operation sit side by side in one argument list; each INFO read here
   * initializes its class first.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "Mips32ArithmeticOp",
        Mips32ArithmeticRRR.INFO , 
Mips32ArithmeticRR.INFO ,
Mips32ArithmeticRRI.INFO ,
addiupc.INFO );
}

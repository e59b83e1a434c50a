/*
 * Declares the ALU operation group as a holder of static data only. INFO lists the alternatives a
 * MipsAluOp argument may take, and NAME repeats the same name string.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MipsAluOp extends IsaPrimitive {
  /**
   * This is the only constructor and it is private, so the class is never instantiated or
   * subclassed from outside.
   */
  private MipsAluOp() { }

  /**
   * Nests seven groups plus lui. Reading them initializes every listed subtree before this field
   * is assigned.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "MipsAluOp",
    new IsaPrimitiveInfo[] {
       Mips32ArithmeticOp.INFO,
       Mips32ConditionTestingOp.INFO,
       Mips32LogicalOp.INFO,
       Mips32ShiftOp.INFO,
       Mips64ArithmeticOp.INFO,
       Mips64ShiftOp.INFO,
       Mips64InsertsOp.INFO,
       lui.INFO,
    }
  );
  public static final String NAME = "MipsAluOp";
}

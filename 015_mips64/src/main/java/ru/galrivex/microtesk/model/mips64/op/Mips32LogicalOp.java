package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;

public abstract class Mips32LogicalOp extends IsaPrimitive {
  private Mips32LogicalOp() { }

  /**
   * Nests the register and immediate logical groups; Mips32LogicalRRR is read first, so it
   * initializes first unless already initialized.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips32LogicalOp",
    new IsaPrimitiveInfo[] {
       Mips32LogicalRRR.INFO,
       Mips32LogicalRRI.INFO,
     }
  );
  public static final String NAME = "Mips32LogicalOp";
}

/*
 * Groups blr, br and ret into one OR-kind OP descriptor, so any of the three can stand where this
 * name is expected. INFO is built once in the static block, and the private constructor stops
 * other code from creating instances.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class UncondBranchReg extends IsaPrimitive {
  public final static String NAME = "UncondBranchReg";

  public final static IsaPrimitiveInfoOr INFO;

  static {
    new UncondBranchReg();
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME, new IsaPrimitiveInfo[] { blr.INFO, br.INFO, ret.INFO });
  }

  private UncondBranchReg() {}
}

/*
 * Groups four operation descriptors under one composite descriptor of kind OP, named by NAME,
 * exposed as the static INFO.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Op extends IsaPrimitive {
  public static final String NAME = "Op";

  /**
   * The private constructor means no code outside this class can create or subclass Op.
   */
  private Op() {}

  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP,
    NAME,
    new IsaPrimitiveInfo[] {
      PowerPCAluOp.INFO,
      PowerPCBpuOp.INFO,
      PowerPCMmuOp.INFO,
      PowerPCNopOp.INFO,
    });
}

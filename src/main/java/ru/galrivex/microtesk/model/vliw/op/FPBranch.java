/*
 * Groups the two branch descriptors BFF and BFT into one IsaPrimitiveInfoOr named FPBranch.
 */
package ru.galrivex.microtesk.model.vliw.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * The branches on FP condition flags, which only channel 1 holds.
 */
public abstract class FPBranch extends IsaPrimitive
{
  public static final String NAME = "FPBranch";

  /**
   * No instances are possible. The class serves only as a holder for INFO.
   */
  private FPBranch() {}

  /**
   * The array fixes which descriptors the group accepts.
   */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
      new IsaPrimitiveInfo[] {
        BFF.INFO,
        BFT.INFO
      });
}

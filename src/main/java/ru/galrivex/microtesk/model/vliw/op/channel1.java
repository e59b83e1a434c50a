/*
 * Defines the alternative set named channel1 as an OR-descriptor over the INFO objects of ALU,
 * LoadStore, Branch, FP and FPBranch. The class cannot be instantiated and serves only to hold
 * INFO.
 */
package ru.galrivex.microtesk.model.vliw.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class channel1
extends IsaPrimitive
{
  public static final String NAME = "channel1";
  public static final IsaPrimitiveInfoOr INFO;

  /**
   * Private together with abstract, so no instance and no outside subclass can exist.
   */
  private channel1(){};

  static
  {
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
      new IsaPrimitiveInfo[] {
        ru.galrivex.microtesk.model.vliw.op.ALU.INFO, ru.galrivex.microtesk.model.vliw.op.LoadStore.INFO, ru.galrivex.microtesk.model.vliw.op.Branch.INFO, ru.galrivex.microtesk.model.vliw.op.FP.INFO, ru.galrivex.microtesk.model.vliw.op.FPBranch.INFO
      }); // ru.galrivex.microtesk.model.vliw.op.channel1
  }
}

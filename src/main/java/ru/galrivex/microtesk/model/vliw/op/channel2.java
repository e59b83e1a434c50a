/*
 * Defines the alternative set named channel2 as an OR-descriptor over ALU, LoadStore, FP and NOP.
 * Compared with channel1, it drops Branch and FPBranch and adds NOP.
 */
package ru.galrivex.microtesk.model.vliw.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class channel2
extends IsaPrimitive
{
  public static final String NAME = "channel2";
  public static final IsaPrimitiveInfoOr INFO;

  private channel2(){};

  static
  {
    // INFO is assigned once, during class initialization, when the listed INFO fields are read.
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
      new IsaPrimitiveInfo[] {
        ru.galrivex.microtesk.model.vliw.op.ALU.INFO, ru.galrivex.microtesk.model.vliw.op.LoadStore.INFO, ru.galrivex.microtesk.model.vliw.op.FP.INFO, ru.galrivex.microtesk.model.vliw.op.NOP.INFO
      }); // ru.galrivex.microtesk.model.vliw.op.channel2
  }
}

/*
 * Sits above the 32-bit and 64-bit groups as one OP group named "MipsAluOp". Its eight members are
 * the seven listed groups followed by lui, kept in the order they are written.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MipsAluOp extends MetaGroup
{
  private static MipsAluOp instance = null;

  public static MipsAluOp get()
  {
    if (null == instance)
      instance = new MipsAluOp();
    return instance;
  }

  private MipsAluOp()
  {
    // The first build calls get() on every member. For the member groups shown here, that in turn
    // builds their own members, so the subtree below comes into being at once.
    super(Kind.OP,
          "MipsAluOp",
          new MetaData[]{
              Mips32ArithmeticOp.get(),
              Mips32ConditionTestingOp.get(),
              Mips32LogicalOp.get(),
              Mips32ShiftOp.get(),
              Mips64ArithmeticOp.get(),
              Mips64ShiftOp.get(),
              Mips64InsertsOp.get(),
              lui.get()});
  }
}

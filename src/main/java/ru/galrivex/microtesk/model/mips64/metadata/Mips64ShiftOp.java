/*
 * Joins two nested groups, Mips64ShiftRRI and Mips64ShiftRRR, with the entry dbitswap into one OP
 * group named "Mips64ShiftOp", which is created once on the first get().
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips64ShiftOp extends MetaGroup
{
  private static Mips64ShiftOp instance = null;

  public static Mips64ShiftOp get()
  {
    if (null == instance)
      instance = new Mips64ShiftOp();
    return instance;
  }

  private Mips64ShiftOp()
  {
    super(Kind.OP,
          "Mips64ShiftOp",
          new MetaData[]{
              Mips64ShiftRRI.get(),
              Mips64ShiftRRR.get(),
              dbitswap.get()});
  }
}

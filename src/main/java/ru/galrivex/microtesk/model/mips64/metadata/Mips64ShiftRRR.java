/*
 * Defines the singleton OP group "Mips64ShiftRRR", which holds drotrv, dsllv, dsrav and dsrlv. It
 * is the second child of Mips64ShiftOp and has the same four-member layout as Mips32ShiftRRR.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips64ShiftRRR extends MetaGroup
{
  private static Mips64ShiftRRR instance = null;

  public static Mips64ShiftRRR get()
  {
    if (null == instance)
      instance = new Mips64ShiftRRR();
    return instance;
  }

  private Mips64ShiftRRR()
  {
    super(Kind.OP,
          "Mips64ShiftRRR",
          new MetaData[]{drotrv.get(), dsllv.get(), dsrav.get(), dsrlv.get()});
  }
}

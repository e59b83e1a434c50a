/*
 * Describes one operation group, Kind.OP, named "Mips32ShiftRRR". Its four members are rotrv,
 * sllv, srav and srlv, and each is fetched through its own get().
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips32ShiftRRR extends MetaGroup
{
  private static Mips32ShiftRRR instance = null;

  public static Mips32ShiftRRR get()
  {
    // The first call builds the instance, and later calls return that same object.
    if (null == instance)
      instance = new Mips32ShiftRRR();
    return instance;
  }

  private Mips32ShiftRRR()
  {
    super(Kind.OP,
          "Mips32ShiftRRR",
          new MetaData[]{rotrv.get(), sllv.get(), srav.get(), srlv.get()});
  }
}

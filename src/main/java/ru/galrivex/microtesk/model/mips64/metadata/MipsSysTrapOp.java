/*
 * Supplies the OP group "MipsSysTrapOp" as a single instance shared through get(). Its thirteen
 * members are break_ins followed by twelve entries whose names begin with t.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MipsSysTrapOp extends MetaGroup
{
  private static MipsSysTrapOp instance = null;

  public static MipsSysTrapOp get()
  {
    if (null == instance)
      instance = new MipsSysTrapOp();
    return instance;
  }

  private MipsSysTrapOp()
  {
    // This group is the first member of MipsSysOp, so building that group starts by building this
    // one and its thirteen entries.
    super(Kind.OP,
          "MipsSysTrapOp",
          new MetaData[]{
              break_ins.get(),
              teq.get(),
              teqi.get(),
              tge.get(),
              tgei.get(),
              tgeiu.get(),
              tgeu.get(),
              tlt.get(),
              tlti.get(),
              tltiu.get(),
              tltu.get(),
              tne.get(),
              tnei.get()});
  }
}

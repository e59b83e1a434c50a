/*
 * Supplies the OP group "Mips64InsertsOp" as one shared instance whose six members are ext, ins,
 * dins, dinsm, dinsu and wsbh. MipsAluOp places it seventh among its members.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips64InsertsOp extends MetaGroup
{
  private static Mips64InsertsOp instance = null;

  public static Mips64InsertsOp get()
  {
    if (null == instance)
      instance = new Mips64InsertsOp();
    return instance;
  }

  private Mips64InsertsOp()
  {
    super(Kind.OP,
          "Mips64InsertsOp",
          new MetaData[]{
              ext.get(),
              ins.get(),
              dins.get(),
              dinsm.get(),
              dinsu.get(),
              wsbh.get()});
  }
}

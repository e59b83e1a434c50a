/*
 * Declares the two-member OP group "MipsNopOp", containing nop and ssnop. It is built on the first
 * call to get(), and every later call returns the same object.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MipsNopOp extends MetaGroup
{
  private static MipsNopOp instance = null;

  public static MipsNopOp get()
  {
    if (null == instance)
      instance = new MipsNopOp();
    return instance;
  }

  private MipsNopOp()
  {
    super(Kind.OP,
          "MipsNopOp",
          new MetaData[]{nop.get(), ssnop.get()});
  }
}

/*
 * Holds the singleton OP group "Mips64ArithmeticRR", whose four members are ddiv, ddivu, dmult and
 * dmultu. It is itself the third child of Mips64ArithmeticOp.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips64ArithmeticRR extends MetaGroup
{
  private static Mips64ArithmeticRR instance = null;

  public static Mips64ArithmeticRR get()
  {
    // The null check means construction happens once, and every later get() returns the same
    // object.
    if (null == instance)
      instance = new Mips64ArithmeticRR();
    return instance;
  }

  private Mips64ArithmeticRR()
  {
    super(Kind.OP,
          "Mips64ArithmeticRR",
          new MetaData[]{
              ddiv.get(),
              ddivu.get(),
              dmult.get(),
              dmultu.get()});
  }
}

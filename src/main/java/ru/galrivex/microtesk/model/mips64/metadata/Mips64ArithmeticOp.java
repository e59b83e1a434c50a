/*
 * Builds a single Kind.OP group named "Mips64ArithmeticOp" that nests four other groups from this
 * package, so it is an inner node of a tree of groups rather than a leaf.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips64ArithmeticOp extends MetaGroup
{
  private static Mips64ArithmeticOp instance = null;

  public static Mips64ArithmeticOp get()
  {
    if (null == instance)
      instance = new Mips64ArithmeticOp();
    return instance;
  }

  private Mips64ArithmeticOp()
  {
    // Each child's get() is called here, so building this group on first use also builds all four
    // children.
    super(Kind.OP,
          "Mips64ArithmeticOp",
          new MetaData[]{
              Mips64ArithmeticRRR.get(),
              Mips64ArithmeticRRI.get(),
              Mips64ArithmeticRR.get(),
              Mips64ArithmeticRI.get()});
  }
}

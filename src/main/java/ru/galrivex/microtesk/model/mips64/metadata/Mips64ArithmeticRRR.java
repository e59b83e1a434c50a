/*
 * Declares the OP group "Mips64ArithmeticRRR", the largest arithmetic group here, with twelve
 * members passed in one fixed array. It is the first child of Mips64ArithmeticOp.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips64ArithmeticRRR extends MetaGroup
{
  private static Mips64ArithmeticRRR instance = null;

  public static Mips64ArithmeticRRR get()
  {
    if (null == instance)
      instance = new Mips64ArithmeticRRR();
    return instance;
  }

  private Mips64ArithmeticRRR()
  {
    // Each member is reached through its own get(), so listing an entry here also creates it the
    // first time this group is built. Members keep the array order, from dadd to dsubu.
    super(Kind.OP,
          "Mips64ArithmeticRRR",
          new MetaData[]{
              dadd.get(),
              daddu.get(),
              ddiv_reg.get(),
              dmod_reg.get(),
              ddivu_reg.get(),
              dmodu_reg.get(),
              dmul_reg.get(),
              dmuh_reg.get(),
              dmulu_reg.get(),
              dmuhu_reg.get(),
              dsub.get(),
              dsubu.get()});
  }
}

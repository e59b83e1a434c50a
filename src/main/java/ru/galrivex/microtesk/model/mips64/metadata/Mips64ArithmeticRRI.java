/*
 * Provides the OP group "Mips64ArithmeticRRI", whose three members are daddi, daddiu and daui. It
 * is a single instance created on the first get() and shared with the parent Mips64ArithmeticOp.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips64ArithmeticRRI extends MetaGroup
{
  private static Mips64ArithmeticRRI instance = null;

  public static Mips64ArithmeticRRI get()
  {
    if (null == instance)
      instance = new Mips64ArithmeticRRI();
    return instance;
  }

  private Mips64ArithmeticRRI()
  {
    super(Kind.OP,
          "Mips64ArithmeticRRI",
          new MetaData[]{daddi.get(), daddiu.get(), daui.get()});
  }
}

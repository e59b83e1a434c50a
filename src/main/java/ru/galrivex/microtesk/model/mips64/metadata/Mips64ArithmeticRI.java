/*
 * Defines a lazily created singleton group of kind OP named "Mips64ArithmeticRI", which holds the
 * two entries dahi and dati. Mips64ArithmeticOp lists it among its members.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips64ArithmeticRI extends MetaGroup
{
  private static Mips64ArithmeticRI instance = null;

  public static Mips64ArithmeticRI get()
  {
    if (null == instance)
      instance = new Mips64ArithmeticRI();
    return instance;
  }

  private Mips64ArithmeticRI()
  {
    super(Kind.OP,
          "Mips64ArithmeticRI",
          new MetaData[]{dahi.get(), dati.get()});
  }
}

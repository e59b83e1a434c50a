/*
 * Builds a single shared MetaAddressingMode named "USCRATCH" of type TypeDefs.XWORD, with all
 * flags false and a trailing 0; get() creates it once and returns the same object on later calls.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class USCRATCH extends MetaAddressingMode
{
  private static USCRATCH instance = null;

  public static USCRATCH get()
  {
    if (null == instance)
      instance = new USCRATCH();
    return instance;
  }

  private USCRATCH()
  {
    super(
      "USCRATCH",
      TypeDefs.XWORD,
      false,
      false,
      false,
      false,
      false,
      0
      );

  }
}

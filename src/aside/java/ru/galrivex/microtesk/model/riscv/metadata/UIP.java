/*
 * Builds one shared MetaAddressingMode named "UIP" of type TypeDefs.XWORD, with every flag false
 * and a trailing 0; get() creates it on first call and returns that object afterwards.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class UIP extends MetaAddressingMode
{
  private static UIP instance = null;

  public static UIP get()
  {
    if (null == instance)
      instance = new UIP();
    return instance;
  }

  private UIP()
  {
    super(
      "UIP",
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

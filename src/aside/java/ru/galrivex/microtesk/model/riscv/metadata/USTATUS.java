/*
 * Builds a single shared MetaAddressingMode named "USTATUS" of type TypeDefs.XWORD, with all flags
 * false and a trailing 0; get() creates it once and returns the same object on later calls.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class USTATUS extends MetaAddressingMode
{
  private static USTATUS instance = null;

  public static USTATUS get()
  {
    if (null == instance)
      instance = new USTATUS();
    return instance;
  }

  private USTATUS()
  {
    super(
      "USTATUS",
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

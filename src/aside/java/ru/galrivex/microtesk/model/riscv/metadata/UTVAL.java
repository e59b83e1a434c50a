/*
 * Builds one shared MetaAddressingMode named "UTVAL" of type TypeDefs.XWORD, with every flag false
 * and a trailing 0; get() creates it on first call and returns that object afterwards.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class UTVAL extends MetaAddressingMode
{
  private static UTVAL instance = null;

  public static UTVAL get()
  {
    if (null == instance)
      instance = new UTVAL();
    return instance;
  }

  private UTVAL()
  {
    super(
      "UTVAL",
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

/*
 * Builds one shared MetaAddressingMode named "UTVEC" of type TypeDefs.XWORD, with every flag false
 * and a trailing 0; get() creates it on first call and returns that object afterwards.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class UTVEC extends MetaAddressingMode
{
  private static UTVEC instance = null;

  public static UTVEC get()
  {
    if (null == instance)
      instance = new UTVEC();
    return instance;
  }

  private UTVEC()
  {
    super(
      "UTVEC",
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

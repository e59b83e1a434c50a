/*
 * Singleton metadata for a one-argument byte helper: unlike the add and sub helpers it registers
 * only op1, typed TypeDefs.BYTE and given without an argument mode.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class dec_proc_byte extends MetaOperation
{
  private static dec_proc_byte instance = null;

  public static dec_proc_byte get()
  {
    if (null == instance)
      instance = new dec_proc_byte();

    return instance;
  }

  private dec_proc_byte()
  {
    super
    (
      "dec_proc_byte", "dec_proc_byte",
      true, false, false, false, false, false, 0
    );

    /* Arguments. */
    addArgument(new MetaArgument("op1", TypeDefs.BYTE));
  }
}

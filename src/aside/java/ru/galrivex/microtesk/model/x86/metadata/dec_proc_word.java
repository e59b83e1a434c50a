/*
 * Single-argument word-typed helper metadata, built once by get(). It matches dec_proc_byte in its
 * flag values and differs only in declaring op1 as TypeDefs.WORD.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class dec_proc_word extends MetaOperation
{
  private static dec_proc_word instance = null;

  public static dec_proc_word get()
  {
    if (null == instance)
      instance = new dec_proc_word();

    return instance;
  }

  private dec_proc_word()
  {
    super
    (
      "dec_proc_word", "dec_proc_word",
      true, false, false, false, false, false, 0
    );

    /* Arguments. */
    addArgument(new MetaArgument("op1", TypeDefs.WORD));
  }
}

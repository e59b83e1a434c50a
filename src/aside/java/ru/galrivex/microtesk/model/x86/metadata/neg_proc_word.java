/*
 * Same shape as neg_proc_byte but with op1 typed TypeDefs.WORD. get() builds the single instance
 * on first use, so the argument list is registered once.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class neg_proc_word extends MetaOperation
{
  private static neg_proc_word instance = null;

  public static neg_proc_word get()
  {
    if (null == instance)
      instance = new neg_proc_word();

    return instance;
  }

  private neg_proc_word()
  {
    super
    (
      "neg_proc_word", "neg_proc_word",
      true, false, false, false, false, false, 0
    );

    /* Arguments. */
    addArgument(new MetaArgument("op1", TypeDefs.WORD));
  }
}

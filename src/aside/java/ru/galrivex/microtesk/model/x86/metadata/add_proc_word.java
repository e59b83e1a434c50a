/*
 * Word-typed counterpart of add_proc_byte: one lazily built metadata instance whose op1 and op2
 * are declared by TypeDefs.WORD with no argument mode. Its name matches the operation that
 * ADD_M16R16 and ADD_R16IMM16 execute.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class add_proc_word extends MetaOperation
{
  private static add_proc_word instance = null;

  public static add_proc_word get()
  {
    if (null == instance)
      instance = new add_proc_word();

    return instance;
  }

  private add_proc_word()
  {
    super
    (
      "add_proc_word", "add_proc_word",
      true, false, false, false, false, false, 0
    );

    /* Arguments. */
    addArgument(new MetaArgument("op1", TypeDefs.WORD));
    addArgument(new MetaArgument("op2", TypeDefs.WORD));
  }
}

/*
 * Singleton metadata for a two-argument helper over byte-typed values. Both arguments use the
 * MetaArgument constructor that takes a data type instead of an addressing mode, so no IN, OUT or
 * INOUT mode is given.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class add_proc_byte extends MetaOperation
{
  private static add_proc_byte instance = null;

  public static add_proc_byte get()
  {
    if (null == instance)
      instance = new add_proc_byte();

    return instance;
  }

  private add_proc_byte()
  {
    super
    (
      "add_proc_byte", "add_proc_byte",
      true, false, false, false, false, false, 0
    );

    /* Arguments. */
    addArgument(new MetaArgument("op1", TypeDefs.BYTE));
    addArgument(new MetaArgument("op2", TypeDefs.BYTE));
  }
}

/*
 * Describes the top-level instruction operation, whose single argument c is an operation drawn
 * from the command group and is passed with ArgumentMode.NA.
 */
package ru.galrivex.microtesk.model.vmem.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class instruction extends MetaOperation
{
  private static instruction instance = null;

  public static instruction get()
  {
    if (null == instance)
      instance = new instruction();
    return instance;
  }

  private instruction()
  {
    // The first flag is true, as in the instruction_ld, instruction_nop and instruction_st
    // shortcuts.
    super("instruction", "instruction", true, false, false, false, false, false, 0);

    addArgument(new MetaArgument("c", command.get(), ArgumentMode.NA));
  }
}

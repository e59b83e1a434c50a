/*
 * Describes the operation named "instruction" as one shared metadata object whose only argument,
 * "operation", points to the Op metadata and has no argument mode.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class instruction extends MetaOperation
{
  private static instruction instance = null;

  public static instruction get()
  {
    // Created on the first get() call; every later call returns that same object.
    if (null == instance)
    {
      instance = new instruction();
    }
    return instance;
  }

  private instruction()
  {
    super("instruction", "instruction", true, true, true, false, false, false, 0);

    addArgument(new MetaArgument("operation", Op.get(), ArgumentMode.NA));
  }
}

/*
 * Metadata singleton for eret with no arguments; its constructor only registers a nested
 * "instruction" singleton under "#root".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class eret extends MetaOperation
{
  public static eret get()
  {
    if (null == instance)
      instance = new eret();
    return instance;
  }

  private static eret instance = null;

  private static final class instruction_eret extends MetaOperation
  {
    public static instruction_eret get()
    {
      if (null == instance)
        instance = new instruction_eret();
      return instance;
    }

    private static instruction_eret instance = null;

    private instruction_eret()
    {
      // Alone among these entries, the second flag is true, both here and in the outer super call;
      // the fourth flag is also set.
      super("eret", "instruction", true, true, false, true, false, false, 0);
    }
  }

  private eret()
  {
    super("eret", "eret", false, true, false, true, false, false, 0);
    addShortcut("#root", instruction_eret.get());
  }
}

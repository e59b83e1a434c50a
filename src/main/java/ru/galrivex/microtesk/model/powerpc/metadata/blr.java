/*
 * Defines blr metadata with no operands: an outer MetaOperation whose "#root" shortcut points to a
 * nested instruction-level operation, each created once on demand.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class blr extends MetaOperation
{
  private static blr instance = null;

  public static blr get()
  {
    if (null == instance)
    {
      instance = new blr();
    }

    return instance;
  }

  private static final class instruction_blr extends MetaOperation
  {
    private static instruction_blr instance = null;

    public static instruction_blr get()
    {
      if (null == instance)
      {
        instance = new instruction_blr();
      }

      return instance;
    }

    private instruction_blr()
    {
      // No addArgument calls follow, so this operation has an empty operand list, like its outer
      // one.
      super("blr", "instruction", true, true, true, false, false, false, 0);

    }
  }

  private blr()
  {
    super("blr", "blr", false, false, false, false, false, false, 0);

    addShortcut("#root", instruction_blr.get());
  }
}

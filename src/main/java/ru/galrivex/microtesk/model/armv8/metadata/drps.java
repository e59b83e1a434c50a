/*
 * Metadata singleton for drps, an operation that declares no arguments; its constructor only
 * registers the nested "instruction" singleton under "#root".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class drps extends MetaOperation
{
  public static drps get()
  {
    if (null == instance)
      instance = new drps();
    return instance;
  }

  private static drps instance = null;

  private static final class instruction_drps extends MetaOperation
  {
    public static instruction_drps get()
    {
      if (null == instance)
        instance = new instruction_drps();
      return instance;
    }

    private static instruction_drps instance = null;

    private instruction_drps()
    {
      // With no addArgument calls, this super call alone defines the object; the fourth flag is
      // set as in dcps1.
      super("drps", "instruction", true, false, false, true, false, false, 0);
    }
  }

  private drps()
  {
    super("drps", "drps", false, false, false, true, false, false, 0);
    addShortcut("#root", instruction_drps.get());
  }
}

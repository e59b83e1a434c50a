/*
 * Describes mrs as an outer operation and a nested "instruction" linked under "#root", each
 * created lazily and cached. Both take rt as a REG output and sys_reg as a SYSREG input, so this
 * is the only operation in this set whose source is a SYSREG operand.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mrs extends MetaOperation
{
  private static mrs instance = null;
  public static mrs get()
  {
    if (null == instance)
      instance = new mrs();
    return instance;
  }

  private mrs()
  {
    // Same flag pattern as the wide-immediate moves: the first flag is false and the fourth is
    // true.
    super("mrs", "mrs", false, false, false, true, false, false, 0);

    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
    // sys_reg is typed SYSREG and read as input, while rt receives the result.
    addArgument(new MetaArgument("sys_reg", SYSREG.get(), ArgumentMode.IN));

    // Building the outer object also builds the nested instruction through its get().
    addShortcut("#root", instruction_mrs.get());
  }

  private static final class instruction_mrs extends MetaOperation
  {
    private static instruction_mrs instance = null;
    public static instruction_mrs get()
    {
      if (null == instance)
        instance = new instruction_mrs();
      return instance;
    }

    private instruction_mrs()
    {
      // The first flag is true at this level, with the shared name and the label "instruction".
      super("mrs", "instruction", true, false, false, true, false, false, 0);

      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("sys_reg", SYSREG.get(), ArgumentMode.IN));
    }
  }
}

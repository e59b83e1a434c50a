/*
 * Metadata singleton for dc. It takes a sys_ins argument of type SYS_DC_INST with mode NA and an
 * input register rt. A nested "instruction" singleton with the same arguments is reached through
 * the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class dc extends MetaOperation
{
  public static dc get()
  {
    if (null == instance)
      instance = new dc();
    return instance;
  }

  private static dc instance = null;

  private static final class instruction_dc extends MetaOperation
  {
    public static instruction_dc get()
    {
      if (null == instance)
        instance = new instruction_dc();
      return instance;
    }

    private static instruction_dc instance = null;

    private instruction_dc()
    {
      // Unlike the cmp and eor entries, the fifth flag is true and the trailing number is 64; both
      // values repeat in the outer constructor's super call.
      super("dc", "instruction", true, false, false, false, true, false, 64);
      addArgument(new MetaArgument("sys_ins", SYS_DC_INST.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
    }
  }

  private dc()
  {
    super("dc", "dc", false, false, false, false, true, false, 64);
    addArgument(new MetaArgument("sys_ins", SYS_DC_INST.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_dc.get());
  }
}

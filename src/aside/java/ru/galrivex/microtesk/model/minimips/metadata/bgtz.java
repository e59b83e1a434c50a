/*
 * Describes the bgtz operation: a singleton with an input register argument rs (through REG) and a
 * 16-bit SHORT offset, plus a "#root" shortcut to a nested "instruction"-context singleton
 * declaring the same arguments.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class bgtz extends MetaOperation
{
  private static bgtz instance = null;
  public static bgtz get()
  {
    if(null == instance)
      instance = new bgtz();

    return instance;
  }

  private bgtz()
  {
    super("bgtz", "bgtz", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));

    // The shortcut target is built on the first bgtz.get() and cached in its own static field,
    // separate from the outer instance.
    addShortcut("#root", instruction_bgtz.get());
  }

  private static final class instruction_bgtz extends MetaOperation
  {
    private static instruction_bgtz instance = null;
    public static instruction_bgtz get()
    {
      if(null == instance)
        instance = new instruction_bgtz();

      return instance;
    }

    private instruction_bgtz()
    {
      super("bgtz", "instruction", true, true, true, false, false, false, 0);
      // rs is marked ArgumentMode.IN here too, matching the outer declaration.
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}

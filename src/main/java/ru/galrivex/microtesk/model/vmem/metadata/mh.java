/*
 * Describes the mh operation to the model as a top-level MetaOperation and a nested
 * instruction-level one, each a lazily built singleton, and both declare an output REG argument rt
 * and a TypeDefs.BYTE argument im.
 */
package ru.galrivex.microtesk.model.vmem.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.vmem.TypeDefs;

/**
 * Writes the byte immediate im into the high half of output register rt, and is reachable under #root through
 * instruction_mh.
 */
public final class mh extends MetaOperation
{
  private static mh instance = null;

  public static mh get()
  {
    if (null == instance)
      instance = new mh();
    return instance;
  }

  private mh()
  {
    // Differs from the nested instruction_mh call only in the second name and the first flag.
    super("mh", "mh", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("im", TypeDefs.BYTE));

    // The shortcut repeats rt and im with the same types and mode, so a signature change must be
    // made in both constructors.
    addShortcut("#root", instruction_mh.get());
  }

  private static final class instruction_mh extends MetaOperation
  {
    private static instruction_mh instance = null;

    public static instruction_mh get()
    {
      if (null == instance)
        instance = new instruction_mh();
      return instance;
    }

    private instruction_mh()
    {
      super("mh", "instruction", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("im", TypeDefs.BYTE));
    }
  }
}

package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.plasma.Shared;

/**
 * Operation metadata for lui. The "#root" shortcut points to instruction_lui, which repeats these
 * same arguments.
 */
public final class lui extends MetaOperation
{
  private static lui instance = null;

  public static lui get()
  {
    if(null == instance) instance = new lui();

    return instance;
  }

  private lui()
  {
    super(
      "lui", "lui", false, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("immediate", Shared.HWORD));

    // The first call to get() also creates the instruction_lui instance here. Keep both argument
    // lists identical.
    addShortcut("#root", instruction_lui.get());
  }

  private static final class instruction_lui extends MetaOperation
  {
    private static instruction_lui instance = null;

    public static instruction_lui get()
    {
      if(null == instance) instance = new instruction_lui();
      return instance;
    }

    private instruction_lui()
    {
      super(
        "lui", "instruction", true, true, true, false, false, false, 0
      );

      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("immediate", Shared.HWORD));
    }
  }
}

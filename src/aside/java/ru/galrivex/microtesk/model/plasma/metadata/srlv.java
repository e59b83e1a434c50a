package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;

/**
 * Metadata for srlv: writes rd and reads both rt and rs. The "#root" shortcut maps to
 * instruction_srlv with the same arguments.
 */
public final class srlv extends MetaOperation
{
  private static srlv instance = null;

  public static srlv get()
  {
    if(null == instance) instance = new srlv();

    return instance;
  }

  private srlv()
  {
    super(
      "srlv", "srlv", false, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    // Unlike srl, the third argument is the register rs rather than a 5-bit sa field. Keep the
    // nested list identical.
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_srlv.get());
  }

  private static final class instruction_srlv extends MetaOperation
  {
    private static instruction_srlv instance = null;

    public static instruction_srlv get()
    {
      if(null == instance) instance = new instruction_srlv();
      return instance;
    }

    private instruction_srlv()
    {
      super(
        "srlv", "instruction", true, true, true, false, false, false, 0
      );

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    }
  }
}

package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;

/**
 * Metadata for srav: writes rd and reads both rt and rs. The "#root" shortcut maps to
 * instruction_srav with the same arguments.
 */
public final class srav extends MetaOperation
{
  private static srav instance = null;

  public static srav get()
  {
    if(null == instance) instance = new srav();

    return instance;
  }

  private srav()
  {
    super(
      "srav", "srav", false, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    // Unlike sra, the third argument is the register rs rather than a 5-bit sa field. Keep the
    // nested list identical.
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_srav.get());
  }

  private static final class instruction_srav extends MetaOperation
  {
    private static instruction_srav instance = null;

    public static instruction_srav get()
    {
      if(null == instance) instance = new instruction_srav();
      return instance;
    }

    private instruction_srav()
    {
      super(
        "srav", "instruction", true, true, true, false, false, false, 0
      );

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    }
  }
}

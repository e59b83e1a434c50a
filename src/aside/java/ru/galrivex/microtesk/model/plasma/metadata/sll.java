package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;

/**
 * Metadata for sll: writes rd, reads rt, and takes the immediate sa. The "#root" shortcut maps to
 * instruction_sll with the same arguments.
 */
public final class sll extends MetaOperation
{
  private static sll instance = null;

  public static sll get()
  {
    if(null == instance) instance = new sll();

    return instance;
  }

  private sll()
  {
    super(
      "sll", "sll", false, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    // Five bits wide, so sa has 2^5 = 32 possible encodings. instruction_sll must use the same
    // width.
    addArgument(new MetaArgument("sa", Type.CARD(5)));

    addShortcut("#root", instruction_sll.get());
  }

  private static final class instruction_sll extends MetaOperation
  {
    private static instruction_sll instance = null;

    public static instruction_sll get()
    {
      if(null == instance) instance = new instruction_sll();
      return instance;
    }

    private instruction_sll()
    {
      super(
        "sll", "instruction", true, true, true, false, false, false, 0
      );

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("sa", Type.CARD(5)));
    }
  }
}

package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;

/**
 * Metadata for srl: writes rd, reads rt, and takes the immediate sa. The "#root" shortcut maps to
 * instruction_srl with the same arguments.
 */
public final class srl extends MetaOperation
{
  private static srl instance = null;

  public static srl get()
  {
    if(null == instance) instance = new srl();

    return instance;
  }

  private srl()
  {
    super(
      "srl", "srl", false, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    // Five bits wide, so sa has 2^5 = 32 possible encodings. instruction_srl must use the same
    // width.
    addArgument(new MetaArgument("sa", Type.CARD(5)));

    addShortcut("#root", instruction_srl.get());
  }

  private static final class instruction_srl extends MetaOperation
  {
    private static instruction_srl instance = null;

    public static instruction_srl get()
    {
      if(null == instance) instance = new instruction_srl();
      return instance;
    }

    private instruction_srl()
    {
      super(
        "srl", "instruction", true, true, true, false, false, false, 0
      );

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("sa", Type.CARD(5)));
    }
  }
}

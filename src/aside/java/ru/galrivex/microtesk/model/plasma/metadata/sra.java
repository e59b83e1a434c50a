package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;

/**
 * Metadata for sra: writes rd, reads rt, and takes the immediate sa. The "#root" shortcut maps to
 * instruction_sra with the same arguments.
 */
public final class sra extends MetaOperation
{
  private static sra instance = null;

  public static sra get()
  {
    if(null == instance) instance = new sra();

    return instance;
  }

  private sra()
  {
    super(
      "sra", "sra", false, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    // Five bits wide, so sa has 2^5 = 32 possible encodings. instruction_sra must use the same
    // width.
    addArgument(new MetaArgument("sa", Type.CARD(5)));

    addShortcut("#root", instruction_sra.get());
  }

  private static final class instruction_sra extends MetaOperation
  {
    private static instruction_sra instance = null;

    public static instruction_sra get()
    {
      if(null == instance) instance = new instruction_sra();
      return instance;
    }

    private instruction_sra()
    {
      super(
        "sra", "instruction", true, true, true, false, false, false, 0
      );

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("sa", Type.CARD(5)));
    }
  }
}

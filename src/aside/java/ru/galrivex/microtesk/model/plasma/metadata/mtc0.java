package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;

/**
 * Metadata for mtc0. rt is read from R and rd is written in C0_R, as the IN and OUT modes show.
 */
public final class mtc0 extends MetaOperation
{
  private static mtc0 instance = null;

  public static mtc0 get()
  {
    if(null == instance) instance = new mtc0();

    return instance;
  }

  private mtc0()
  {
    super(
      "mtc0", "mtc0", false, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rd", C0_R.get(), ArgumentMode.OUT));

    // Creates the nested singleton. instruction_mtc0 must declare the same two arguments with the
    // same modes.
    addShortcut("#root", instruction_mtc0.get());
  }

  private static final class instruction_mtc0 extends MetaOperation
  {
    private static instruction_mtc0 instance = null;

    public static instruction_mtc0 get()
    {
      if(null == instance) instance = new instruction_mtc0();
      return instance;
    }

    private instruction_mtc0()
    {
      super(
        "mtc0", "instruction", true, true, true, false, false, false, 0
      );

      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rd", C0_R.get(), ArgumentMode.OUT));
    }
  }
}

package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;

/**
 * Metadata for mtlo, with a single input argument, rs. No output argument is declared.
 */
public final class mtlo extends MetaOperation
{
  private static mtlo instance = null;

  public static mtlo get()
  {
    if(null == instance) instance = new mtlo();

    return instance;
  }

  private mtlo()
  {
    super(
      "mtlo", "mtlo", false, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));

    // instruction_mtlo repeats the rs argument, so the two argument lists have to change together.
    addShortcut("#root", instruction_mtlo.get());
  }

  private static final class instruction_mtlo extends MetaOperation
  {
    private static instruction_mtlo instance = null;

    public static instruction_mtlo get()
    {
      if(null == instance) instance = new instruction_mtlo();
      return instance;
    }

    private instruction_mtlo()
    {
      super(
        "mtlo", "instruction", true, true, true, false, false, false, 0
      );

      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    }
  }
}

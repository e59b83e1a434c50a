/*
 * Describes the bgez operation as metadata. It has an R input rs and a SHORT offset with no mode.
 * The outer singleton creates the nested "instruction" singleton while it is constructed and maps
 * it to "#root", so one get() call yields both.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

// OPERATION: bgez
public final class bgez extends MetaOperation
{
  private static bgez instance = null;
  public static bgez get()
  {
    if(null == instance)
      instance = new bgez();

    return instance;
  }

  private bgez()
  {
    super("bgez", "bgez", false, false, false, false, false, false, 0);

    // rs has mode IN here, unlike bal, where the same name carries mode NA.
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));

    addShortcut("#root", instruction_bgez.get());
  }

  private static final class instruction_bgez extends MetaOperation
  {
    private static instruction_bgez instance = null;
    public static instruction_bgez get()
    {
      if(null == instance)
        instance = new instruction_bgez();

      return instance;
    }

    private instruction_bgez()
    {
      // This mirrors the outer arguments exactly, with kind "instruction" and the first three
      // flags true.
      super("bgez", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));

    }

  }

}

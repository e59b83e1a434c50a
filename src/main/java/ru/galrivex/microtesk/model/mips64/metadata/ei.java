/*
 * Metadata for ei with a single register argument rt of type R in OUT mode, kept as a lazily built
 * singleton. The nested instruction_ei declares the same one argument under the "instruction" type
 * name with its first three flags true, and the outer constructor registers it as the "#root"
 * shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ei extends MetaOperation 
{
  private static ei instance = null;

  public static ei get() 
  {
    if (null == instance) instance = new ei();
    return instance;
  }

  private ei()
  {
    super("ei", "ei", false, false, false, false, false, false, 0);

    addArgument
    (
      new MetaArgument
      (
        "rt",
        R.get(),
        ArgumentMode.OUT
      )
    );

    addShortcut("#root", instruction_ei.get());
  }

  private static final class instruction_ei extends MetaOperation
  {
    private static instruction_ei instance = null;

    public static instruction_ei get()
    {
      if (null == instance) instance = new instruction_ei();
      return instance;
    }

    private instruction_ei()
    {
      // The outer call passes "ei" twice and all flags false; this one passes "instruction" with
      // three flags true.
      super("ei", "instruction", true, true, true, false, false, false, 0);

      addArgument
      (
        new MetaArgument
        (
          "rt",
          R.get(),
          ArgumentMode.OUT
        )
      );
    }
  }
}

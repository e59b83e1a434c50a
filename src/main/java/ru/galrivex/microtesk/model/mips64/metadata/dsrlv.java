/*
 * Declares the dsrlv operation as a lazily built singleton with one output register argument rd
 * and two input register arguments rt and rs, all typed by R. Its constructor also builds the
 * singleton of the nested instruction_dsrlv, which declares the same three arguments under the
 * "instruction" type name with its first three flags set, and registers it as the "#root"
 * shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class dsrlv extends MetaOperation 
{
  private static dsrlv instance = null;

  public static dsrlv get() 
  {
    // The first call builds the instance, which in turn builds the nested singleton; each later
    // call returns that same object.
    if (null == instance) instance = new dsrlv();
    return instance;
  }

  private dsrlv()
  {
    super("dsrlv", "dsrlv", false, false, false, false, false, false, 0);

    addArgument
    (
      new MetaArgument
      (
        "rd",
        R.get(),
        ArgumentMode.OUT
      )
    );

    addArgument
    (
      new MetaArgument
      (
        "rt",
        R.get(),
        ArgumentMode.IN
      )
    );

    addArgument
    (
      new MetaArgument
      (
        "rs",
        R.get(),
        ArgumentMode.IN
      )
    );

    addShortcut("#root", instruction_dsrlv.get());
  }

  private static final class instruction_dsrlv extends MetaOperation
  {
    private static instruction_dsrlv instance = null;

    public static instruction_dsrlv get()
    {
      if (null == instance) instance = new instruction_dsrlv();
      return instance;
    }

    private instruction_dsrlv()
    {
      super("dsrlv", "instruction", true, true, true, false, false, false, 0);

      addArgument
      (
        new MetaArgument
        (
          "rd",
          R.get(),
          ArgumentMode.OUT
        )
      );

      addArgument
      (
        new MetaArgument
        (
          "rt",
          R.get(),
          ArgumentMode.IN
        )
      );

      addArgument
      (
        new MetaArgument
        (
          "rs",
          R.get(),
          ArgumentMode.IN
        )
      );
    }
  }
}

/*
 * Declares ei2 with one argument named bug, typed by R and given ArgumentMode.NA rather than IN or
 * OUT. It is a lazily built singleton whose constructor registers the nested instruction_ei2,
 * holding the same single argument under the "instruction" type name, as its "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ei2 extends MetaOperation 
{
  private static ei2 instance = null;

  public static ei2 get() 
  {
    if (null == instance) instance = new ei2();
    return instance;
  }

  private ei2()
  {
    super("ei2", "ei2", false, false, false, false, false, false, 0);

    addArgument
    (
      new MetaArgument
      (
        "bug",
        R.get(),
        ArgumentMode.NA
      )
    );

    addShortcut("#root", instruction_ei2.get());
  }

  private static final class instruction_ei2 extends MetaOperation
  {
    private static instruction_ei2 instance = null;

    public static instruction_ei2 get()
    {
      if (null == instance) instance = new instruction_ei2();
      return instance;
    }

    private instruction_ei2()
    {
      super("ei2", "instruction", true, true, true, false, false, false, 0);

      // Mirrors the outer argument in name, type and NA mode.
      addArgument
      (
        new MetaArgument
        (
          "bug",
          R.get(),
          ArgumentMode.NA
        )
      );
    }
  }
}

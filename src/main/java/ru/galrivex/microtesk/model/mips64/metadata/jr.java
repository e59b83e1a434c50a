/*
 * Registers jr as a lazily built singleton MetaOperation with one R-typed argument, rs, and
 * attaches its instruction form, the nested instruction_jr singleton, under the #root shortcut.
 * The jr constructor adds rs before calling instruction_jr.get(), so the first jr.get() creates
 * both objects. Later calls return them unchanged.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for jr. Its only argument is rs, declared IN, and it has no written register argument.
 */
public final class jr extends MetaOperation 
{
  private static jr instance = null;

  public static jr get() 
  {
    if (null == instance) instance = new jr();
    return instance;
  }

  private jr()
  {
    super("jr", "jr", false, false, false, false, false, false, 0);

    addArgument
    (
      new MetaArgument
      (
        "rs",
        R.get(),
        ArgumentMode.IN
      )
    );

    // instruction_jr repeats rs with the same mode.
    addShortcut("#root", instruction_jr.get());
  }

  private static final class instruction_jr extends MetaOperation
  {
    private static instruction_jr instance = null;

    public static instruction_jr get()
    {
      if (null == instance) instance = new instruction_jr();
      return instance;
    }

    private instruction_jr()
    {
      // Apart from the second name "instruction", only the first three flags differ: they are true
      // here and false in jr.
      super("jr", "instruction", true, true, true, false, false, false, 0);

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

/*
 * Registers jalr as a singleton MetaOperation whose one argument, rs, takes its register type from
 * R.get(), and links the nested instruction_jalr under the #root shortcut. Building jalr through
 * get() also builds the nested singleton, since the constructor calls instruction_jalr.get() after
 * adding rs. Repeated get() calls return the same objects.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for jalr. It declares only rs, read-only, and has no register argument with OUT mode.
 */
public final class jalr extends MetaOperation 
{
  private static jalr instance = null;

  public static jalr get() 
  {
    if (null == instance) instance = new jalr();
    return instance;
  }

  private jalr()
  {
    super("jalr", "jalr", false, false, false, false, false, false, 0);

    addArgument
    (
      new MetaArgument
      (
        "rs",
        R.get(),
        ArgumentMode.IN
      )
    );

    // instruction_jalr repeats rs with mode IN.
    addShortcut("#root", instruction_jalr.get());
  }

  private static final class instruction_jalr extends MetaOperation
  {
    private static instruction_jalr instance = null;

    public static instruction_jalr get()
    {
      if (null == instance) instance = new instruction_jalr();
      return instance;
    }

    private instruction_jalr()
    {
      // The second name "instruction" and the three leading true flags set this form apart from
      // jalr's own entry.
      super("jalr", "instruction", true, true, true, false, false, false, 0);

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

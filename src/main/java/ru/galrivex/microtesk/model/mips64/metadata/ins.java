/*
 * Metadata for ins with rt as a read-and-written register (INOUT), rs as a read register (IN), and
 * pos and size as Type.CARD(5) fields without an argument mode. The lazily built singleton
 * registers the nested instruction_ins, which repeats the four arguments in the same order under
 * the "instruction" type name, as its "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ins extends MetaOperation 
{
  private static ins instance = null;

  public static ins get() 
  {
    if (null == instance) instance = new ins();
    return instance;
  }

  private ins()
  {
    super("ins", "ins", false, false, false, false, false, false, 0);

    addArgument
    (
      new MetaArgument
      (
        "rt",
        R.get(),
        ArgumentMode.INOUT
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

    // pos and size are both five-bit card fields, so each ranges over 0 to 31.
    addArgument
    (
      new MetaArgument
      (
        "pos",
        Type.CARD(5)
      )
    );

    // Five bits like pos, so the largest value this size field holds is 31.
    addArgument
    (
      new MetaArgument
      (
        "size",
        Type.CARD(5)
      )
    );

    addShortcut("#root", instruction_ins.get());
  }

  private static final class instruction_ins extends MetaOperation
  {
    private static instruction_ins instance = null;

    public static instruction_ins get()
    {
      if (null == instance) instance = new instruction_ins();
      return instance;
    }

    private instruction_ins()
    {
      super("ins", "instruction", true, true, true, false, false, false, 0);

      addArgument
      (
        new MetaArgument
        (
          "rt",
          R.get(),
          ArgumentMode.INOUT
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

      addArgument
      (
        new MetaArgument
        (
          "pos",
          Type.CARD(5)
        )
      );

      addArgument
      (
        new MetaArgument
        (
          "size",
          Type.CARD(5)
        )
      );
    }
  }
}

/*
 * Metadata for ext with four arguments: rt, a register both read and written (INOUT), rs, a
 * register read (IN), and the fields pos and size typed by Type.CARD. As a lazily built singleton,
 * its constructor adds the arguments in that order and then registers the nested instruction_ext,
 * which declares the identical four under the "instruction" type name, as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ext extends MetaOperation 
{
  private static ext instance = null;

  public static ext get() 
  {
    if (null == instance) instance = new ext();
    return instance;
  }

  private ext()
  {
    super("ext", "ext", false, false, false, false, false, false, 0);

    // rt is INOUT rather than OUT, so it counts as both an input and an output of the operation.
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

    // pos is a 5-bit card value from 0 to 31, size a 6-bit one so that it reaches 32. They are
    // typed by Type.CARD rather than R and carry no argument mode.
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
        Type.CARD(6)
      )
    );

    addShortcut("#root", instruction_ext.get());
  }

  private static final class instruction_ext extends MetaOperation
  {
    private static instruction_ext instance = null;

    public static instruction_ext get()
    {
      if (null == instance) instance = new instruction_ext();
      return instance;
    }

    private instruction_ext()
    {
      super("ext", "instruction", true, true, true, false, false, false, 0);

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

      // Matches the outer size at CARD(6), so both lists declare the same width for this field.
      addArgument
      (
        new MetaArgument
        (
          "size",
          Type.CARD(6)
        )
      );
    }
  }
}

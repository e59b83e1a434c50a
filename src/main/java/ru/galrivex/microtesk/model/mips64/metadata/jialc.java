/*
 * Metadata for jialc with two arguments: rt, a register of type R in IN mode, and offset, typed by
 * TypeDefs.SHORT with no argument mode. It is a lazily built singleton whose constructor registers
 * the nested instruction_jialc, declaring both arguments in the same order under the "instruction"
 * type name, as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class jialc extends MetaOperation 
{
  private static jialc instance = null;

  public static jialc get() 
  {
    if (null == instance) instance = new jialc();
    return instance;
  }

  private jialc()
  {
    super("jialc", "jialc", false, false, false, false, false, false, 0);

    addArgument
    (
      new MetaArgument
      (
        "rt",
        R.get(),
        ArgumentMode.IN
      )
    );

    // offset takes its type from TypeDefs.SHORT rather than a Type.CARD width and, like the card
    // fields elsewhere, is given no ArgumentMode.
    addArgument
    (
      new MetaArgument
      (
        "offset",
        TypeDefs.SHORT
      )
    );

    addShortcut("#root", instruction_jialc.get());
  }

  private static final class instruction_jialc extends MetaOperation
  {
    private static instruction_jialc instance = null;

    public static instruction_jialc get()
    {
      if (null == instance) instance = new instruction_jialc();
      return instance;
    }

    private instruction_jialc()
    {
      super("jialc", "instruction", true, true, true, false, false, false, 0);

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
          "offset",
          TypeDefs.SHORT
        )
      );
    }
  }
}

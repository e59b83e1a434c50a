/*
 * Declares jic with an input register rt of type R followed by an offset typed by TypeDefs.SHORT.
 * The lazily built singleton's constructor adds both and then registers the nested
 * instruction_jic, which repeats them in that order under the "instruction" type name, as its
 * "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class jic extends MetaOperation 
{
  private static jic instance = null;

  public static jic get() 
  {
    if (null == instance) instance = new jic();
    return instance;
  }

  private jic()
  {
    super("jic", "jic", false, false, false, false, false, false, 0);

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

    // Registering under "#root" calls instruction_jic.get(), so the nested singleton is built no
    // later than the first jic.
    addShortcut("#root", instruction_jic.get());
  }

  private static final class instruction_jic extends MetaOperation
  {
    private static instruction_jic instance = null;

    public static instruction_jic get()
    {
      if (null == instance) instance = new instruction_jic();
      return instance;
    }

    private instruction_jic()
    {
      super("jic", "instruction", true, true, true, false, false, false, 0);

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

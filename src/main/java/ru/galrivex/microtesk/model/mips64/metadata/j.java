/*
 * Metadata for j with one argument, instr_index, a 26-bit Type.CARD field with no argument mode,
 * so it takes values from 0 to 2^26 − 1, that is 67108863. The lazily built singleton registers
 * the nested instruction_j, declaring the same field under the "instruction" type name, as its
 * "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class j extends MetaOperation 
{
  private static j instance = null;

  public static j get() 
  {
    if (null == instance) instance = new j();
    return instance;
  }

  private j()
  {
    super("j", "j", false, false, false, false, false, false, 0);

    addArgument
    (
      new MetaArgument
      (
        "instr_index",
        Type.CARD(26)
      )
    );

    addShortcut("#root", instruction_j.get());
  }

  private static final class instruction_j extends MetaOperation
  {
    private static instruction_j instance = null;

    public static instruction_j get()
    {
      if (null == instance) instance = new instruction_j();
      return instance;
    }

    private instruction_j()
    {
      super("j", "instruction", true, true, true, false, false, false, 0);

      addArgument
      (
        new MetaArgument
        (
          "instr_index",
          Type.CARD(26)
        )
      );
    }
  }
}

/*
 * Registers jalx as a singleton MetaOperation and attaches the nested instruction_jalx under
 * #root. Construction is lazy: the first jalx.get() adds instr_index, then calls
 * instruction_jalx.get(), which creates the nested instance. Each get() afterwards hands back the
 * stored object.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for jalx. Its single argument, instr_index, is a 26-bit card ranging from 0 to
 * 67,108,863, as in j and jal.
 */
public final class jalx extends MetaOperation 
{
  private static jalx instance = null;

  public static jalx get() 
  {
    if (null == instance) instance = new jalx();
    return instance;
  }

  private jalx()
  {
    super("jalx", "jalx", false, false, false, false, false, false, 0);

    addArgument
    (
      new MetaArgument
      (
        "instr_index",
        Type.CARD(26)
      )
    );

    // instruction_jalx repeats the same argument.
    addShortcut("#root", instruction_jalx.get());
  }

  private static final class instruction_jalx extends MetaOperation
  {
    private static instruction_jalx instance = null;

    public static instruction_jalx get()
    {
      if (null == instance) instance = new instruction_jalx();
      return instance;
    }

    private instruction_jalx()
    {
      // The nested form keeps the name jalx but passes "instruction" as its second name, as the
      // instruction class itself does, and sets its first three flags to true instead of false.
      super("jalx", "instruction", true, true, true, false, false, false, 0);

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

/*
 * Describes the fsw operation metadata as one lazily created shared object. Its arguments are rs2
 * typed by F.get(), rs1 typed by X.get(), and imm of Type.CARD(12). Its constructor links a nested
 * operation named "instruction" under "#root" that carries the same three arguments, so the first
 * fsw get also constructs that nested object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Identical to fsd in flags and arguments; only the names and store size differ.
 */
public final class fsw extends MetaOperation
{
  /**
   * Starts as null and is filled by the first get call.
   */
  private static fsw instance = null;

  /**
   * Creates the instance if none exists yet, then returns the same object each time.
   */
  public static fsw get()
  {
    if (null == instance)
      instance = new fsw();

    return instance;
  }

  private fsw()
  {
    super("fsw", "fsw", false, false, false, true, false, true, 32);
    addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    // Placed after the three arguments. The target comes from the nested class's own get, so it is
    // shared.
    addShortcut("#root", instruction_fsw.get());
  }

  private static final class instruction_fsw extends MetaOperation
  {
    private static instruction_fsw instance = null;

    public static instruction_fsw get()
    {
      if (null == instance)
        instance = new instruction_fsw();

      return instance;
    }

    private instruction_fsw()
    {
      // The only departures from the outer call are the second name "instruction" and the third
      // flag, which is true. The arguments must repeat the outer list in order.
      super("fsw", "instruction", true, false, false, true, false, true, 32);
      addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }
  }
}

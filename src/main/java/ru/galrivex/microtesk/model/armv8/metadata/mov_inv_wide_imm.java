/*
 * Builds metadata for mov_inv_wide_imm in two layers: a public outer operation and a private
 * nested instruction that declares the same three operands. The outer constructor fetches the
 * nested object through its own get() and registers it as the "#root" shortcut, so building the
 * outer object also builds the inner one. Each layer is a single cached object reached through
 * get().
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mov_inv_wide_imm extends MetaOperation
{
  /**
   * Stays null until get() runs for the first time.
   */
  private static mov_inv_wide_imm instance = null;
  public static mov_inv_wide_imm get()
  {
    if (null == instance)
      instance = new mov_inv_wide_imm();
    return instance;
  }

  private mov_inv_wide_imm()
  {
    // The first flag is false here but true in the nested instruction; the other flags and the
    // trailing 0 are the same in both.
    super("mov_inv_wide_imm", "mov_inv_wide_imm", false, false, false, true, false, false, 0);

    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("imm", TypeDefs.HWORD));
    addArgument(new MetaArgument("hw", Type.CARD(2)));

    // Calling the nested get() here creates the inner object if it does not exist yet; its operand
    // list must stay identical to the three declared above.
    addShortcut("#root", instruction_mov_inv_wide_imm.get());
  }

  /**
   * Private to the outer class, which uses it only as the "#root" shortcut target.
   */
  private static final class instruction_mov_inv_wide_imm extends MetaOperation
  {
    private static instruction_mov_inv_wide_imm instance = null;
    public static instruction_mov_inv_wide_imm get()
    {
      if (null == instance)
        instance = new instruction_mov_inv_wide_imm();
      return instance;
    }

    private instruction_mov_inv_wide_imm()
    {
      // Reuses the outer operation's name but passes "instruction" as its label.
      super("mov_inv_wide_imm", "instruction", true, false, false, true, false, false, 0);

      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("imm", TypeDefs.HWORD));
      addArgument(new MetaArgument("hw", Type.CARD(2)));
    }
  }
}

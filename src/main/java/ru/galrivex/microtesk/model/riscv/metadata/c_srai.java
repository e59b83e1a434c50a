/*
 * Builds the c_srai operation metadata as one lazily created object with arguments rd and shamt.
 * Its constructor also gets a nested operation of the same name, labelled "instruction16", and
 * registers it as the "#root" shortcut. The first c_srai.get() therefore creates both objects.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_srai extends MetaOperation
{
  private static c_srai instance = null;

  public static c_srai get()
  {
    if (null == instance)
      instance = new c_srai();

    return instance;
  }

  private static final class instruction16_c_srai extends MetaOperation
  {
    private static instruction16_c_srai instance = null;

    public static instruction16_c_srai get()
    {
      if (null == instance)
        instance = new instruction16_c_srai();

      return instance;
    }

    private instruction16_c_srai()
    {
      super
      (
        "c_srai",
        "instruction16",
        true, false, false, false, false, false, 0
      );

      // rd takes its type from CX.get() and is marked NA, not OUT as in c_slli.
      addArgument(new MetaArgument(
        "rd", CX.get(), ArgumentMode.NA));

      addArgument(new MetaArgument(
        "shamt", Type.CARD(6)));
    }
  }

  private c_srai()
  {
    super
    (
      "c_srai",
      "c_srai",
      false, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument(
      "rd", CX.get(), ArgumentMode.NA));

    addArgument(new MetaArgument(
      "shamt", Type.CARD(6)));

    // The nested operation mirrors the outer argument list entry for entry: rd from CX.get(), then
    // shamt as Type.CARD(6).
    addShortcut("#root", instruction16_c_srai.get());
  }
}

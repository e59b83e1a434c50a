/*
 * Builds the c_srli operation metadata as one lazily created object with arguments rd and shamt.
 * Its constructor gets a nested operation of the same name, labelled "instruction16", and stores
 * it as the "#root" shortcut. The first c_srli.get() therefore creates both objects.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_srli extends MetaOperation
{
  private static c_srli instance = null;

  public static c_srli get()
  {
    if (null == instance)
      instance = new c_srli();

    return instance;
  }

  private static final class instruction16_c_srli extends MetaOperation
  {
    /**
     * This holds the nested object and does not share state with the outer class's instance field.
     */
    private static instruction16_c_srli instance = null;

    public static instruction16_c_srli get()
    {
      if (null == instance)
        instance = new instruction16_c_srli();

      return instance;
    }

    private instruction16_c_srli()
    {
      super
      (
        "c_srli",
        "instruction16",
        true, false, false, false, false, false, 0
      );

      addArgument(new MetaArgument(
        "rd", CX.get(), ArgumentMode.NA));

      addArgument(new MetaArgument(
        "shamt", Type.CARD(6)));
    }
  }

  private c_srli()
  {
    // The first flag is false here, while the nested constructor passes true; the remaining flags
    // match.
    super
    (
      "c_srli",
      "c_srli",
      false, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument(
      "rd", CX.get(), ArgumentMode.NA));

    addArgument(new MetaArgument(
      "shamt", Type.CARD(6)));

    // The nested argument list matches this one exactly, so a change to either list should be made
    // in both.
    addShortcut("#root", instruction16_c_srli.get());
  }
}

/*
 * Describes bnezalc as metadata through two lazily built singletons. The outer one lists rt, taken
 * from R with mode IN, and offset, typed TypeDefs.SHORT. It also registers, under the "#root"
 * shortcut, a nested singleton of kind "instruction" that carries the same two operands. The first
 * call to get builds the outer object, and its constructor builds the nested one.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class bnezalc extends ru.galrivex.microtesk.model.metadata.MetaOperation
{
  /**
   * Holds null until the first call to get, then holds the object that later calls return.
   */
  private static bnezalc instance = null;

  public static bnezalc get()
  {
    if (null == instance)
    {
      instance = new bnezalc();
    }
    return instance;
  }

  
  
  private bnezalc()
  {
    super(
      "bnezalc",
      "bnezalc",
      false,
      false,
      false,
      false,
      false,
      false,
      0);

    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "rt",
        R.get(),
        ArgumentMode.IN));

    // This argument is built without an ArgumentMode, unlike rt above.
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "offset",
        TypeDefs.SHORT));

    // The nested get runs inside this constructor, so the nested description is complete before
    // the outer instance field is assigned.
    addShortcut(
        "#root",
        instruction_bnezalc.get());
  }

  private static final class instruction_bnezalc extends ru.galrivex.microtesk.model.metadata.MetaOperation
  {
    private static instruction_bnezalc instance = null;

    public static instruction_bnezalc get()
    {
      if (null == instance)
      {
        instance = new instruction_bnezalc();
      }
      return instance;
    }

    
    
    /**
     * This call differs from the outer constructor call only in the kind string "instruction" and
     * in its first three flags being true. The operands below repeat the outer ones by name, type
     * and mode.
     */
    private instruction_bnezalc()
    {
      super(
        "bnezalc",
        "instruction",
        true,
        true,
        true,
        false,
        false,
        false,
        0);

      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
          "rt",
          R.get(),
          ArgumentMode.IN));

      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
          "offset",
          TypeDefs.SHORT));

    }

  }

}

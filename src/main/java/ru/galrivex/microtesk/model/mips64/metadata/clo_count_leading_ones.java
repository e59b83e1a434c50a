/*
 * Describes clo_count_leading_ones as a lazily built metadata singleton with one operand, rs_value
 * of type TypeDefs.WORD. It has no nested description and no "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class clo_count_leading_ones extends ru.galrivex.microtesk.model.metadata.MetaOperation
{
  private static clo_count_leading_ones instance = null;

  public static clo_count_leading_ones get()
  {
    if (null == instance)
    {
      instance = new clo_count_leading_ones();
    }
    return instance;
  }

  
  
  private clo_count_leading_ones()
  {
    // The first flag is true here, which the other outer descriptions in this package set to
    // false.
    super(
      "clo_count_leading_ones",
      "clo_count_leading_ones",
      true,
      false,
      false,
      false,
      false,
      false,
      0);

    // The operand is declared without an ArgumentMode.
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "rs_value",
        TypeDefs.WORD));

  }

}

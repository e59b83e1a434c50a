/*
 * Lazily builds a single OP-kind group named arithm that collects add, addu, sub and subu. It is
 * nested inside alu and is also registered directly by the model factory.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class arithm extends MetaGroup
{
  private static arithm instance = null;
  public static arithm get()
  {
    if(null == instance)
      instance = new arithm();

    return instance;
  }

  private arithm()
  {
    // The order of this array is the order in which the members are handed to MetaGroup.
    super(MetaGroup.Kind.OP, "arithm", new MetaData[] {
      add.get(),
      addu.get(),
      sub.get(),
      subu.get()
      });
  }
}

/*
 * Groups nop, ml, mh, ld and st as one OP alternative, so instruction's argument c can be any of
 * these five operations.
 */
package ru.galrivex.microtesk.model.vmem.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class command extends MetaGroup
{
  private static command instance = null;

  public static command get()
  {
    if (null == instance)
      instance = new command();
    return instance;
  }

  private command()
  {
    super(MetaGroup.Kind.OP, "command", new MetaData[] { nop.get(),ml.get(),mh.get(),ld.get(),st.get() });
  }
}

/*
 * Combines BRANCH_LABEL and BRANCH_IMM into one MODE-kind metadata group named BRANCH_OFFSET, held
 * as a single lazily built instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class BRANCH_OFFSET extends MetaGroup
{
  private static BRANCH_OFFSET instance = null;
  public static BRANCH_OFFSET get( ) { if ( null == instance ) instance = new BRANCH_OFFSET( ); return instance; }

  private BRANCH_OFFSET( )
  {
    // Building the group calls get on both members, so the first BRANCH_OFFSET.get also creates
    // those two instances if they do not exist yet.
    super
    (
      Kind.MODE,
      "BRANCH_OFFSET",
      new MetaData [ ]
      {
        BRANCH_LABEL.get( ),
        BRANCH_IMM.get( )
      }
    );
  }
}

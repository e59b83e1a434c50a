/*
 * Groups JUMP_LABEL_JAL and then JUMP_IMM, in that order, as a MODE-kind group named
 * JUMP_ADDR_JAL. get creates the group on first use and returns it after that.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class JUMP_ADDR_JAL extends MetaGroup
{
  private static JUMP_ADDR_JAL instance = null;
  public static JUMP_ADDR_JAL get( ) { if ( null == instance ) instance = new JUMP_ADDR_JAL( ); return instance; }

  private JUMP_ADDR_JAL( )
  {
    super
    (
      Kind.MODE,
      "JUMP_ADDR_JAL",
      new MetaData [ ]
      {
        JUMP_LABEL_JAL.get( ),
        JUMP_IMM.get( )
      }
    );
  }
}

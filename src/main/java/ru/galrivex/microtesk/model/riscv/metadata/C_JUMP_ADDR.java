/*
 * Combines C_JUMP_LABEL and C_JUMP_IMM into one MODE-kind metadata group named C_JUMP_ADDR. The
 * group is created lazily on the first get, which also creates both members.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class C_JUMP_ADDR extends MetaGroup
{
  private static C_JUMP_ADDR instance = null;
  public static C_JUMP_ADDR get( ) { if ( null == instance ) instance = new C_JUMP_ADDR( ); return instance; }

  private C_JUMP_ADDR( )
  {
    super
    (
      Kind.MODE,
      "C_JUMP_ADDR",
      new MetaData [ ]
      {
        C_JUMP_LABEL.get( ),
        C_JUMP_IMM.get( )
      }
    );
  }
}

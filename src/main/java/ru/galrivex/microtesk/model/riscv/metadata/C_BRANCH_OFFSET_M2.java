/*
 * Combines C_BRANCH_LABEL_M2 and C_BRANCH_IMM into one MODE-kind group, so the label form and the
 * immediate form of this mode share the 8-bit CARD type that both members declare.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class C_BRANCH_OFFSET_M2 extends MetaGroup
{
  private static C_BRANCH_OFFSET_M2 instance = null;
  public static C_BRANCH_OFFSET_M2 get( ) { if ( null == instance ) instance = new C_BRANCH_OFFSET_M2( ); return instance; }

  private C_BRANCH_OFFSET_M2( )
  {
    // The first get of this group also creates both member instances through their own get calls.
    super
    (
      Kind.MODE,
      "C_BRANCH_OFFSET_M2",
      new MetaData [ ]
      {
        C_BRANCH_LABEL_M2.get( ),
        C_BRANCH_IMM.get( )
      }
    );
  }
}

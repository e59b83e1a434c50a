/*
 * Combines DELTA_LABEL and DELTA_IMM into one MODE-kind group named DELTA. Building it on the
 * first get also builds both members, which share a 32-bit CARD type.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class DELTA extends MetaGroup
{
  private static DELTA instance = null;
  public static DELTA get( ) { if ( null == instance ) instance = new DELTA( ); return instance; }

  private DELTA( )
  {
    super
    (
      Kind.MODE,
      "DELTA",
      new MetaData [ ]
      {
        DELTA_LABEL.get( ),
        DELTA_IMM.get( )
      }
    );
  }
}

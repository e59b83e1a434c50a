/*
 * Holds the metadata for the FRM addressing mode. It is a single instance built on the first get,
 * typed Type.CARD(64), with all flags false and no arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class FRM extends MetaAddressingMode
{
  private static FRM instance = null;
  public static FRM get( ) { if ( null == instance ) instance = new FRM( ); return instance; }

  private FRM( )
  {
    super
    (
      "FRM",
      Type.CARD( 64 ),
      false,
      false, false, false, false,
      0
    );
  }
}

/*
 * Holds the metadata for the FFLAGS addressing mode. It is one instance created on the first get,
 * typed Type.CARD(64) rather than TypeDefs.CSR_TYPE, with all flags false and no arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class FFLAGS extends MetaAddressingMode
{
  private static FFLAGS instance = null;
  public static FFLAGS get( ) { if ( null == instance ) instance = new FFLAGS( ); return instance; }

  private FFLAGS( )
  {
    super
    (
      "FFLAGS",
      Type.CARD( 64 ),
      false,
      false, false, false, false,
      0
    );
  }
}

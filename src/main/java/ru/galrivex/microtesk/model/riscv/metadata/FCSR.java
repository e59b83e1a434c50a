/*
 * Holds the metadata for the FCSR addressing mode as a lazily built single instance with no
 * arguments. Its type is Type.CARD(64) rather than TypeDefs.CSR_TYPE.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class FCSR extends MetaAddressingMode
{
  private static FCSR instance = null;
  public static FCSR get( ) { if ( null == instance ) instance = new FCSR( ); return instance; }

  private FCSR( )
  {
    super
    (
      "FCSR",
      Type.CARD( 64 ),
      false,
      false, false, false, false,
      0
    );
  }
}

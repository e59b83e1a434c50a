/*
 * Holds the metadata for the DCSR addressing mode. It is one instance made on the first get, typed
 * with TypeDefs.CSR_TYPE, with all flags false and no arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class DCSR extends MetaAddressingMode
{
  private static DCSR instance = null;
  public static DCSR get( ) { if ( null == instance ) instance = new DCSR( ); return instance; }

  private DCSR( )
  {
    super
    (
      "DCSR",
      TypeDefs.CSR_TYPE,
      false,
      false, false, false, false,
      0
    );
  }
}

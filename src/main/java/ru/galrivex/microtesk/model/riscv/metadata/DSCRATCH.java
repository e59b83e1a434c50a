/*
 * Holds the metadata for the DSCRATCH addressing mode. It is built once on the first get, typed
 * with TypeDefs.CSR_TYPE, and registers no arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class DSCRATCH extends MetaAddressingMode
{
  private static DSCRATCH instance = null;
  public static DSCRATCH get( ) { if ( null == instance ) instance = new DSCRATCH( ); return instance; }

  private DSCRATCH( )
  {
    super
    (
      "DSCRATCH",
      TypeDefs.CSR_TYPE,
      false,
      false, false, false, false,
      0
    );
  }
}

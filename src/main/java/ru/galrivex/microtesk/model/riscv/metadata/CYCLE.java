/*
 * Holds the metadata for the CYCLE addressing mode, typed with TypeDefs.CSR_TYPE. It registers no
 * arguments, so its description is complete once the superclass constructor returns.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class CYCLE extends MetaAddressingMode
{
  private static CYCLE instance = null;
  public static CYCLE get( ) { if ( null == instance ) instance = new CYCLE( ); return instance; }

  private CYCLE( )
  {
    super
    (
      "CYCLE",
      TypeDefs.CSR_TYPE,
      false,
      false, false, false, false,
      0
    );
  }
}

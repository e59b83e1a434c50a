/*
 * Holds the metadata for the DPC addressing mode as one lazily created instance typed with
 * TypeDefs.CSR_TYPE, with all flags false and no arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class DPC extends MetaAddressingMode
{
  private static DPC instance = null;
  public static DPC get( ) { if ( null == instance ) instance = new DPC( ); return instance; }

  private DPC( )
  {
    super
    (
      "DPC",
      TypeDefs.CSR_TYPE,
      false,
      false, false, false, false,
      0
    );
  }
}

/*
 * Holds the metadata for the CX addressing mode as one lazily created instance. Its type comes
 * from TypeDefs.XWORD, where CF uses a 64-bit CARD, while its flags and its 3-bit "i" argument
 * match CF.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class CX extends MetaAddressingMode
{
  private static CX instance = null;
  public static CX get( ) { if ( null == instance ) instance = new CX( ); return instance; }

  private CX( )
  {
    super
    (
      "CX",
      TypeDefs.XWORD,
      false,
      false, false, false, false,
      0
    );
  
    addArgument( new MetaArgument( "i", Type.CARD( 3 ) ) );
  }
}

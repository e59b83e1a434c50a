/*
 * Describes the BRANCH_IMM addressing mode as metadata. It keeps one lazily built instance whose
 * constructor registers the name, a 12-bit CARD type, its flag values and one argument.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class BRANCH_IMM extends MetaAddressingMode
{
  private static BRANCH_IMM instance = null;
  /**
   * Creates the instance on the first call and returns that same object on every later call.
   */
  public static BRANCH_IMM get( ) { if ( null == instance ) instance = new BRANCH_IMM( ); return instance; }

  private BRANCH_IMM( )
  {
    super
    (
      "BRANCH_IMM",
      Type.CARD( 12 ),
      false,
      false, false, false, false,
      0
    );

    // The single "imm" argument has the same 12-bit width as the mode's own type.
    addArgument( new MetaArgument( "imm", Type.CARD( 12 ) ) );
  }
}

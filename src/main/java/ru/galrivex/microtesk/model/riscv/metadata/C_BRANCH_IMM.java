/*
 * Describes the C_BRANCH_IMM addressing mode as a single lazily built metadata object with an
 * 8-bit CARD type, all flags false and one argument.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class C_BRANCH_IMM extends MetaAddressingMode
{
  private static C_BRANCH_IMM instance = null;
  public static C_BRANCH_IMM get( ) { if ( null == instance ) instance = new C_BRANCH_IMM( ); return instance; }

  private C_BRANCH_IMM( )
  {
    super
    (
      "C_BRANCH_IMM",
      Type.CARD( 8 ),
      false,
      false, false, false, false,
      0
    );

    // The "imm" width matches the 8-bit mode type, which gives 256 possible bit patterns.
    addArgument( new MetaArgument( "imm", Type.CARD( 8 ) ) );
  }
}

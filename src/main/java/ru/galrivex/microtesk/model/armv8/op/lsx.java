/*
 * Holds a one-bit selector and a 64-bit mask and prints the mask as a hexadecimal immediate. It is
 * marked INTERNAL, with no image method and an action that does nothing. Info declares sf_in as
 * BIT and wmask_in as DWORD and rebuilds an instance from a name-keyed map.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class lsx extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( )
    {
      // Operands are sf_in of type BIT and wmask_in of type DWORD; create casts both to Immediate.
      super (IsaPrimitiveKind.OP, "lsx", lsx.class, null);
      this.addArgument( "sf_in", TypeDefs.BIT );
      this.addArgument( "wmask_in", TypeDefs.DWORD );
    }

    public IsaPrimitive create( Map<String, IsaPrimitive> argumentMap )
    {
      final Immediate sf_in = ( Immediate ) this.getArgument( "sf_in", argumentMap );
      final Immediate wmask_in = ( Immediate ) this.getArgument( "wmask_in", argumentMap );
      return new lsx( sf_in , wmask_in );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info( );

  public final Immediate sf_in;
  public final Immediate wmask_in;

  public lsx(final Immediate sf_in,final Immediate wmask_in)
  {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.sf_in = sf_in;
    this.wmask_in = wmask_in;
    this.addArgument( "sf_in", sf_in );
    this.addArgument( "wmask_in", wmask_in );
}

  public String syntax(final TemporaryVariables temporaryVariables)
  {
    final PE processingElement = null;
    final TempVars tempVars = ( TempVars ) temporaryVariables;
    // When sf_in loads as 1, the whole mask is printed. Otherwise only bits 31 down to 0 are
    // printed, so a mask whose low half is 0x0000ffff yields "#0xffff". The value is turned into a
    // BigInteger so that %x can format widths beyond a long.
    return String.format("#0x%x",((sf_in.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ? wmask_in.access().load() : wmask_in.access().bitField(31, 0).load()).bigIntegerValue(false)));
  }


  @Override
  public void init(final TemporaryVariables temporaryVariables)
  {
    final PE processingElement = null;
    final TempVars tempVars = ( TempVars ) temporaryVariables;

  }

  /**
   * Returns without touching the processing element; the primitive only supplies text.
   */
  public void action(final ProcessingElement processingElement, final TemporaryVariables temporaryVariables)
  {
    final PE pe = ( PE ) processingElement;
    final TempVars tempVars = ( TempVars ) temporaryVariables;

    return;
  }

  public void decode(final TemporaryVariables temporaryVariables)
  {
    final PE processingElement = null;
    final TempVars tempVars = ( TempVars ) temporaryVariables;
    
  }
}

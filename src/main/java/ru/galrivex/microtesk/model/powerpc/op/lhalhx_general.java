/*
 * Common execution core for lha, lhau, lhax and lhaux. lha and lhau reach it through lha_general
 * with a sign-extended displacement; lhax and lhaux reach it through lhax_general with rb's value
 * in the D slot. It runs powerpc_load with rd, D, ra, upd and a CARD(3) constant of 2. It then
 * rewrites rd from its own low 16 bits with sign extension.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class lhalhx_general extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() {
      super( IsaPrimitiveKind.OP, "lhalhx_general", lhalhx_general.class, null );

      addArgument( "rd", R.INFO );
      // D is declared as WORD, not SHORT as in lha, so every caller must widen its offset before
      // building this primitive.
      addArgument( "D", TypeDefs.WORD );
      addArgument( "ra", R.INFO );
      addArgument( "upd", TypeDefs.BIT );
    }

    public IsaPrimitive create( Map< String, IsaPrimitive > args )
    {
      final R rd = (R) getArgument( "rd", args );
      final Immediate D = (Immediate) getArgument( "D", args );
      final R ra = (R) getArgument( "ra", args );
      final Immediate upd = (Immediate) getArgument( "upd", args );

      return new lhalhx_general( rd, D, ra, upd );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final Immediate D;
  public final R ra;
  public final Immediate upd;

  public lhalhx_general( final R rd, final Immediate D, final R ra, final Immediate upd )
  {
    this.rd = rd; this.D = D; this.ra = ra; this.upd = upd;

    addArgument( "rd", rd );
    addArgument( "D", D );
    addArgument( "ra", ra );
    addArgument( "upd", upd );
  }

  public void action( final ProcessingElement procElem, final TemporaryVariables tempVars )
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    { }

    // powerpc_load is given rd itself, and the next block reads rd only after it returns, so these
    // two statements must stay in this order.
    new powerpc_load( rd, D, ra, upd, new Immediate( Data.valueOf( Type.CARD( 3 ), 2 ) ) ).execute( pe, vars );
    { rd.access( pe, vars ).store( Data.signExtend( TypeDefs.WORD, rd.access( pe, vars ).bitField( 15, 0 ).load() ) ); }
  }

  /**
   * Empty, because upd arrives as an argument rather than through shared temporaries.
   */
  public void init( final TemporaryVariables tempVars )
  {
    final TempVars vars = (TempVars) tempVars;
    { final PE pe = null; }

  }

  public void decode( final TemporaryVariables tempVars )
  {
    final TempVars vars = (TempVars) tempVars;
    { final PE pe = null; }

  }
}

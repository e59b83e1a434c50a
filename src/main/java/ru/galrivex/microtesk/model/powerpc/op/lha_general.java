/*
 * Execution step shared by lha and lhau. It takes rd, the SHORT displacement D, ra and the upd
 * bit, widens D, and hands everything to lhalhx_general. It sets no temporary variables and has no
 * syntax or image of its own. It is reached through callers that have already chosen upd: 0 from
 * lha, 1 from lhau.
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
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class lha_general extends IsaPrimitive
{
  /**
   * Takes upd as an explicit BIT argument, where lha gets the same choice from what its init
   * writes.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() {
      super( IsaPrimitiveKind.OP, "lha_general", lha_general.class, null );

      addArgument( "rd", R.INFO );
      addArgument( "D", TypeDefs.SHORT );
      addArgument( "ra", R.INFO );
      addArgument( "upd", TypeDefs.BIT );
    }

    public IsaPrimitive create( Map< String, IsaPrimitive > args )
    {
      final R rd = (R) getArgument( "rd", args );
      final Immediate D = (Immediate) getArgument( "D", args );
      final R ra = (R) getArgument( "ra", args );
      final Immediate upd = (Immediate) getArgument( "upd", args );

      return new lha_general( rd, D, ra, upd );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final Immediate D;
  public final R ra;
  public final Immediate upd;

  public lha_general( final R rd, final Immediate D, final R ra, final Immediate upd )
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

    // Sign-extends D from SHORT to WORD, because lhalhx_general declares D as WORD. A displacement
    // of -4 therefore stays -4 instead of becoming a large positive value. The argument order rd,
    // D, ra, upd must match lhalhx_general's constructor.
    new lhalhx_general( rd, new Immediate( Data.signExtend( TypeDefs.WORD, D.access().load() ) ), ra, upd ).execute( pe, vars );
  }

  /**
   * Empty, because callers pass upd directly and this step owns no shared temporaries.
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

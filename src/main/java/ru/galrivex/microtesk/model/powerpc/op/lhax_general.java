/*
 * Execution step shared by lhax and lhaux. It reads the current value of rb and passes it to
 * lhalhx_general in the D position, so the operand that lhalhx_general treats as D comes from a
 * register instead of an immediate. The upd bit arrives as an argument. This step sets no
 * temporaries and has no syntax or image.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class lhax_general extends IsaPrimitive
{
  /**
   * Takes upd as a BIT operand, and the register operands keep the order rd, ra, rb.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() {
      super( IsaPrimitiveKind.OP, "lhax_general", lhax_general.class, null );

      addArgument( "rd", R.INFO );
      addArgument( "ra", R.INFO );
      addArgument( "rb", R.INFO );
      addArgument( "upd", TypeDefs.BIT );
    }

    public IsaPrimitive create( Map< String, IsaPrimitive > args )
    {
      final R rd = (R) getArgument( "rd", args );
      final R ra = (R) getArgument( "ra", args );
      final R rb = (R) getArgument( "rb", args );
      final Immediate upd = (Immediate) getArgument( "upd", args );

      return new lhax_general( rd, ra, rb, upd );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;
  public final R rb;
  public final Immediate upd;

  public lhax_general( final R rd, final R ra, final R rb, final Immediate upd )
  {
    this.rd = rd; this.ra = ra; this.rb = rb; this.upd = upd;

    addArgument( "rd", rd );
    addArgument( "ra", ra );
    addArgument( "rb", rb );
    addArgument( "upd", upd );
  }

  public void action( final ProcessingElement procElem, final TemporaryVariables tempVars )
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    { }

    // rb's value is wrapped as an Immediate and placed second, with ra third, because
    // lhalhx_general expects rd, D, ra, upd. Swapping them would pass ra's value as D and rb in
    // the ra slot. Unlike lha_general, this call applies no sign extension.
    new lhalhx_general( rd, new Immediate( rb.access( pe, vars ) ), ra, upd ).execute( pe, vars );
  }

  /**
   * Empty, because callers pass upd directly.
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

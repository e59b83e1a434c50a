/*
 * Models lhau, which mirrors lha step for step and differs only in what init stores: 43 in OPCD
 * and 1 in upd_flag_mmu. Each of syntax, image and action runs init first, so the shared
 * temporaries hold these values before image reads OPCD and action reads upd_flag_mmu. Execution
 * goes to lha_general, which widens D and passes the set upd bit on to lhalhx_general.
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

public final class lhau extends IsaPrimitive
{
  /**
   * Builds an lhau from the named arguments rd, D and ra. D has kind SHORT, the same as in lha.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() {
      super( IsaPrimitiveKind.OP, "lhau", lhau.class, null );

      addArgument( "rd", R.INFO );
      addArgument( "D", TypeDefs.SHORT );
      addArgument( "ra", R.INFO );

      // The shortcut under "#root" lets that context create lhau already wrapped in an
      // instruction.
      addShortcut( new Info_instruction(), new String[]{ "#root" } );
    }

    public IsaPrimitive create( Map< String, IsaPrimitive > args )
    {
      final R rd = (R) getArgument( "rd", args );
      final Immediate D = (Immediate) getArgument( "D", args );
      final R ra = (R) getArgument( "ra", args );

      return new lhau( rd, D, ra );
    }
  }

  /**
   * Takes the same three arguments as Info, but create returns the new lhau inside an instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() {
      super( IsaPrimitiveKind.OP, "lhau", instruction.class, null );

      addArgument( "rd", R.INFO );
      addArgument( "D", TypeDefs.SHORT );
      addArgument( "ra", R.INFO );
    }

    public IsaPrimitive create( Map< String, IsaPrimitive > args )
    {
      final R rd = (R) getArgument( "rd", args );
      final Immediate D = (Immediate) getArgument( "D", args );
      final R ra = (R) getArgument( "ra", args );

      return new instruction( new lhau( rd, D, ra ) );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final Immediate D;
  public final R ra;

  public lhau( final R rd, final Immediate D, final R ra )
  {
    this.rd = rd; this.D = D; this.ra = ra;

    addArgument( "rd", rd );
    addArgument( "D", D );
    addArgument( "ra", ra );
  }

  public String syntax( final TemporaryVariables tempVars )
  {
    final TempVars vars = (TempVars) tempVars;
    { final PE pe = null; init( vars ); }

    // If rd and ra render as r5 and r1 and D holds 8, the text is "lhau r5, 8(r1)".
    return String.format( "lhau %s, %d(%s)", rd.text( vars ), D.access().load().bigIntegerValue(), ra.text( vars ) );
  }

  @Override
  public String image( final TemporaryVariables tempVars )
  {
    final TempVars vars = (TempVars) tempVars;
    { final PE pe = null; init( vars ); }

    // Uses the same sl_general_image as lha. Only the OPCD value that init just stored tells the
    // two images apart.
    return String.format( "%s", new sl_general_image( rd, D, ra, new Immediate( vars.OPCD.access() ) ).image( vars ) );
  }

  public void init( final TemporaryVariables tempVars )
  {
    final TempVars vars = (TempVars) tempVars;
    { final PE pe = null; }

    // The 1 stored below is what action later reads back as upd, in place of lha's 0.
    vars.OPCD.access().store( Data.valueOf( Type.CARD( 6 ), 43 ) );
    vars.upd_flag_mmu.access().store( Data.valueOf( TypeDefs.BIT, 1 ) );
  }

  public void action( final ProcessingElement procElem, final TemporaryVariables tempVars )
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    { init( vars ); }

    // Passes upd_flag_mmu as upd; because init ran just above, it holds 1.
    new lha_general( rd, D, ra, new Immediate( vars.upd_flag_mmu.access() ) ).execute( pe, vars );
  }

  public void decode( final TemporaryVariables tempVars )
  {
    final TempVars vars = (TempVars) tempVars;
    { final PE pe = null; }

  }
}

/*
 * Models lhaux, the register-indexed form: its operands are rd, ra and rb, with no immediate
 * displacement. init stores 375 into XO_10 and 1 into upd_flag_mmu, and syntax, image and action
 * call it first. image then reads XO_10 back and action reads upd_flag_mmu back. Execution goes to
 * lhax_general, which puts rb's value where the displacement would go.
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

public final class lhaux extends IsaPrimitive
{
  /**
   * The argument order rd, ra, rb matches the constructor and the printed text.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() {
      super( IsaPrimitiveKind.OP, "lhaux", lhaux.class, null );

      addArgument( "rd", R.INFO );
      addArgument( "ra", R.INFO );
      addArgument( "rb", R.INFO );

      // The shortcut under "#root" lets that context create lhaux already wrapped in an
      // instruction.
      addShortcut( new Info_instruction(), new String[]{ "#root" } );
    }

    public IsaPrimitive create( Map< String, IsaPrimitive > args )
    {
      final R rd = (R) getArgument( "rd", args );
      final R ra = (R) getArgument( "ra", args );
      final R rb = (R) getArgument( "rb", args );

      return new lhaux( rd, ra, rb );
    }
  }

  /**
   * Takes the same arguments as Info, but create wraps the new lhaux in an instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() {
      super( IsaPrimitiveKind.OP, "lhaux", instruction.class, null );

      addArgument( "rd", R.INFO );
      addArgument( "ra", R.INFO );
      addArgument( "rb", R.INFO );
    }

    public IsaPrimitive create( Map< String, IsaPrimitive > args )
    {
      final R rd = (R) getArgument( "rd", args );
      final R ra = (R) getArgument( "ra", args );
      final R rb = (R) getArgument( "rb", args );

      return new instruction( new lhaux( rd, ra, rb ) );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;
  public final R rb;

  public lhaux( final R rd, final R ra, final R rb )
  {
    this.rd = rd; this.ra = ra; this.rb = rb;

    addArgument( "rd", rd );
    addArgument( "ra", ra );
    addArgument( "rb", rb );
  }

  public String syntax( final TemporaryVariables tempVars )
  {
    final TempVars vars = (TempVars) tempVars;
    { final PE pe = null; init( vars ); }

    // With registers rendering as r3, r4 and r5, this yields "lhaux r3, r4, r5". Unlike lha and
    // lhau, the text has no parenthesised base register.
    return String.format( "lhaux %s, %s, %s", rd.text( vars ), ra.text( vars ), rb.text( vars ) );
  }

  @Override
  public String image( final TemporaryVariables tempVars )
  {
    final TempVars vars = (TempVars) tempVars;
    { final PE pe = null; init( vars ); }

    // Uses slx_general_image with the XO_10 location instead of OPCD, so the image depends on the
    // value init wrote to XO_10 just before.
    return String.format( "%s", new slx_general_image( rd, ra, rb, new Immediate( vars.XO_10.access() ) ).image( vars ) );
  }

  public void init( final TemporaryVariables tempVars )
  {
    final TempVars vars = (TempVars) tempVars;
    { final PE pe = null; }

    // lhax stores 343 and 0 in these two places, and those values are the only difference between
    // the two operations.
    vars.XO_10.access().store( Data.valueOf( Type.CARD( 10 ), 375 ) );
    vars.upd_flag_mmu.access().store( Data.valueOf( TypeDefs.BIT, 1 ) );
  }

  public void action( final ProcessingElement procElem, final TemporaryVariables tempVars )
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    { init( vars ); }

    // upd comes from upd_flag_mmu, which holds 1 after init.
    new lhax_general( rd, ra, rb, new Immediate( vars.upd_flag_mmu.access() ) ).execute( pe, vars );
  }

  public void decode( final TemporaryVariables tempVars )
  {
    final TempVars vars = (TempVars) tempVars;
    { final PE pe = null; }

  }
}

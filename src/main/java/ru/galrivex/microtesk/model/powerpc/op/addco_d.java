/*
 * Models addco., the carrying add with both OE and Rc set to 1, as a wrapper around addc_general.
 * syntax, image and action each build an addc_general over the Rc and OE temporaries in TempVars
 * and the three registers. Each calls init to store 1 and 1 there, then hands the work to the
 * delegate. INFO names the operation addco_d and registers a "#root" shortcut that returns it
 * inside an instruction.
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

/*
addco.         rd,ra,rb               Rc=1 OE=1

           delegates to addc_general(Rc, OE, rd, ra, rb)
*/
public final class addco_d extends IsaPrimitive
{
  /**
   * Declares the three R-mode arguments of addco_d and creates instances from a map keyed by those
   * names.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP, "addco_d", addco_d.class, null);

      addArgument( "rd", R.INFO);
      addArgument( "ra", R.INFO);
      addArgument( "rb", R.INFO);

       // The "#root" shortcut builds an instruction that holds the operation, for callers asking
       // at the root level.
       addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // Each lookup uses the name declared above; a wrongly typed entry fails at the cast to R.
      final R rd = (R)getArgument( "rd", args );
      final R ra = (R)getArgument( "ra", args );
      final R rb = (R)getArgument( "rb", args );

      return new addco_d(rd, ra, rb);
    }
  }

  // Shortcut that builds the operation wrapped into a root instruction
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "addco_d", instruction.class, null);

      addArgument( "rd", R.INFO);
      addArgument( "ra", R.INFO);
      addArgument( "rb", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument( "rd", args );
      final R ra = (R)getArgument( "ra", args );
      final R rb = (R)getArgument( "rb", args );

      // Same as Info.create except that the new operation is wrapped in an instruction before it
      // is returned.
      return new instruction(new addco_d(rd, ra, rb));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;
  public final R rb;

  public addco_d(final R rd, final R ra, final R rb)
  {
    this.rd = rd;
    this.ra= ra;
    this.rb= rb;

    // The operands are registered under the names Info declares, keeping the argument list
    // aligned.
    addArgument( "rd", rd );
    addArgument( "ra", ra );
    addArgument( "rb", rb );
  }
  
  /**
   * Stores Rc=1 and OE=1. Other wrappers write different bits into these fields, so each method
   * here re-runs init rather than trusting earlier contents.
   */
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
      final PE pe = null;

      vars.Rc.access().store( Data.valueOf(TypeDefs.BIT,1) );
      vars.OE.access().store( Data.valueOf(TypeDefs.BIT,1) );  

  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    final PE pe = null;

    final addc_general addco_d =
      new addc_general( new Immediate(vars.Rc.access()) ,  new Immediate(vars.OE.access()),  rd, ra, rb);

      init(vars);
    // The "addco. " prefix is added here; the operands come from the delegate after init has set
    // both bits.
    return String.format("addco. %s", addco_d.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    final PE pe = null;

    final addc_general addco_d =
      new addc_general( new Immediate(vars.Rc.access()) ,  new Immediate(vars.OE.access()),  rd, ra, rb);
    init(vars);
    // Both one-bit fields of the delegate's image, OE and Rc, come out as 1 because of init.
    return String.format("%s", addco_d.image(vars));
  }

  @Override
  public void action( final ProcessingElement pe, final TemporaryVariables tempVars)
  {

    final TempVars vars = (TempVars)tempVars;
    final PE peLow = (PE)pe;

    final addc_general addco_d  =
      new addc_general( new Immediate(vars.Rc.access()) ,  new Immediate(vars.OE.access()),  rd, ra, rb);
    // With both bits 1 the delegate updates XER[OV] and XER[SO] first, then CR0, so CR0[SO]
    // reflects this instruction's overflow. Example: 0x7FFFFFFF + 1 gives rd=0x80000000, OV=1,
    // SO=1, LT=1.
    init(vars);
    addco_d.execute(peLow, vars);
  }

  @Override
  public void decode(final TemporaryVariables tempVars)
  {
      final TempVars vars = (TempVars)tempVars;
      final PE pe = null;
  }


}

/*
 * Models cmpwi, a compare against a signed immediate with a three-operand form. image and action
 * build a cmpi from crfD, ra and the SIMM operand with L fixed to a 0 bit, then delegate to it.
 * The nested Info classes register the operands, with SIMM typed as a SHORT instead of a halfword,
 * and build the operation either bare or wrapped in an instruction.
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

public final class cmpwi extends IsaPrimitive
{
  /**
   * Registers crfD, ra and a SHORT-typed SIMM, and exposes the instruction-wrapped builder through
   * "#root".
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "cmpwi", cmpwi.class, null);

      addArgument("crfD", TypeDefs.CRFD);
      addArgument("ra", R.INFO);
      addArgument("SIMM", TypeDefs.SHORT);

      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create( final Map <String,IsaPrimitive> args )
    {
      // Operands are fetched by name and cast to their expected kinds, so a mismatch throws
      // ClassCastException.
      final Immediate crfD = (Immediate)getArgument("crfD", args);
      final R ra = (R)getArgument("ra", args);
      final Immediate SIMM = (Immediate)getArgument("SIMM", args);
      return new cmpwi(crfD,ra,SIMM);
    }
  }

  /**
   * Same operands as Info, with the built cmpwi wrapped in an instruction.
   */
  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "cmpwi", instruction.class, null);

      addArgument("crfD", TypeDefs.CRFD);
      addArgument("ra", R.INFO);
      addArgument("SIMM", TypeDefs.SHORT);
    }

    @Override
    public IsaPrimitive create( final Map <String,IsaPrimitive> args )
    {
      final Immediate crfD = (Immediate)getArgument("crfD", args);
      final R ra = (R)getArgument("ra", args);
      final Immediate SIMM = (Immediate)getArgument("SIMM", args);
      return new instruction( new cmpwi(crfD,ra,SIMM) );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate crfD;
  public final R ra;
  public final Immediate SIMM;

  /**
   * Arguments are registered under the Info names so that lookups by name on the instance succeed.
   */
  public cmpwi(final Immediate crfD, final R ra, final Immediate SIMM)
  {
    super();

    this.crfD = crfD;
    this.ra = ra;
    this.SIMM = SIMM;

    addArgument( "crfD", crfD );
    addArgument( "ra", ra );
    addArgument( "SIMM", SIMM );
  }

  @Override
  public void init( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }

  @Override
  public String syntax( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init( vars );

    // SIMM is printed from its bigIntegerValue, so its decimal form depends on how that value
    // reads a SHORT.
    return String.format("cmpwi %d, %s, %d", 
        crfD.access().load().bigIntegerValue(), ra.text(vars), SIMM.access().load().bigIntegerValue());
  }

  @Override
  public String image( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    final StringBuilder answer = new StringBuilder();

    // The encoding is produced by cmpi with L = 0 and the same SIMM immediate object.
    answer.append( String.format("%s", new cmpi(crfD,new Immediate(Data.valueOf(TypeDefs.BIT,0)),ra,SIMM).image(vars)));
    return answer.toString();
  }

  @Override
  public void action( final ProcessingElement procElem, final TemporaryVariables tempVars )
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    init( vars );

    // Execution is handed to a freshly built cmpi with L = 0 and SIMM, sharing this call's
    // processing element and temporaries.
    new cmpi(crfD,new Immediate(Data.valueOf(TypeDefs.BIT,0)),ra,SIMM).execute(pe,vars);
  }

  @Override
  public void decode( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }
}

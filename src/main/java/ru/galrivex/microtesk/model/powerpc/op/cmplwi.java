/*
 * Models cmplwi, the three-operand form of cmpli with L fixed to a 0 bit. image and action build a
 * cmpli from crfD, ra and UIMM with that bit and delegate to it. The encoding therefore carries
 * cmpli's opcode, and CR is updated by cmpli's comparison. The nested Info classes register the
 * three operands and build the operation either bare or as an instruction.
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

public final class cmplwi extends IsaPrimitive
{
  /**
   * Registers crfD, ra and a halfword UIMM, and links the instruction-wrapped builder under
   * "#root".
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "cmplwi", cmplwi.class, null);

      addArgument("crfD", TypeDefs.CRFD);
      addArgument("ra", R.INFO);
      addArgument("UIMM", TypeDefs.HWORD);

      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create( final Map <String,IsaPrimitive> args )
    {
      // Operands are fetched by name and cast to their expected kinds, so a mismatch throws
      // ClassCastException.
      final Immediate crfD = (Immediate)getArgument("crfD", args);
      final R ra = (R)getArgument("ra", args);
      final Immediate UIMM = (Immediate)getArgument("UIMM", args);
      return new cmplwi(crfD,ra,UIMM);
    }
  }

  /**
   * Same operand list as Info, with the result wrapped in an instruction.
   */
  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "cmplwi", instruction.class, null);

      addArgument("crfD", TypeDefs.CRFD);
      addArgument("ra", R.INFO);
      addArgument("UIMM", TypeDefs.HWORD);
    }

    @Override
    public IsaPrimitive create( final Map <String,IsaPrimitive> args )
    {
      final Immediate crfD = (Immediate)getArgument("crfD", args);
      final R ra = (R)getArgument("ra", args);
      final Immediate UIMM = (Immediate)getArgument("UIMM", args);
      return new instruction( new cmplwi(crfD,ra,UIMM) );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate crfD;
  public final R ra;
  public final Immediate UIMM;

  /**
   * The argument names match those registered in Info, so lookups by name on the built operation
   * resolve.
   */
  public cmplwi(final Immediate crfD, final R ra, final Immediate UIMM)
  {
    super();

    this.crfD = crfD;
    this.ra = ra;
    this.UIMM = UIMM;

    addArgument( "crfD", crfD );
    addArgument( "ra", ra );
    addArgument( "UIMM", UIMM );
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

    // Prints crfD and UIMM as decimal values and ra through its text form.
    return String.format("cmplwi %d, %s, %d", crfD.access().load().bigIntegerValue(), ra.text(vars), UIMM.access().load().bigIntegerValue());
  }

  @Override
  public String image( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    final StringBuilder answer = new StringBuilder();

    // Delegates to cmpli with L = 0. cmpli's init writes its opcode into OPCD before its image
    // reads OPCD, so the output is cmpli's 32-character layout.
    answer.append( String.format("%s", new cmpli(crfD,new Immediate(Data.valueOf(TypeDefs.BIT,0)),ra,UIMM).image(vars)));
    return answer.toString();
  }

  @Override
  public void action( final ProcessingElement procElem, final TemporaryVariables tempVars )
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init( vars );

    // In cmpli.action, an L equal to a 0 bit is the case that compares ra with the zero-extended
    // UIMM and writes the crfD field of CR.
    new cmpli(crfD,new Immediate(Data.valueOf(TypeDefs.BIT,0)),ra,UIMM).execute(pe,vars);
  }

  @Override
  public void decode( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }
}

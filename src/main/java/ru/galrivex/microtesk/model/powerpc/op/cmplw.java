/*
 * Models cmplw, a register-to-register compare with a three-operand form. It has no encoding or
 * behavior of its own: image and action both build a cmpl with the L operand fixed to a 0 bit and
 * pass the same temporaries to it. The nested Info classes register crfD, ra and rb and build the
 * operation either bare or wrapped in an instruction.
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

public final class cmplw extends IsaPrimitive
{
  /**
   * Registers crfD, ra and rb and exposes the instruction-wrapped form through the "#root"
   * shortcut.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "cmplw", cmplw.class, null);

      addArgument("crfD", TypeDefs.CRFD);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);

      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create( final Map <String,IsaPrimitive> args )
    {
      // Arguments are looked up by their registered names and cast. A mismatched kind throws
      // ClassCastException.
      final Immediate crfD = (Immediate)getArgument("crfD", args);
      final R ra = (R)getArgument("ra", args);
      final R rb = (R)getArgument("rb", args);
      return new cmplw(crfD,ra,rb);
    }
  }

  /**
   * Same operands as Info, but create returns the operation inside an instruction.
   */
  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "cmplw", instruction.class, null);

      addArgument("crfD", TypeDefs.CRFD);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    @Override
    public IsaPrimitive create( final Map <String,IsaPrimitive> args )
    {
      final Immediate crfD = (Immediate)getArgument("crfD", args);
      final R ra = (R)getArgument("ra", args);
      final R rb = (R)getArgument("rb", args);
      return new instruction( new cmplw(crfD,ra,rb) );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate crfD;
  public final R ra;
  public final R rb;

  /**
   * Registering the arguments under the Info names keeps lookups by name consistent between the
   * description and the instance.
   */
  public cmplw(final Immediate crfD, final R ra, final R rb)
  {
    super();

    this.crfD = crfD;
    this.ra = ra;
    this.rb = rb;

    addArgument( "crfD", crfD );
    addArgument( "ra", ra );
    addArgument( "rb", rb );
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

    // Prints crfD in decimal and both registers through their text form, with no L operand shown.
    return String.format("cmplw %d, %s, %s", crfD.access().load().bigIntegerValue(), ra.text(vars), rb.text(vars));
  }

  @Override
  public String image( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    final StringBuilder answer = new StringBuilder();

    // The encoding is whatever cmpl produces with L set to a 0 bit. Any change to cmpl's image
    // changes this output too.
    answer.append( String.format("%s", new cmpl(crfD,new Immediate(Data.valueOf(TypeDefs.BIT,0)),ra,rb).image(vars)));
    return answer.toString();
  }

  @Override
  public void action( final ProcessingElement procElem, final TemporaryVariables tempVars )
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init( vars );

    // A fresh cmpl is built on each call with L = 0 and run on the same processing element and
    // temporaries, so all register reads and CR writes come from cmpl.
    new cmpl(crfD,new Immediate(Data.valueOf(TypeDefs.BIT,0)),ra,rb).execute(pe,vars);
  }

  @Override
  public void decode( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }
}

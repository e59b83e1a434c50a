/*
 * Models the unsigned compare-immediate operation. The nested Info describes the four operands and
 * builds the operation, either bare or wrapped in an instruction. syntax and image render it as
 * text and as a 32-character encoding, and action updates one 4-bit field of CR from the
 * comparison. init writes the opcode into the shared OPCD temporary, and syntax, image and action
 * each call it first.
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

public final class cmpli extends IsaPrimitive
{
  /**
   * Registers the operands by name and type in encoding order and links Info_instruction under
   * "#root", so a builder can get the instruction-wrapped form from this entry.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "cmpli", cmpli.class, null);

      addArgument("crfD", TypeDefs.CRFD);
      addArgument("L", TypeDefs.BIT);
      addArgument("ra", R.INFO);
      addArgument("UIMM", TypeDefs.HWORD);

      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create( final Map <String,IsaPrimitive> args )
    {
      final Immediate crfD = (Immediate)getArgument("crfD", args);
      final Immediate L = (Immediate)getArgument("L", args);
      final R ra = (R)getArgument("ra", args);
      final Immediate UIMM = (Immediate)getArgument("UIMM", args);
      return new cmpli(crfD,L,ra,UIMM);
    }
  }

  /**
   * Takes the same operand list as Info, but create wraps the new cmpli in an instruction.
   */
  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "cmpli", instruction.class, null);

      addArgument("crfD", TypeDefs.CRFD);
      addArgument("L", TypeDefs.BIT);
      addArgument("ra", R.INFO);
      addArgument("UIMM", TypeDefs.HWORD);
    }

    @Override
    public IsaPrimitive create( final Map <String,IsaPrimitive> args )
    {
      final Immediate crfD = (Immediate)getArgument("crfD", args);
      final Immediate L = (Immediate)getArgument("L", args);
      final R ra = (R)getArgument("ra", args);
      final Immediate UIMM = (Immediate)getArgument("UIMM", args);
      return new instruction( new cmpli(crfD,L,ra,UIMM) );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate crfD;
  public final Immediate L;
  public final R ra;
  public final Immediate UIMM;

  /**
   * The names passed to addArgument match those in Info, so lookups by name on a built primitive
   * find the same operands.
   */
  public cmpli(final Immediate crfD, final Immediate L, final R ra, final Immediate UIMM)
  {
    super();

    this.crfD = crfD;
    this.L = L;
    this.ra = ra;
    this.UIMM = UIMM;

    addArgument( "crfD", crfD );
    addArgument( "L", L );
    addArgument( "ra", ra );
    addArgument( "UIMM", UIMM );
  }

  @Override
  public void init( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // Stores the constant 0xa as a 6-bit value in the shared OPCD temporary. image reads OPCD
    // right after calling init, so this store must come first.
    vars.OPCD.access().store(Data.valueOf(Type.CARD(6),0xa));
  }

  @Override
  public String syntax( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init( vars );

    // Immediates print as decimal BigIntegers, while the register prints through its own text
    // form.
    return String.format("cmpli %d, %d, %s, %d", 
        crfD.access().load().bigIntegerValue(), L.access().load().bigIntegerValue(), ra.text(vars), UIMM.access().load().bigIntegerValue());
  }

  @Override
  public String image( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    final StringBuilder answer = new StringBuilder();

    // The field widths add up to 6+3+1+1+5+16 = 32 characters when each value fits. The literal
    // "0" fills the single position between L and ra.
    answer.append( String.format("%6s", vars.OPCD.access().load().toString()) );
    answer.append( String.format("%3s", crfD.access().load().toString()) );
    answer.append( String.format("%1s", L.access().load().toString()) );
    answer.append( String.format("%1s", "0") );
    answer.append( String.format("%5s", ra.image(vars)) );
    answer.append( String.format("%16s", UIMM.access().load().toString()) );

    return answer.toString();
  }

  @Override
  public void action( final ProcessingElement procElem, final TemporaryVariables tempVars )
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init( vars );

    // CR is written only inside this branch, which runs when L loads equal to a 0 bit of type BIT.
    if(L.access().load().equals(Data.valueOf(TypeDefs.BIT,0)))
    {
      // UIMM is zero-extended to a word before each comparison with ra. temp gets 1 for less, 2
      // for greater and 4 for equal, so ra = 5 and UIMM = 9 leave temp at 1.
      if( ra.access(pe, vars).load().compareTo(Data.zeroExtend(TypeDefs.WORD,UIMM.access().load())) < 0)  
        vars.temp.access().store(Data.valueOf(TypeDefs.WORD,0x01));
      if( ra.access(pe, vars).load().compareTo(Data.zeroExtend(TypeDefs.WORD,UIMM.access().load())) > 0) 
        vars.temp.access().store(Data.valueOf(TypeDefs.WORD,0x02));
      if( ra.access(pe, vars).load().equals(Data.zeroExtend(TypeDefs.WORD,UIMM.access().load())))
        vars.temp.access().store(Data.valueOf(TypeDefs.WORD,0x04));

      // Stores the low 3 bits of temp into CR bits crfD*4 through crfD*4+2, computed in CARD(5).
      // For example, crfD = 2 gives bits 8 to 10, and crfD = 7 gives 28 to 30.
      pe.CR.access().bitField(
        Data.zeroExtend(Type.CARD(5),crfD.access().load()).multiply(Data.valueOf(Type.CARD(5),4)).
            add(Data.valueOf(Type.CARD(5),2)),
        Data.zeroExtend(Type.CARD(5),crfD.access().load()).multiply(Data.valueOf(Type.CARD(5),4))).
        store(Data.coerce(Type.CARD(3),vars.temp.access().load()));

      // The top bit of the selected field, crfD*4+3, gets a copy of XER_SO. For example, crfD = 2
      // gives bit 11, and crfD = 7 gives 31, which still fits CARD(5).
      pe.CR.access().bitField( 
        Data.zeroExtend(Type.CARD(5),crfD.access().load()).multiply(Data.valueOf(Type.CARD(5),4)).
          add(Data.valueOf(Type.CARD(5),3)), 
        Data.zeroExtend(Type.CARD(5),crfD.access().load()).multiply(Data.valueOf(Type.CARD(5),4)).
          add(Data.valueOf(Type.CARD(5),3)) ).store(pe.XER_SO.access().load());
    }
  }

  @Override
  public void decode( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }
}

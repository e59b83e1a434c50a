/*
 * Implements the shared body of add and add_d from two one-bit immediates, Rc_op and OE_op, and
 * three registers. init writes the constant 266 into the 9-bit XO_9 temporary and 31 into the
 * 6-bit OPCD temporary; image lays these out with the register images and both flag bits. action
 * adds ra and rb and writes the low 32 bits into rd. OE_op and Rc_op then decide whether the XER
 * overflow bits and the CR0 bits are updated.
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

@SuppressWarnings("all") public final class add_general extends IsaPrimitive {
  
  
//***** ISA Primitive information *****

  private final static class Info extends IsaPrimitiveInfoAnd {
    private Info() {
      super(IsaPrimitiveKind.OP, "add_general", add_general.class, null);
      // Rc_op and OE_op are declared with TypeDefs.BIT and later cast to Immediate in create, so
      // callers must pass one-bit immediates.
      addArgument("Rc_op", TypeDefs.BIT);
      addArgument("OE_op", TypeDefs.BIT);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }
    
    @Override public IsaPrimitive create(Map<String, IsaPrimitive> primAttrs) {
      Immediate Rc_op = (Immediate) getArgument("Rc_op", primAttrs);
      Immediate OE_op = (Immediate) getArgument("OE_op", primAttrs);
      R rd = (R) getArgument("rd", primAttrs);
      R ra = (R) getArgument("ra", primAttrs);
      R rb = (R) getArgument("rb", primAttrs);
      return new add_general(Rc_op, OE_op, rd, ra, rb);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();


//***** ISA Primitive instantiations *****

  public final Immediate Rc_op;
 
  public final Immediate OE_op;
 
  public final R rd;
 
  public final R ra;
 
  public final R rb;
 

//***** ISA Primitive instances *****	
  public add_general (Immediate Rc_op, Immediate OE_op, R rd, R ra, R rb) {
    this.Rc_op = Rc_op;this.addArgument("Rc_op", Rc_op);

    this.OE_op = OE_op;this.addArgument("OE_op", OE_op);

    this.rd = rd;this.addArgument("rd", rd);

    this.ra = ra;this.addArgument("ra", ra);

    this.rb = rb;this.addArgument("rb", rb);

    }

  public void init(TemporaryVariables tempVars) {
    PE pe__ = null;
    // Both stores go to shared temporaries, so image must call init before it reads OPCD and XO_9.
    TempVars vars__ = (TempVars) tempVars;vars__.XO_9.access().store(Data.valueOf(Type.CARD(9), 266));;vars__.OPCD.access().store(Data.valueOf(Type.CARD(6), 31));;
    
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("%s, %s, %s",
                         rd.text(vars__),
ra.text(vars__),
rb.text(vars__));
  }
  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The seven minimum widths sum to 32. String.format pads a shorter string with leading spaces
    // and never truncates a longer one, so the result is exactly 32 characters only when every
    // part fits its field.
    return String.format("%6s%5s%5s%5s%1s%9s%1s",
                         vars__.OPCD.access().load().toString(),
rd.image(vars__),
ra.image(vars__),
rb.image(vars__),
OE_op.access().load().toString(),
vars__.XO_9.access().load().toString(),
Rc_op.access().load().toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The sum is formed at 33 bits from sign-extended operands so that bit 32 holds the sign of
    // the exact result. Example: 0x7FFFFFFF + 1 = 0x080000000, giving bit 32 = 0 and bit 31 = 1.
    vars__.temp33.access().store(Data.signExtend(Type.CARD(33),ra.access(pe__, vars__).load()).add(Data.signExtend(Type.CARD(33),rb.access(pe__, vars__).load())));
    // ra and rb were already read into temp33, so rd may be the same register as either source.
    rd.access(pe__, vars__).store(vars__.temp33.access().bitField(31,0).load());
    // This runs only with OE_op = 1. XER_OV is overwritten with bit 32 XOR bit 31 of the sum, and
    // XER_SO is ORed with it, so XER_SO stays set once set. Example: 0xFFFFFFFF + 1 sign-extends
    // to 0x1FFFFFFFF + 1, which is 0 within 33 bits, so both bits are 0 and XER_OV becomes 0.
    if(OE_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))){pe__.XER_OV.access().store(vars__.temp33.access().bitField(32,32).load().xor(vars__.temp33.access().bitField(31,31).load()));pe__.XER_SO.access().store(pe__.XER_SO.access().load().or(pe__.XER_OV.access().load()));};
    // This runs only with Rc_op = 1. The three CR0 bits are cleared and exactly one is set from rd
    // read back: EQ if rd is 0, else LT if bit 31 is 1, else GT. CR0_SO copies XER_SO after the
    // overflow step, so with OE_op = 1 it already includes this add's overflow.
    if(Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))){pe__.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));pe__.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));pe__.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));if(rd.access(pe__, vars__).load().equals(Data.valueOf(TypeDefs.WORD, 0))){pe__.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));;} else if (rd.access(pe__, vars__).bitField(31,31).load().equals(Data.valueOf(TypeDefs.BIT, 1))){pe__.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));;} else{pe__.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));;};pe__.CR0_SO.access().store(pe__.XER_SO.access().load());;};
    
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    
  }
  	
	
   }

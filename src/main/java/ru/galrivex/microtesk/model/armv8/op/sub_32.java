/*
 * Models a 32-bit subtract-immediate operation: it prints its assembly text, builds its encoding
 * string, and runs its effect on the processor state. Info and Info_instruction build the
 * operation from a named argument map, either bare or wrapped in an instruction. syntax, image and
 * action each call init first, which stores fixed sf, op and S bits in shared temporaries. The aix
 * and AddImmGeneral helpers then read those bits. action writes the helper's result into the low
 * 32 bits of rd and clears its upper half.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class sub_32 extends IsaPrimitive
{
  /**
   * Describes the bare operation: four arguments, two 32-bit register modes and two unsigned
   * immediates of 12 and 2 bits.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {Info()
  {super(IsaPrimitiveKind.OP, "sub_32"                       ,sub_32.class,null);
    addArgument("rd", REG_32.INFO);
    addArgument("rn", REG_32.INFO);
    addArgument("imm12", Type.CARD(12));
    addArgument("shift", Type.CARD(2));
// Registers Info_instruction as a shortcut under "#root", so a factory can build the operation
// already wrapped in an instruction.
addShortcut(
new Info_instruction() ,"#root");}

/**
 * Looks up each argument by the name it was declared with. A mode or immediate of the wrong kind
 * in args fails the cast with ClassCastException.
 */
public IsaPrimitive create(Map<String,IsaPrimitive> args) {
      final REG_32 rd;rd = (REG_32)getArgument("rd",args);
      final REG_32 rn;rn = (REG_32)getArgument("rn",args);
      final Immediate imm12;imm12 = (Immediate)getArgument("imm12",args);
      final Immediate shift;shift = (Immediate)getArgument("shift",args);
      return new sub_32(rd,rn,imm12,shift);
    }
  } ;
/**
 * Declares the same four arguments as Info, but its create returns an instruction wrapper rather
 * than a bare sub_32.
 */
private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {Info_instruction()
  {
    super(IsaPrimitiveKind.OP, "sub_32"                       ,instruction.class,null);
    addArgument("rd", REG_32.INFO);
    addArgument("rn", REG_32.INFO);
    addArgument("imm12", Type.CARD(12));
    addArgument("shift", Type.CARD(2));
    
  }
  public IsaPrimitive create(Map<String,IsaPrimitive> args) {
      final REG_32 rd;rd = (REG_32)getArgument("rd",args);
      final REG_32 rn;rn = (REG_32)getArgument("rn",args);
      final Immediate imm12;imm12 = (Immediate)getArgument("imm12",args);
      final Immediate shift;shift = (Immediate)getArgument("shift",args);
      return new instruction(new sub_32(rd,rn,imm12,shift));
    }
  } ;

/**
 * Public descriptor through which the operation and its "#root" shortcut are reached.
 */
public static final IsaPrimitiveInfoAnd INFO = new Info() ;

  public final REG_32 rd;
  public final REG_32 rn;
  public final Immediate imm12;
  public final Immediate shift;

  /**
   * Records each operand under the same name and order as the Info argument lists, so the two stay
   * in step.
   */
  public sub_32(REG_32 rd, REG_32 rn, Immediate imm12, Immediate shift)                                                                             {modifier=
Primitive.Modifier.NORMAL; this.rd = rd;this.rn = rn;this.imm12 = imm12;this.shift = shift; addArgument("rd",rd);addArgument("rn",rn);addArgument("imm12",imm12);addArgument("shift",shift);}
  /**
   * Sets sf_53=0, op_53=1 and S_53=0. These temporaries are shared, so every method that reads
   * them calls this first to overwrite values another operation may have left.
   */
  public void init (TemporaryVariables tempVars)
 {final PE pe=null;final TempVars vars=(TempVars)tempVars;
    vars.sf_53.access().store(Data.valueOf(TypeDefs.BIT,0));
    vars.op_53.access().store(Data.valueOf(TypeDefs.BIT,1));
    vars.S_53.access().store(Data.valueOf(TypeDefs.BIT,0));
  }
  public String syntax (TemporaryVariables tempVars)
  { final PE pe=null;
    final TempVars vars=(TempVars) tempVars;init(vars);

return             (String.format("sub %s, %s, %s",
             (rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX,31)))? new sp(new Immediate(vars.sf_53.access())).text(vars):rd.text(vars),
     (rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX,31)))? new sp(new Immediate(vars.sf_53.access())).text(vars):rn.text(vars),
             new aix(new Immediate(vars.sf_53.access()),imm12,shift,new Immediate(vars.op_53.access()),new Immediate(vars.S_53.access())).text(vars)));
}

  public String image (TemporaryVariables tempVars)                                    {
   final PE pe=null;
    // Right-aligns the aix encoding in 22 characters, then rn and rd in 5 each, for 32 characters
    // when every part fits its width. String.format pads shorter parts with spaces and never
    // truncates longer ones.
    final TempVars vars=(TempVars) tempVars;init(vars); return(String.format("%22s%5s%5s",new aix(new Immediate(vars.sf_53.access()),imm12,shift,new Immediate(vars.op_53.access()),new Immediate(vars.S_53.access())).image(vars),rn.image(vars),rd.image(vars)));}
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {final PE pe=(PE) procElem; final TempVars vars=(TempVars) tempVars;init(vars);

                  // Passes both register indexes, rn's value zero-extended to DWORD, the
                  // immediates and the op, S and sf temporaries. The helper leaves its result in
                  // vars.addImmGeneralValue for the lines below.
                  new AddImmGeneral(new Immediate((rd.i).access()),new Immediate((rn.i).access()),new Immediate(Data.zeroExtend(TypeDefs.DWORD,(rn.access(pe,vars)).load())),imm12,shift,new Immediate(vars.op_53.access()),new Immediate(vars.S_53.access()),new Immediate(vars.sf_53.access())).execute(pe,vars);
// When rd's index is 31, nothing is written to a register here; otherwise bits 31..0 of the result
// go to rd.
if(!((rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX,31)))))
                  {(rd.access(pe,vars)).store(Data.cast(Type.CARD(32),vars.addImmGeneralValue.access().load().bitField(31,0)));
// Because init set sf_53 to 0, unless AddImmGeneral changes it, bits 63..32 of X[rd] are then
// zeroed. For example, a result of 0x1_0000_0005 leaves X[rd] as 5.
if((vars.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT,0))))
  {pe.X.access(rd.i.access().load()).bitField(63,32).store(Data.valueOf(Type.CARD(32),0));
                  }}}

  public void decode (TemporaryVariables tempVars)
  {final PE pe=null;final TempVars vars=(TempVars)tempVars;}
}

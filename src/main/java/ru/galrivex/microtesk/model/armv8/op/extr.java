/*
 * Defines the 64-bit extract op over registers rd, rn and rm and a 6-bit lsb. action writes to rd
 * the 64 bits starting at bit lsb of the 128-bit join of rn and rm; syntax renders the assembly
 * text and image renders the 32-bit encoding string. Info builds the bare op, while its #root
 * shortcut Info_instruction builds the same op already wrapped in an instruction. init is empty,
 * so syntax, image and action depend only on the constructor's operands.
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
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class extr extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "extr", extr.class,null);
      addArgument("rd",REG.INFO);
      addArgument("rn",REG.INFO);
      addArgument("rm",REG.INFO);
      addArgument("lsb",Type.CARD(6));
      addShortcut(new Info_instruction(),"#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rd=( REG)getArgument("rd",args);
      final REG rn=( REG)getArgument("rn",args);
      final REG rm=( REG)getArgument("rm",args);
      final Immediate lsb=( Immediate)getArgument("lsb",args);
      return new extr(rd,rn,rm,lsb);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "extr", instruction.class,null);
      addArgument("rd",REG.INFO);
      addArgument("rn",REG.INFO);
      addArgument("rm",REG.INFO);
      addArgument("lsb",Type.CARD(6));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rd=( REG)getArgument("rd",args);
      final REG rn=( REG)getArgument("rn",args);
      final REG rm=( REG)getArgument("rm",args);
      final Immediate lsb=( Immediate)getArgument("lsb",args);
      return new instruction(new extr(rd,rn,rm,lsb));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final REG rd;
  public final REG rn;
  public final REG rm;
  public final Immediate lsb;

  public extr(
    final REG rd,
    final REG rn,
    final REG rm,
    final Immediate lsb) {
    super();

    this.modifier=Primitive.Modifier.NORMAL;
    this.rd=rd;
    this.rn=rn;
    this.rm=rm;
    this.lsb=lsb;
    addArgument("rd",rd);
    addArgument("rn",rn);
    addArgument("rm",rm);
    addArgument("lsb",lsb);
  }

  @Override
  public void init(TemporaryVariables temps) {
    PE pe=null;
    TempVars vars=(TempVars) temps;

    {
    }
  }

  @Override
  public String syntax(TemporaryVariables temps) {
    PE pe=null;
    TempVars vars=(TempVars) temps;

    {
      init(vars);
      // lsb is printed in decimal after '#', taken from its BigInteger value.
      return String.format("extr %s, %s, %s, #%d",
                           rd.text(vars), rn.text(vars), rm.text(vars), lsb.access().load().bigIntegerValue());
    }
  }

  @Override
  public String image(TemporaryVariables temps) {
    PE pe=null;
    TempVars vars=(TempVars) temps;

    {
      init(vars);
      // Fields in order: a bit set to 1, the fixed 00100111, another 1, a 0, then rm (width 5),
      // lsb (6), rn (5) and rd (5). With full-width fields that is 1+8+1+1+5+6+5+5 = 32
      // characters.
      return String.format("%s00100111%s0%5s%6s%5s%5s",
                           Data.valueOf(TypeDefs.BIT,1).toString(), Data.valueOf(TypeDefs.BIT,1).toString(),
                           rm.image(vars), lsb.access().load().toString(), rn.image(vars), rd.image(vars));
    }
  }

  @Override
  public void action(ProcessingElement processing_element_, TemporaryVariables temps) {
    PE pe=(PE) processing_element_;
    TempVars vars=(TempVars) temps;

    {
      init(vars);
      // Nothing is computed when rd is register 31, so the result is dropped, and a source
      // numbered 31 reads as zero instead of the register. lsb is zero-extended to 7 bits before
      // 63 is added, so the top index, at most 63+63=126, does not wrap as it would in 6 bits. For
      // example, lsb=8 selects bits 71..8 of concat_128, and lsb=0 selects bits 63..0.
      if(!rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX,31))){{{vars.temp_dword.access().store((!rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX,31))?rn.access(pe,vars).load():Data.valueOf(TypeDefs.DWORD,0)));vars.temp_dword2.access().store((!rm.i.access().load().equals(Data.valueOf(TypeDefs.INDEX,31))?rm.access(pe,vars).load():Data.valueOf(TypeDefs.DWORD,0)));vars.concat_128.access().store(Location.concat(vars.temp_dword.access(), vars.temp_dword2.access()));rd.access(pe,vars).store(vars.concat_128.access().bitField((Data.zeroExtend(Type.CARD(7),lsb.access().load()).add(Data.valueOf(Type.CARD(7),0x3f))),(Data.zeroExtend(Type.CARD(7),lsb.access().load()).add(Data.valueOf(Type.CARD(7),0x0)))).load());}}}
    }
  }
  @Override
  public void decode(TemporaryVariables temps) {
    PE pe=null;
    TempVars vars=(TempVars) temps;

    {
    }
  }
}

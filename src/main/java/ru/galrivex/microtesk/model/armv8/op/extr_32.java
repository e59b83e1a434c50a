/*
 * Defines the 32-bit extract op, the REG_32 counterpart of extr. action writes to rd the 32 bits
 * starting at bit lsb of a 64-bit value that holds rn in its upper half and rm in its lower half.
 * The Info and Info_instruction pair, the syntax format and the empty init follow the same
 * arrangement as extr; image differs only in its two single-bit fields. The scratch values live in
 * the shared TempVars.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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

public final class extr_32 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "extr_32", extr_32.class,null);
      addArgument("rd",REG_32.INFO);
      addArgument("rn",REG_32.INFO);
      addArgument("rm",REG_32.INFO);
      addArgument("lsb",Type.CARD(6));
      addShortcut(new Info_instruction(),"#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG_32 rd=( REG_32)getArgument("rd",args);
      final REG_32 rn=( REG_32)getArgument("rn",args);
      final REG_32 rm=( REG_32)getArgument("rm",args);
      final Immediate lsb=( Immediate)getArgument("lsb",args);
      return new extr_32(rd,rn,rm,lsb);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "extr_32", instruction.class,null);
      addArgument("rd",REG_32.INFO);
      addArgument("rn",REG_32.INFO);
      addArgument("rm",REG_32.INFO);
      addArgument("lsb",Type.CARD(6));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG_32 rd=( REG_32)getArgument("rd",args);
      final REG_32 rn=( REG_32)getArgument("rn",args);
      final REG_32 rm=( REG_32)getArgument("rm",args);
      final Immediate lsb=( Immediate)getArgument("lsb",args);
      return new instruction(new extr_32(rd,rn,rm,lsb));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final REG_32 rd;
  public final REG_32 rn;
  public final REG_32 rm;
  public final Immediate lsb;

  public extr_32(
    final REG_32 rd,
    final REG_32 rn,
    final REG_32 rm,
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

  /**
   * Same text format as extr; the register names come from the REG_32 operands' text.
   */
  @Override
  public String syntax(TemporaryVariables temps) {
    PE pe=null;
    TempVars vars=(TempVars) temps;

    {
      init(vars);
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
      // Both single-bit fields are 0 here (sf and N, per the trace text in action), where the
      // 64-bit form has 1. The widths still total 32 characters.
      return String.format("%s00100111%s0%5s%6s%5s%5s",
                           Data.valueOf(TypeDefs.BIT,0).toString(), Data.valueOf(TypeDefs.BIT,0).toString(),
                           rm.image(vars), lsb.access().load().toString(), rn.image(vars), rd.image(vars));
    }
  }

  @Override
  public void action(ProcessingElement processing_element_, TemporaryVariables temps) {
    PE pe=(PE) processing_element_;
    TempVars vars=(TempVars) temps;

    {
      init(vars);
      // lsb values of 32 or more (bit 5 set) are reserved in this form. The case is traced and
      // ReservedValue is executed before the extract.
      if((lsb.access().bitField(5,5).load().equals(Data.valueOf(Type.CARD(1),1)))){{{Execution.trace("ReservedValue: sf=0, N=0, lsb<5>=%d",lsb.access().bitField(5,5).load().bigIntegerValue());(new ReservedValue()).execute(pe,vars);}}}
      // rn fills bits 63..32 and rm fills bits 31..0 of temp_dword, each reading as zero when its
      // index is 31, and nothing is written when rd is 31. The bounds lsb+31..lsb are computed in
      // 6 bits, which holds for lsb up to 31 (top index 62). For example, lsb=4 selects bits
      // 35..4, giving rn's low 4 bits above rm's upper 28 bits; lsb=0 yields rm unchanged.
      if(!rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX,31))){{{vars.temp_dword.access().bitField(63,32).store((!rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX,31))?rn.access(pe,vars).load():Data.valueOf(TypeDefs.WORD,0)));vars.temp_dword.access().bitField(31,0).store((!rm.i.access().load().equals(Data.valueOf(TypeDefs.INDEX,31))?rm.access(pe,vars).load():Data.valueOf(TypeDefs.WORD,0)));vars.concat_64.access().store(vars.temp_dword.access().load());(new set_REG_32(rd,new Immediate(vars.concat_64.access().bitField((lsb.access().load().add(Data.valueOf(Type.CARD(6),0x1f))),(lsb.access().load().add(Data.valueOf(Type.CARD(6),0x0))))))).execute(pe,vars);}}}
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

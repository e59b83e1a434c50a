/*
 * Models the 32-bit register-form bitwise logic operations AND/ANDS, ORR and EOR, with an optional
 * inverted second operand. The nested Info declares eight operands by name and type and builds an
 * instance from a name-keyed map, and the constructor records the same names. action reads rn
 * (zero when its index is 31), shifts rm through ShiftReg_32, optionally inverts the shifted
 * value, combines the two values as optype selects, optionally sets NZCV, and writes rd unless its
 * index is 31. Intermediate values pass through the shared TempVars fields rop1_32, shiftRegValue,
 * rop2_32 and temp_word, so the steps must run in the order written.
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

/*
 * Specification of bitwise logic instructions.
 * Applicable to 32-bit registers.
 */
public final class bitwise_op_32 extends IsaPrimitive
{
  /**
   * Argument descriptor: create looks up each operand by the name given to addArgument and casts
   * it to REG_32 or Immediate, so the names and types here must stay in step with create.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "bitwise_op_32", bitwise_op_32.class, null);

      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      // imm6 can hold 0..63, and action treats any value with bit 5 set (32 and above) as
      // reserved.
      addArgument("imm6", Type.CARD(6));
      addArgument("shift", Type.CARD(2));
      addArgument("optype", Type.CARD(2));
      addArgument("setflags", TypeDefs.BIT);
      addArgument("var_invert", TypeDefs.BIT);      
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG_32 rd = (REG_32)getArgument("rd", args);
      final REG_32 rn = (REG_32)getArgument("rn", args);
      final REG_32 rm = (REG_32)getArgument("rm", args);
      final Immediate imm6 = (Immediate)getArgument("imm6", args);
      final Immediate shift = (Immediate)getArgument("shift", args);
      final Immediate optype = (Immediate)getArgument("optype", args);
      final Immediate setflags = (Immediate)getArgument("setflags", args);
      final Immediate var_invert = (Immediate)getArgument("var_invert", args);
      
      return new bitwise_op_32(rd, rn, rm, imm6, shift, optype, setflags, var_invert);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rd;
  public final REG_32 rn;
  public final REG_32 rm;
  public final Immediate imm6;
  public final Immediate shift;
  public final Immediate optype;
  public final Immediate setflags;
  public final Immediate var_invert;
  
  public bitwise_op_32(
      REG_32 rd,
      REG_32 rn,
      REG_32 rm,
      Immediate imm6,
      Immediate shift,
      Immediate optype,
      Immediate setflags,
      Immediate var_invert
      )
  {
    // This primitive is INTERNAL and registers no "#root" shortcut, unlike the NORMAL branch
    // operations in this package.
    modifier = Primitive.Modifier.INTERNAL;

    this.rd = rd;
    this.rn = rn;
    this.rm = rm;
    this.imm6 = imm6;
    this.shift = shift;
    this.optype = optype;
    this.setflags = setflags;
    this.var_invert = var_invert;

    addArgument("rd", rd);
    addArgument("rn", rn);
    addArgument("rm", rm);
    addArgument("imm6", imm6);
    addArgument("shift", shift);
    addArgument("optype", optype);
    addArgument("setflags", setflags);
    addArgument("var_invert", var_invert);
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;     

    // Bit 5 of imm6 is set for any shift of 32 or more, e.g. imm6 = 40 (101000b). In that case
    // ReservedValue is executed, and the action then goes on with the remaining steps.
    if (imm6.access().bitField(5, 5).load().equals(Data.valueOf(Type.CARD(1), 1)))
    {
      Execution.trace("ReservedValue(): imm6<5> == 1");
      new ReservedValue().execute(pe__, vars__);
    }

    // A register index of 31 reads as zero for the first operand instead of going through rn's
    // access.
    vars__.rop1_32.access().store(
      (rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) ? 
      Data.valueOf(TypeDefs.WORD, 0) : 
      rn.access(pe__, vars__).load());
      
    // ShiftReg_32 leaves its result in vars__.shiftRegValue, which the next line reads, so this
    // call must come first. Only bits 31..0 of that result are kept.
    new ShiftReg_32(rm, shift, imm6).execute(pe__, vars__);

    vars__.rop2_32.access().store(vars__.shiftRegValue.access().bitField(31, 0).load());

    // When var_invert = 1, the shifted operand is complemented before the two values are combined.
    // For example, 0x0000FFFF becomes 0xFFFF0000, so an AND then clears every bit that is set in
    // the shifted rm.
    if (var_invert.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
      vars__.rop2_32.access().store(vars__.rop2_32.access().load().not());

    // Each branch writes temp_word from rop1_32 and rop2_32. For example, optype 2 with 0x0F0F0F0F
    // and 0xFFFF0000 gives 0xF0F00F0F.
    if(optype.access().load().equals(Data.valueOf(Type.CARD(2), 0)))
      // AND, ANDS
      vars__.temp_word.access().store(vars__.rop1_32.access().load().and(vars__.rop2_32.access().load()));
    
    else if(optype.access().load().equals(Data.valueOf(Type.CARD(2), 1)))
      // ORR
      vars__.temp_word.access().store(vars__.rop1_32.access().load().or(vars__.rop2_32.access().load()));

    else if(optype.access().load().equals(Data.valueOf(Type.CARD(2), 2)))
      // EOR
      vars__.temp_word.access().store(vars__.rop1_32.access().load().xor(vars__.rop2_32.access().load()));

    // With setflags = 1, N copies bit 31 of the result, Z is 1 only for a zero result, and C and V
    // are cleared. For example, a result of 0x80000000 gives N=1, Z=0, C=0, V=0.
    if(setflags.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
    {
      pe__.PSTATE_N.access().store(vars__.temp_word.access().bitField(31, 31).load());
      
      pe__.PSTATE_Z.access().store(Data.valueOf(TypeDefs.BIT, 
        vars__.temp_word.access().load().equals(Data.valueOf(TypeDefs.WORD, 0))));
      
      pe__.PSTATE_C.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe__.PSTATE_V.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }
    
    // A destination index of 31 discards the result, so a flag-setting form with rd 31 changes
    // only PSTATE. Otherwise set_REG_32 writes temp_word to rd.
    if (!rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)))
      new set_REG_32(rd, new Immediate(vars__.temp_word.access())).execute(pe__, vars__);    
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

}

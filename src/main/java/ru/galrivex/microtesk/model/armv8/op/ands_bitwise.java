/*
 * Models the 64-bit "ands" with a shifted register operand on REG registers. It takes the same
 * five arguments as and_bitwise_32: rd, rn, rm, shift and imm6. Info builds the operation, and its
 * "#root" shortcut Info_instruction builds it already wrapped in an instruction. init sets
 * nothing, so syntax, image and action depend only on the operands. action hands the work to
 * bitwise_op with three fixed constants.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ands_bitwise extends IsaPrimitive
{
  /**
   * Arguments declared here must use the names that create and the constructor use, since values
   * are looked up in the map by name.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "ands_bitwise", ands_bitwise.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));
      addShortcut(new ands_bitwise.Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rd = (REG) getArgument("rd", args);
      final REG rn = (REG) getArgument("rn", args);
      final REG rm = (REG) getArgument("rm", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      final Immediate imm6 = (Immediate) getArgument("imm6", args);
      return new ands_bitwise(rd, rn, rm, shift, imm6);
      }
    }

  /**
   * Constructed only as the shortcut registered in Info; its create returns new instruction(...)
   * around the operation instead of the bare operation.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "ands_bitwise", instruction.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rd = (REG) getArgument("rd", args);
      final REG rn = (REG) getArgument("rn", args);
      final REG rm = (REG) getArgument("rm", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      final Immediate imm6 = (Immediate) getArgument("imm6", args);
      return new instruction(new ands_bitwise(rd, rn, rm, shift, imm6));
      }
    }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * The fields and the inherited argument table hold the same operand objects, so the descriptors
   * and this class's methods see one set of values.
   */
  public ands_bitwise(REG rd, REG rn, REG rm, Immediate shift, Immediate imm6)
  {
    modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.rn = rn;
    this.rm = rm;
    this.shift = shift;
    this.imm6 = imm6;
    this.addArgument("rd", rd);
    this.addArgument("rn", rn);
    this.addArgument("rm", rm);
    this.addArgument("shift", shift);
    this.addArgument("imm6", imm6);
  }


  public final REG rd;
  public final REG rn;
  public final REG rm;
  public final Immediate shift;
  public final Immediate imm6;


  @Override
    public void init(TemporaryVariables __tmp)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)__tmp;
  }


    /**
     * The fourth operand text comes from bitwise_syntax over shift and imm6 rather than from
     * printing the two values directly.
     */
    public String syntax(TemporaryVariables __tmp)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)__tmp;
    init(vars);
    return String.format("ands %s, %s, %s, %s", rd.text(vars), rn.text(vars), rm.text(vars), new bitwise_syntax(shift, imm6).text(vars));
  }


  /**
   * Encoding: a 1 bit, 1101010, shift (2), a 0, rm (5), imm6 (6), rn (5), rd (5), giving 1 + 7 + 2
   * + 1 + 5 + 6 + 5 + 5 = 32 characters; compared with and_bitwise_32, only the leading bit and
   * the seven fixed bits differ.
   */
  @Override
    public String image(TemporaryVariables __tmp)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)__tmp;
    init(vars);
    return String.format("%s1101010%2s0%5s%6s%5s%5s", Data.valueOf(TypeDefs.BIT, 1).toString(), (shift.access().load()).toString(), rm.image(vars), (imm6.access().load()).toString(), rn.image(vars), rd.image(vars));
  }


    public void action(ProcessingElement procElem, TemporaryVariables __tmp)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)__tmp;
    init(vars);
    // As in and_bitwise_32, imm6 precedes shift in the call. The trailing constants are a 2-bit 0,
    // a 1 bit and a 0 bit, where and_bitwise_32 passes 0 for the middle one. This call goes to
    // bitwise_op rather than bitwise_op_32.
    new bitwise_op(rd, rn, rm, imm6, shift, new Immediate(Data.valueOf(Type.CARD(2), 0)), new Immediate(Data.valueOf(TypeDefs.BIT, 1)), new Immediate(Data.valueOf(TypeDefs.BIT, 0))).execute(pe, vars);
  }


    public void decode(TemporaryVariables __tmp)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)__tmp;
  }


}

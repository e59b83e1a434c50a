/*
 * Models the 32-bit "and" instruction with a shifted register operand on REG_32 registers. Its
 * arguments are rd, rn and rm, a 2-bit shift code and a 6-bit amount imm6. Info builds the bare
 * operation, and its shortcut under "#root" builds the same operation already wrapped in an
 * instruction. syntax, image and action each call init first on the shared TempVars, but init sets
 * nothing here. action hands all the work to bitwise_op_32.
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

public final class and_bitwise_32 extends IsaPrimitive
{
  /**
   * Descriptor for the bare operation; the argument names declared here must match the names
   * create reads back, since getArgument looks each value up by name in the supplied map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "and_bitwise_32", and_bitwise_32.class, null);
      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));
      // Registers Info_instruction as a shortcut under "#root", so the same five arguments can
      // also yield an instruction wrapping this operation.
      addShortcut(new and_bitwise_32.Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final REG_32 rm = (REG_32) getArgument("rm", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      final Immediate imm6 = (Immediate) getArgument("imm6", args);
      return new and_bitwise_32(rd, rn, rm, shift, imm6);
      }
    }

  /**
   * Takes the same five arguments as Info, but names instruction.class as the produced type while
   * keeping "and_bitwise_32" as its name, and its create puts the operation inside a new
   * instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "and_bitwise_32", instruction.class, null);
      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final REG_32 rm = (REG_32) getArgument("rm", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      final Immediate imm6 = (Immediate) getArgument("imm6", args);
      return new instruction(new and_bitwise_32(rd, rn, rm, shift, imm6));
      }
    }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Keeps each operand both in a final field, used by the methods below, and in the inherited
   * argument table under the same names the descriptors use.
   */
  public and_bitwise_32(REG_32 rd, REG_32 rn, REG_32 rm, Immediate shift, Immediate imm6)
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


  public final REG_32 rd;
  public final REG_32 rn;
  public final REG_32 rm;
  public final Immediate shift;
  public final Immediate imm6;


  @Override
    public void init(TemporaryVariables __tmp)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)__tmp;
  }


    public String syntax(TemporaryVariables __tmp)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)__tmp;
    init(vars);
    return String.format("and %s, %s, %s, %s", rd.text(vars), rn.text(vars), rm.text(vars), new bitwise_syntax(shift, imm6).text(vars));
  }


  /**
   * Builds the encoding from the leading bit, 0001010, shift, a 0, rm, imm6, rn and rd, with
   * widths 1 + 7 + 2 + 1 + 5 + 6 + 5 + 5 = 32 characters; the %Ns widths are only minimums, so a
   * shorter operand string is padded on the left with spaces.
   */
  @Override
    public String image(TemporaryVariables __tmp)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)__tmp;
    init(vars);
    return String.format("%s0001010%2s0%5s%6s%5s%5s", Data.valueOf(TypeDefs.BIT, 0).toString(), (shift.access().load()).toString(), rm.image(vars), (imm6.access().load()).toString(), rn.image(vars), rd.image(vars));
  }


    public void action(ProcessingElement procElem, TemporaryVariables __tmp)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)__tmp;
    init(vars);
    // imm6 is passed ahead of shift, the reverse of this class's own argument order. The three
    // trailing constants are a 2-bit 0 and two 0 bits. The middle bit is where ands_bitwise's call
    // differs.
    new bitwise_op_32(rd, rn, rm, imm6, shift, new Immediate(Data.valueOf(Type.CARD(2), 0)), new Immediate(Data.valueOf(TypeDefs.BIT, 0)), new Immediate(Data.valueOf(TypeDefs.BIT, 0))).execute(pe, vars);
  }


    public void decode(TemporaryVariables __tmp)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)__tmp;
  }


}

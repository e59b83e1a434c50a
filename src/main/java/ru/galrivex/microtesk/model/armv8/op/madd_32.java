/*
 * Models the 32-bit multiply-add: the same mnemonic and binary layout as the 64-bit op, but with
 * REG_32 operands and an init that stores sf=0 and o0=0. action passes the operands to
 * madd_32_unsigned, which takes o0 as sub_op. It then reads the low 32 bits of the shared
 * maddValue temporary and writes them to rd through set_REG_32. Because syntax, image and action
 * all call init first, the sf bit in the image and the sub_op value do not depend on what earlier
 * primitives left in TempVars.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class madd_32 extends IsaPrimitive
{
  /**
   * Metadata for the plain form. The "#root" shortcut to Info_instruction builds the same op,
   * wrapped in an instruction, from the same four REG_32 arguments.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "madd_32", madd_32.class, null);
      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("ra", REG_32.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * Arguments are found by the keys rd, rn, rm and ra and each is cast to REG_32, so a map
     * holding a 64-bit REG under one of these keys fails with a ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG_32 rd = (REG_32)this.getArgument("rd", args);
      final REG_32 rn = (REG_32)this.getArgument("rn", args);
      final REG_32 rm = (REG_32)this.getArgument("rm", args);
      final REG_32 ra = (REG_32)this.getArgument("ra", args);
      return new madd_32(rd, rn, rm, ra);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "madd_32", instruction.class, null);
      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("ra", REG_32.INFO);
    }

    /**
     * Builds the op exactly as Info.create does, then wraps it in an instruction.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG_32 rd = (REG_32)this.getArgument("rd", args);
      final REG_32 rn = (REG_32)this.getArgument("rn", args);
      final REG_32 rm = (REG_32)this.getArgument("rm", args);
      final REG_32 ra = (REG_32)this.getArgument("ra", args);
      return new instruction(new madd_32(rd, rn, rm, ra));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rd;
  public final REG_32 rn;
  public final REG_32 rm;
  public final REG_32 ra;

  /**
   * Sets the NORMAL modifier and registers all four operands by name, the same pattern the 64-bit
   * op uses.
   */
  public madd_32(REG_32 rd, REG_32 rn, REG_32 rm, REG_32 ra)
  {
    this.modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.rn = rn;
    this.rm = rm;
    this.ra = ra;

    this.addArgument("rd", rd);
    this.addArgument("rn", rn);
    this.addArgument("rm", rm);
    this.addArgument("ra", ra);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    // sf=0 is the only flag value that differs from the 64-bit op; image emits it as the leading
    // bit.
    vars__.sf.access().store(Data.valueOf(TypeDefs.BIT, 0));
    vars__.o0.access().store(Data.valueOf(TypeDefs.BIT, 0));
    return;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    this.init(vars__);
    // The mnemonic is the same as the 64-bit op's, so only the operand text produced by REG_32
    // tells the two forms apart.
    return String.format("madd %s, %s, %s, %s" , this.rd.text(vars__), this.rn.text(vars__), this.rm.text(vars__), this.ra.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    this.init(vars__);
    // With sf=0, o0=0 and 5-character register images, the string is 0, 0011011000, rm, 0, ra, rn,
    // rd, for 32 characters in all.
    return String.format("%s0011011000%5s%s%5s%5s%5s" , vars__.sf.access().load().toString(), this.rm.image(vars__), vars__.o0.access().load().toString(), this.ra.image(vars__), this.rn.image(vars__), this.rd.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    this.init(vars__);
    // The o0 location holds 0 after init and is passed as sub_op. The callee's result is expected
    // in maddValue, which the next line reads.
    new madd_32_unsigned(this.rn, this.rm, this.ra, new Immediate(vars__.o0.access())).execute(pe__, vars__);
    // bitField(31, 0) cuts the result down to 32 bits. The write goes through set_REG_32 rather
    // than a direct store, so any extra handling of the 32-bit destination is done there.
    new set_REG_32(this.rd, new Immediate(vars__.maddValue.access().bitField(31, 0))).execute(pe__, vars__);
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    return;
  }
}

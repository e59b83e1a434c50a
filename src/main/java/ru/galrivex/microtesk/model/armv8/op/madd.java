/*
 * Models a 64-bit multiply-add that can give its assembly text and a 32-character binary image,
 * and can run on a processing element. syntax, image and action each call init first, which writes
 * sf=1 and o0=0 into the shared TempVars. image then reads those two flags back as bits, and
 * action passes the o0 location on as the sub_op operand. The arithmetic itself is delegated to
 * madd_64_unsigned, after which action copies the low 64 bits of the shared maddValue temporary
 * into rd.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class madd extends IsaPrimitive
{
  /**
   * Factory metadata for the standalone form. Its constructor also registers Info_instruction as a
   * shortcut under "#root", so the same four register arguments can build this op already wrapped
   * in an instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "madd", madd.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("ra", REG.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * Arguments are looked up by name, so the map must use the keys rd, rn, rm and ra. Each value
     * is cast to REG, and a value of another type fails with a ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rd = (REG)this.getArgument("rd", args);
      final REG rn = (REG)this.getArgument("rn", args);
      final REG rm = (REG)this.getArgument("rm", args);
      final REG ra = (REG)this.getArgument("ra", args);
      return new madd(rd, rn, rm, ra);
    }
  }

  /**
   * Declares the same argument layout as Info, but create returns a new madd wrapped in an
   * instruction instead of the bare op.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "madd", instruction.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("ra", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rd = (REG)this.getArgument("rd", args);
      final REG rn = (REG)this.getArgument("rn", args);
      final REG rm = (REG)this.getArgument("rm", args);
      final REG ra = (REG)this.getArgument("ra", args);
      return new instruction(new madd(rd, rn, rm, ra));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;
  public final REG rn;
  public final REG rm;
  public final REG ra;

  /**
   * Each operand is kept twice: as a typed field for this class's own methods, and registered
   * under its name through addArgument for generic IsaPrimitive handling.
   */
  public madd(REG rd, REG rn, REG rm, REG ra)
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
    // The flags are rewritten on every call because syntax, image and action all run init first,
    // so whatever an earlier primitive left in sf and o0 is overwritten before it is read.
    vars__.sf.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars__.o0.access().store(Data.valueOf(TypeDefs.BIT, 0));
    return;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    this.init(vars__);
    return String.format("madd %s, %s, %s, %s" , this.rd.text(vars__), this.rn.text(vars__), this.rm.text(vars__), this.ra.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    this.init(vars__);
    // Field order is sf, ten literal bits, rm, o0, ra, rn, rd. %5s right-aligns each register
    // image in width 5, so with 5-character images the total is 1+10+5+1+5+5+5 = 32 characters,
    // and a shorter image is padded on the left with spaces.
    return String.format("%s0011011000%5s%s%5s%5s%5s" , vars__.sf.access().load().toString(), this.rm.image(vars__), vars__.o0.access().load().toString(), this.ra.image(vars__), this.rn.image(vars__), this.rd.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    this.init(vars__);
    // The o0 location, which init has just set to 0, is wrapped as the sub_op operand of the
    // nested multiply-add.
    new madd_64_unsigned(this.rn, this.rm, this.ra, new Immediate(vars__.o0.access())).execute(pe__, vars__);
    // Reads maddValue after the nested call has run, so the two lines must stay in this order.
    // bitField(63, 0) keeps only the low 64 bits for the 64-bit destination.
    this.rd.access(pe__, vars__).store(vars__.maddValue.access().bitField(63, 0).load());
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    return;
  }
}

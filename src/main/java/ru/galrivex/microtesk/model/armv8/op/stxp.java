/*
 * Models the 64-bit STXP form, which stores the register pair rt1 and rt2 through base rn, with a
 * 32-bit register rs as its first operand. syntax renders assembly text, image renders a
 * 32-character encoding and action runs the op. Info builds the op from a name-keyed argument map,
 * and its "#root" shortcut Info_instruction returns it wrapped in an instruction. Every output
 * path calls init first, and action hands everything to XR_GENERAL_64 together with fixed
 * constants.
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
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

//STXP  (<Ws>, <Xt1>, <Xt2>, [<Xn|SP>{,#0}])
public final class stxp extends IsaPrimitive
{
  /**
   * Declares rs as a 32-bit register and the other three as 64-bit registers. These names and
   * types must agree with create and with the constructor's registrations.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "stxp", stxp.class, null);

      addArgument("rs", REG_32.INFO);
      addArgument("rt1", REG.INFO);
      addArgument("rt2", REG.INFO);
      addArgument("rn", REG.INFO);

      // Registering Info_instruction as a shortcut lets callers build the wrapped instruction
      // directly from this description.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // The casts throw ClassCastException when a map entry holds a primitive of another type.
      final REG_32 rs = (REG_32) getArgument("rs", args);
      final REG rt1 = (REG) getArgument("rt1", args);
      final REG rt2 = (REG) getArgument("rt2", args);
      final REG rn = (REG) getArgument("rn", args);

      return new stxp(rs, rt1, rt2, rn);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "stxp", instruction.class, null);

      addArgument("rs", REG_32.INFO);
      addArgument("rt1", REG.INFO);
      addArgument("rt2", REG.INFO);
      addArgument("rn", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG_32 rs = (REG_32) getArgument("rs", args);
      final REG rt1 = (REG) getArgument("rt1", args);
      final REG rt2 = (REG) getArgument("rt2", args);
      final REG rn = (REG) getArgument("rn", args);

      // Takes the same operands as Info.create, but nests the new op inside an instruction.
      return new instruction( new stxp(rs, rt1, rt2, rn));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rs;
  public final REG rt1;
  public final REG rt2;
  public final REG rn;

  public stxp(final REG_32 rs, final REG rt1, final REG rt2, final REG rn)
  {
    this.modifier = Primitive.Modifier.NORMAL;

    this.rs = rs;
    this.rt1 = rt1;
    this.rt2 = rt2;
    this.rn = rn;

    // The base class learns the operands under the names Info declares, so name-based lookups
    // resolve to these fields.
    addArgument("rs", rs);
    addArgument("rt1", rt1);
    addArgument("rt2", rt2);
    addArgument("rn", rn);
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final PE pe = null;

    final TempVars vars = (TempVars) tempVars;

  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final PE pe = null;

    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // An rn with index 31 is shown as "sp", and the offset is always printed as #0, giving for
    // example "[sp, #0]" for the base operand.
    return String.format("stxp %s, %s, %s, [%s, #%d]",
                         rs.text(vars),
                         rt1.text(vars),
                         rt2.text(vars),
                         rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? "sp" : rn.text(vars),
                         0);
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;

    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // The field order differs from the operand order: rs, then rt2, then rn, with rt1 last. The
    // width works out as 11 + 5 + 1 + 5 + 5 + 5 = 32 when each image fills its 5 characters.
    return String.format("11001000001%5s0%5s%5s%5s",
                         rs.image(vars),
                         rt2.image(vars),
                         rn.image(vars),
                         rt1.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // Both data registers are passed, unlike the single-register stores, which fill that slot with
    // a fresh index-31 register. The flag here is 1 where those single forms pass 0, and the byte
    // values and access type are fixed constants.
    new XR_GENERAL_64(new Immediate(Data.valueOf(TypeDefs.BYTE, 1)),
                      rs,
                      rt1,
                      rt2,
                      rn,
                      new Immediate(Data.valueOf(TypeDefs.BYTE, 128)),
                      new Immediate(Data.valueOf(TypeDefs.AccType, 4)),
                      new Immediate(Data.valueOf(TypeDefs.BIT, 1)),
                      new Immediate(Data.valueOf(TypeDefs.BYTE, 64))).execute(pe, vars);
  }

  /**
   * Does nothing beyond casting the temporaries.
   */
  public void decode(final ru.galrivex.microtesk.model.TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}

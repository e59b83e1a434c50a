/*
 * Models the byte form of the store-exclusive op over registers rs, rt and rn. Info creates the
 * bare op, and its "#root" shortcut creates it wrapped in an instruction. init writes nothing, so
 * syntax, image and action, which each call it first, read only the three fields. Execution is
 * delegated entirely to XR_GENERAL_32 with constant arguments.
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

/**
 * Memory Move Instruction
 * 
 */
public final class stxrb_32 extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // create reads back these declared names, and a wrongly kinded argument fails its cast with
      // a ClassCastException.
      super(IsaPrimitiveKind.OP, "stxrb_32", stxrb_32.class, null);
      addArgument("rs", REG_32.INFO);
      addArgument("rt", REG_32.INFO);
      addArgument("rn", REG.INFO);
      // The shortcut maps the same arguments to an instruction-wrapped op for the "#root" context.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG_32 rs = (REG_32) getArgument("rs", args);
      final REG_32 rt = (REG_32) getArgument("rt", args);
      final REG rn = (REG) getArgument("rn", args);

      return new stxrb_32(rs, rt, rn);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "stxrb_32", instruction.class, null);
      addArgument("rs", REG_32.INFO);
      addArgument("rt", REG_32.INFO);
      addArgument("rn", REG.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG_32 rs = (REG_32) getArgument("rs", args);
      final REG_32 rt = (REG_32) getArgument("rt", args);
      final REG rn = (REG) getArgument("rn", args);

      // Identical to Info.create except for the instruction wrapper.
      return new instruction(new stxrb_32(rs, rt, rn));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rs;
  public final REG_32 rt;
  public final REG rn;


  public stxrb_32(final REG_32 rs, final REG_32 rt, final REG rn) {
    modifier = Primitive.Modifier.NORMAL;

    this.rs = rs;
    this.rt = rt;
    this.rn = rn;

    // These names must match the ones the Info classes declare, so that operands can be looked up
    // by name.
    addArgument("rs", rs);
    addArgument("rt", rt);
    addArgument("rn", rn);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // Index 31 in rn prints as "sp" instead of the register text, and the offset is fixed at 0,
    // for example "stxrb <rs>, <rt>, [sp, #0]".
    return String.format("stxrb %s, %s, [%s, #%d]", rs.text(vars__), rt.text(vars__),
        (rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? "sp"
            : rn.text(vars__)), 0);
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The operand images follow the order rs, rn, rt, unlike the syntax order; the fixed bits plus
    // three five-character images give 32 characters.
    return String.format("00001000000%5s011111%5s%5s", rs.image(vars__), rn.image(vars__),
        rt.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // Matches stxr_32's call except that the sixth and ninth arguments are 8 instead of 32; the
    // extra REG_32 is built at constant index 31.
    new XR_GENERAL_32(new Immediate(Data.valueOf(TypeDefs.BYTE, 1)), rs, rt, new REG_32(
        new Immediate(Data.valueOf(TypeDefs.INDEX, 31))), rn,
        new Immediate(Data.valueOf(TypeDefs.BYTE, 8)), new Immediate(Data.valueOf(TypeDefs.AccType,
            4)), new Immediate(Data.valueOf(TypeDefs.BIT, 0)), new Immediate(Data.valueOf(
            TypeDefs.BYTE, 8))).execute(pe__, vars__);
  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
}

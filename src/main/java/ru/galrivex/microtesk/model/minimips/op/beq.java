/*
 * Models a branch that is taken when two registers hold equal values. Info builds a beq from the
 * rs, rt and offset arguments. It also registers Info_instruction as a shortcut under "#root",
 * which builds the same beq and wraps it in an instruction. An instance renders itself as assembly
 * text and as a bit-string image. When the condition holds, its action raises BRANCH and writes
 * the target address to JMPADDR.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.BRANCH_OFFSET;
import ru.galrivex.microtesk.model.minimips.mode.REG;

public final class beq extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "beq", beq.class, null);

      addArgument("rs", REG.INFO);
      addArgument("rt", REG.INFO);
      addArgument("offset", BRANCH_OFFSET.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rs = getArgument("rs", args);
      final REG rt = getArgument("rt", args);
      // The offset is kept as a general IsaPrimitive rather than a concrete mode type; only its
      // access and image are used below.
      final IsaPrimitive offset = getArgument("offset", args);
      return new beq(rs, rt, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "beq", instruction.class, null);

      addArgument("rs", REG.INFO);
      addArgument("rt", REG.INFO);
      addArgument("offset", BRANCH_OFFSET.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rs = getArgument("rs", args);
      final REG rt = getArgument("rt", args);
      final IsaPrimitive offset = getArgument("offset", args);
      // Same argument lookup as in Info.create, but the new beq is wrapped in an instruction so
      // the shortcut yields a whole instruction.
      return new instruction(new beq(rs, rt, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rs;
  public final REG rt;
  public final IsaPrimitive offset;

  public beq(final REG rs, final REG rt, final IsaPrimitive offset) {
    // These checks run only when Java assertions are enabled.
    assert REG.INFO.isSupported(rs);
    assert REG.INFO.isSupported(rt);

    this.rs = rs;
    this.rt = rt;
    this.offset = offset;
    addArgument("rs", rs);
    addArgument("rt", rt);
    addArgument("offset", offset);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    return String.format(
        "beq %s, %s, <label>%d",
        rs.syntax(vars),
        rt.syntax(vars),
        offset.access(null, vars).load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // The image is the bit string 000100 followed by the images of rs, rt and offset in that
    // order, so this order fixes the field layout.
    return String.format("000100%s%s%s", rs.image(vars), rt.image(vars), offset.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Compares the two loaded values with Data.equals. When they differ, nothing is written.
    if (rs.access(pe, vars).load().equals(rt.access(pe, vars).load())) {
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // The target is CIA + 4 + (sign-extended offset << 2). With CIA 0x100 and offset 3 this
      // gives 0x100 + 4 + 12 = 0x110. With offset -2 it gives 0x100 + 4 - 8 = 0xFC. Extending to
      // WORD before the shift keeps negative offsets pointing backwards.
      pe.JMPADDR.access().store(
          pe.CIA.access().load().add(Data.valueOf(TypeDefs.WORD, 4)).add(
              Data.signExtend(TypeDefs.WORD, offset.access(pe, vars).load()).shiftLeft(Data.valueOf(TypeDefs.WORD, 2))));
    }
  }
}

/*
 * Models a branch that is taken when one register compares strictly above zero. Info builds a bgtz
 * from the rs and offset arguments. Its "#root" shortcut, Info_instruction, builds the same bgtz
 * and wraps it in an instruction. An instance renders assembly text and a bit-string image. When
 * the condition holds, its action sets BRANCH to 1 and stores the computed target in JMPADDR.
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

public final class bgtz extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bgtz", bgtz.class, null);

      addArgument("rs", REG.INFO);
      addArgument("offset", BRANCH_OFFSET.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rs = getArgument("rs", args);
      final IsaPrimitive offset = getArgument("offset", args);
      return new bgtz(rs, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bgtz", instruction.class, null);

      addArgument("rs", REG.INFO);
      addArgument("offset", BRANCH_OFFSET.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rs = getArgument("rs", args);
      final IsaPrimitive offset = getArgument("offset", args);
      // Builds the bgtz exactly as Info.create does, then wraps it in an instruction.
      return new instruction(new bgtz(rs, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rs;
  public final IsaPrimitive offset;

  public bgtz(final REG rs, final IsaPrimitive offset) {
    // Runs only when Java assertions are enabled; offset is not checked here.
    assert REG.INFO.isSupported(rs);

    this.rs = rs;
    this.offset = offset;
    addArgument("rs", rs);
    addArgument("offset", offset);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // offset is read with a null processing element, so its access has to work without one; the
    // raw offset value is printed after "<label>".
    return String.format("bgtz %s, <label>%d", rs.syntax(vars), offset.access(null, vars).load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // The image is 000111, then rs, then five 0 bits, then offset. It differs from blez only in
    // the last bit of the leading six.
    return String.format("000111%s00000%s", rs.image(vars), offset.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Uses compareTo against a WORD zero with > 0, so a register equal to zero does not branch.
    // That zero case is what separates bgtz from bgez.
    if (rs.access(pe, vars).load().compareTo(Data.valueOf(TypeDefs.WORD, 0)) > 0) {
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // Target is CIA + 4 + (sign-extended offset << 2). For example, CIA 0x400 with offset 2
      // gives 0x400 + 4 + 8 = 0x40C, and offset -3 gives 0x400 + 4 - 12 = 0x3F8. When the test
      // fails, nothing is stored.
      pe.JMPADDR.access().store(
          pe.CIA.access().load().add(Data.valueOf(TypeDefs.WORD, 4)).add(
              Data.signExtend(TypeDefs.WORD, offset.access(pe, vars).load()).shiftLeft(Data.valueOf(TypeDefs.WORD, 2))));
    }
  }
}

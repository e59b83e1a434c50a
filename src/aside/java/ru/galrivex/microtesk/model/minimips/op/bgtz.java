/*
 * Models a single-register branch that is taken only when rs, compared with a WORD zero, is
 * greater than it; a taken branch sets BRANCH and stores the target in JMPADDR. Info and its
 * "#root" shortcut Info_instruction take rs and a SHORT offset and create either the bare
 * operation or one wrapped in instruction. syntax and image produce assembly text and an encoding
 * string, and action performs the test.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;

/**
 * The {@link bgtz} class represents the 'bgtz' operation (a branch instruction). 
 */
public final class bgtz extends IsaPrimitive {
  /** Descriptor of the {@link bgtz} operation as a 'standalone' operation. */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bgtz", bgtz.class, null);
      addArgument("rs",     REG.INFO);
      addArgument("offset", TypeDefs.SHORT);
      // The shortcut gives a direct route to the wrapped form, built from the same rs and offset.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rs = (REG) getArgument("rs", args);
      final Immediate offset = (Immediate) (Object) getArgument("offset", args);
      return new bgtz(rs, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      // Keep these arguments in step with Info's, since both create methods look them up by the
      // same names.
      super(IsaPrimitiveKind.OP, "bgtz", instruction.class, null);
      addArgument("rs",     REG.INFO);
      addArgument("offset", TypeDefs.SHORT);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rs = (REG) getArgument("rs", args);
      final Immediate offset = (Immediate) (Object) getArgument("offset", args);
      return new instruction(new bgtz(rs, offset));
    }
  }

  /** Operation parameter (register). */
  public final REG rs;
  /** Operation parameter (immediate operand). */
  public final Immediate offset;

  public bgtz(final REG rs, final Immediate offset) {
    assert REG.INFO.isSupported(rs);
    // These are active only with -ea, so without it a wrongly typed offset is not caught here.
    assert TypeDefs.SHORT.equals(offset.getType());

    this.rs = rs;
    this.offset = offset;
  }

  @Override
  public String syntax(TemporaryVariables temp) {
    final TempVars tv = (TempVars) temp;
    // The offset is printed raw in decimal after the "<label>" placeholder, not as a resolved
    // address.
    return String.format("bgtz %s, <label>%d",
        rs.syntax(tv),
        offset.access().load().bigIntegerValue()
        );
  }

  @Override
  public String image(TemporaryVariables temp) {
    final TempVars tv = (TempVars) temp;
    // The encoding is the opcode "000111", then the rs image, then a fixed "00000" in place of a
    // second register, then the offset text.
    return String.format("%s%s%s%s",
        "000111",
        rs.image(tv),
        "00000",
        offset.access().load().toString()
        );
  }

  public void action(final ProcessingElement pe, final TemporaryVariables temp)  {
    final PE peAccess = (PE) pe;
    final TempVars tv = (TempVars) temp;

    // The comparison is strict, so a register holding zero falls through without touching BRANCH
    // or JMPADDR, unlike bgez.
    if (rs.access(peAccess, tv).load().compareTo(Data.valueOf(TypeDefs.WORD, 0)) > 0) { 
      peAccess.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // The target is CIA + 4 + (sign-extended offset << 2). For example, CIA 0x40 and offset 1
      // give 0x40 + 4 + 4 = 0x48.
      peAccess.JMPADDR.access().store(peAccess.CIA.access().load().
          add(Data.valueOf(TypeDefs.WORD, 4)).add(Data.signExtend(TypeDefs.WORD,
              offset.access().load()).shiftLeft(Data.valueOf(TypeDefs.WORD, 2))));
    }
  }
}

/*
 * Models a conditional branch that compares two registers and, when their values are equal,
 * records a taken branch and its target address in the processing element. Info describes the
 * standalone operation with arguments rs, rt and a SHORT offset, and registers Info_instruction as
 * a shortcut under "#root", so the same arguments can yield the operation already wrapped in
 * instruction. syntax and image build assembly text and an encoding string from the operands,
 * while action does the comparison and writes BRANCH and JMPADDR.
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
 * The {@link beq} class represents the 'beq' operation (a branch instruction). 
 */
public final class beq extends IsaPrimitive {
  /** Descriptor of the {@link beq} operation as a 'standalone' operation. */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "beq", beq.class, null);
      addArgument("rs",     REG.INFO);
      addArgument("rt",     REG.INFO);
      addArgument("offset", TypeDefs.SHORT);
      // The shortcut lets a caller build the wrapped instruction straight from the same three
      // arguments, without building beq first and wrapping it afterwards.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rs = (REG) getArgument("rs", args);
      final REG rt = (REG) getArgument("rt", args);
      final Immediate offset = (Immediate) (Object) getArgument("offset", args);
      return new beq(rs, rt, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      // Uses the same argument names and types, in the same order, as Info; only the produced
      // class and the wrapping differ, so the two descriptors must be changed together.
      super(IsaPrimitiveKind.OP, "beq", instruction.class, null);
      addArgument("rs",     REG.INFO);
      addArgument("rt",     REG.INFO);
      addArgument("offset", TypeDefs.SHORT);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rs = (REG) getArgument("rs",     args);
      final REG rt = (REG) getArgument("rt",     args);
      final Immediate offset = (Immediate) (Object) getArgument("offset", args);
      return new instruction(new beq(rs, rt, offset));
    }
  }

  /** Operation parameters (registers). */
  public final REG rs;
  public final REG rt;
  /** Operation parameter (immediate operand). */
  public final Immediate offset;

  public beq(final REG rs, final REG rt, final Immediate offset) {
    // These checks run only when assertions are enabled with -ea; otherwise a wrongly typed
    // register or offset is not rejected here.
    assert REG.INFO.isSupported(rs);
    assert REG.INFO.isSupported(rt);
    assert TypeDefs.SHORT.equals(offset.getType());

    this.rs = rs;
    this.rt = rt;
    this.offset = offset;
  }

  @Override
  public String syntax(TemporaryVariables temp) {
    final TempVars tv = (TempVars) temp;
    // The branch target is printed as the literal placeholder "<label>" followed by the raw signed
    // offset, so an offset of -2 ends the text with "<label>-2".
    return String.format("beq %s, %s, <label>%d",
        rs.syntax(tv),
        rt.syntax(tv),
        offset.access().load().bigIntegerValue()
        );
  }

  @Override
  public String image(TemporaryVariables temp) {
    final TempVars tv = (TempVars) temp;
    // The encoding is built by plain concatenation: the opcode string "000100", then the rs image,
    // the rt image and the offset text, in that fixed order.
    return String.format("%s%s%s%s",
        "000100",
        rs.image(tv),
        rt.image(tv),
        offset.access().load().toString()
        );
  }

  public void action(final ProcessingElement pe, final TemporaryVariables temp)  {
    final PE peAccess = (PE) pe;
    final TempVars tv = (TempVars) temp;

    // When the values differ nothing is stored, so BRANCH and JMPADDR keep whatever they held
    // before.
    if (rs.access(peAccess, tv).load().equals(rt.access(peAccess, tv).load())) {
      peAccess.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // The target is CIA + 4 + (sign-extended offset << 2). For example, CIA 0x100 and offset
      // 0xFFFE (-2) give -8, so the target is 0x100 + 4 - 8 = 0xFC.
      peAccess.JMPADDR.access().store(peAccess.CIA.access().load().
          add(Data.valueOf(TypeDefs.WORD, 4)).add(Data.signExtend(TypeDefs.WORD,
              offset.access().load()).shiftLeft(Data.valueOf(TypeDefs.WORD, 2))));
    }
  }
}
